package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Adds loadGold, loadPayWays and submitWithdraw to the members inherited from RxPresenter.
 */
public interface OrderContract extends RxPresenter {
    void loadGold(Context context);

    void loadPayWays(Context context);

    void submitWithdraw(Context context);
}
