/*
 * Contract for a paged history anchor list, with an int user id and page number as inputs and a
 * record list and load-finished signal as callbacks.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;

import java.util.List;

public interface HistoryAnchorListView2 extends BaseView {

    int getCurrentUserId();

    int getPageNumber();

    void showHistoryAnchorPage(List<HistoryAnchorBean.RecordsBean> bean);

    void onLoadFinished();

}
