/*
 * Holds the RechargeWebViewActivity given at construction and combines it with a passed RxBus into
 * an XPayStatusPresenter, returned as WithdrawContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeWebViewActivity;
import com.lanneno.xulin.livevideo.module.presenter.WithdrawContract;
import com.lanneno.xulin.livevideo.module.presenter.XPayStatusPresenter;

public class RechargeWebViewModule {

    public RechargeWebViewModule(RechargeWebViewActivity activity) {
        this.activity = activity;
    }

    private final RechargeWebViewActivity activity;

    /**
     * Nothing is cached; each call yields its own presenter instance.
     */
    public WithdrawContract provideRechargeWebView(RxBus componentProvider) {
        return new XPayStatusPresenter(activity, componentProvider);
    }
}
