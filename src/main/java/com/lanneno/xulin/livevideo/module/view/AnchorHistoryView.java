/*
 * Paged history contract: the screen supplies the page number, user id and selected ids, and
 * receives appended anchor records and load-more completion.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;

import java.util.List;

public interface AnchorHistoryView extends BaseView{
    int getPageNumber();

    int getCurrentUserId();

    void finishLoadMore();

    void showRefreshing();

    List<Integer> getSelectedIds();

    void appendAnchors(List<HistoryAnchorBean.RecordsBean> list);
}
