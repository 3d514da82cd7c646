/*
 * Contract for a paged order list: the user id is a String, order types come as a list of Integer
 * codes, and results arrive as records followed by a finished signal.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.ChatWithOrderBean;

import java.util.List;

public interface ChatOrderView extends BaseView {

    String getCurrentUserId();

    List<Integer> getOrderTypes();

    /**
     * Returns the page to load, starting at 1.
     */
    int getPageNumber();

    void showOrders(List<ChatWithOrderBean.RecordsBean> beans);

    void onRequestFinished();
}
