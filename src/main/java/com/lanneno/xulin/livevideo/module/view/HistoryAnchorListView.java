package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;

import java.util.List;

/**
 * Paging comes from getCurrentUserId and getPageNumber; the screen also reports the selected
 * anchor id and selected ids.
 */
public interface HistoryAnchorListView extends BaseView{

    int getPageNumber();

    int getCurrentUserId();

    void finishLoadMore();

    void finishRefresh();

    int getSelectedAnchorId();

    void showNoMore();

    List<Integer> getSelectedIds();

    void showHistoryAnchors(List<HistoryAnchorBean.RecordsBean> list);
}
