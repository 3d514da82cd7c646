package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.ChatWithOrderDetailsBean;

import java.util.List;

/**
 * Order id, number and status are all Strings here. ChatOrderView returns status as an int
 * instead.
 */
public interface ChatOrderDetailsView extends BaseView {

    String getOrderId();

    String getOrderNo();

    String getStatus();

    String getGrade();

    void showOrderDetails(List<ChatWithOrderDetailsBean.RecordsBean> beans);

    void onEvaluationSubmitted();
}
