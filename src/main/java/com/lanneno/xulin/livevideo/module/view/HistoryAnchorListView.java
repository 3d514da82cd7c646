package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;

import java.util.List;

/**
 * Paging comes from getPageIndex and getPageSize; the screen also reports the total count and
 * selected ids.
 */
public interface HistoryAnchorListView extends BaseView{

    int getPageSize();

    int getPageIndex();

    void finishLoadMore();

    void finishRefresh();

    int getTotalCount();

    void showNoMore();

    List<Integer> getSelectedIds();

    void showHistoryAnchors(List<HistoryAnchorBean.RecordsBean> list);
}
