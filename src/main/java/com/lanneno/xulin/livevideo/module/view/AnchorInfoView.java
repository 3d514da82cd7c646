/*
 * Contract for a paged anchor record screen: two int getters supply the page and user id, and two
 * void callbacks take the record list and a load-finished signal.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;

import java.util.List;

public interface AnchorInfoView extends BaseView {

    int getPageNumber();

    int getCurrentUserId();

    void showAnchorInfo(List<AnchorInfoDetailsBean.RecordsBean> bean);

    void onLoadFinished();

}
