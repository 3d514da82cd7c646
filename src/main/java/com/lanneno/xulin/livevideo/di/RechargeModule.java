/*
 * Keeps the RechargeActivity from its constructor and builds a RechargePresenter from it and a
 * given RxBus, returned as ChargeContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.lanneno.xulin.livevideo.module.presenter.ChargeContract;
import com.lanneno.xulin.livevideo.module.presenter.RechargePresenter;

public class RechargeModule {

    public RechargeModule(RechargeActivity activity) {
        this.activity = activity;
    }

    private final RechargeActivity activity;

    /**
     * Builds a fresh presenter on every call.
     */
    public ChargeContract provideRecharge(RxBus componentProvider) {
        return new RechargePresenter(activity, componentProvider);
    }
}
