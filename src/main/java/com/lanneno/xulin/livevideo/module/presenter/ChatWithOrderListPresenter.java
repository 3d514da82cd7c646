package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the chat order list.
 */
public interface ChatWithOrderListPresenter extends RxPresenter {
    void loadOrders(Context context);
}
