package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;

import java.util.List;

/**
 * Screen contract for the history anchor list. The implementer supplies the page and page size
 * itself.
 */
public interface HistoryAnchorView extends BaseView {

    int getPage();

    int getPageSize();

    /**
     * Elements are boxed Integers, so the list may contain null entries.
     */
    List<Integer> getSelectedIds();

    void showLoading3();

    void showHistoryAnchors(List<HistoryAnchorBean.RecordsBean> beans);

    void hideLoading3();
}
