package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;

import java.util.List;

/**
 * Screen contract for the history anchor list. The implementer supplies the user id and page
 * number itself.
 */
public interface HistoryAnchorView extends BaseView {

    int getCurrentUserId();

    int getPageNumber();

    /**
     * Elements are boxed Integers, so the list may contain null entries.
     */
    List<Integer> getSelectedIds();

    void showLoading3();

    void showHistoryAnchors(List<HistoryAnchorBean.RecordsBean> beans);

    void hideLoading3();
}
