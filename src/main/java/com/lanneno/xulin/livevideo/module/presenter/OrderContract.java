package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Adds loadOrders and clearOrders to the members inherited from RxPresenter.
 */
public interface OrderContract extends RxPresenter {
    void loadOrders(Context context);

    void clearOrders(Context context);
}
