/*
 * Supplies the withdrawals record activity with a WithdrawalsRecordPresenter, exposed as
 * HelpContract and built from the stored activity plus the RxBus argument.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.WithdrawalsRecordActivity;
import com.lanneno.xulin.livevideo.module.presenter.HelpContract;
import com.lanneno.xulin.livevideo.module.presenter.WithdrawalsRecordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawalsRecordModule {
    private final WithdrawalsRecordActivity activity;

    public WithdrawalsRecordModule(WithdrawalsRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new presenter on every call; the module keeps no other state.
     */
    @Provides
    public HelpContract createPresenter(RxBus rxBus){
        return new WithdrawalsRecordPresenter(activity,rxBus);
    }
}
