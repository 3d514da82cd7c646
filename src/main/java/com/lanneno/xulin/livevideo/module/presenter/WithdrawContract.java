package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Adds a single queryOrderStatus operation to the members inherited from RxPresenter.
 */
public interface WithdrawContract extends RxPresenter {
    void queryOrderStatus(Context context);
}
