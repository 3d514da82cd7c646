package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.ChatWithOrderDetailsBean;

import java.util.List;

/**
 * Order id, user id and comment are all Strings here.
 */
public interface ChatOrderDetailsView extends BaseView {

    String getOrderId();

    String getCurrentUserId();

    String getComment();

    String getGrade();

    void showOrderDetails(List<ChatWithOrderDetailsBean.RecordsBean> beans);

    void onEvaluationSubmitted();
}
