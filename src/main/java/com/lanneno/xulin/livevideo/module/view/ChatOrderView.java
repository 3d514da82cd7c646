package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.ChatWithOrderBean;

import java.util.List;

public interface ChatOrderView extends BaseView {

    String getOrderId();

    List<Integer> getOrderIds();

    /**
     * Status is an int here but a String in ChatOrderDetailsView, so convert it when passing
     * between the two.
     */
    int getStatus();

    void showOrders(List<ChatWithOrderBean.RecordsBean> beans);

    void onRequestFinished();
}
