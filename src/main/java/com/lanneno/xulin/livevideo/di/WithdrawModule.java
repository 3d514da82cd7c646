/*
 * Binds OrderContract for the withdraw activity to a WalletPresenter constructed from that
 * activity and the injected RxBus.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.WithdrawActivity;
import com.lanneno.xulin.livevideo.module.presenter.OrderContract;
import com.lanneno.xulin.livevideo.module.presenter.WalletPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawModule {
    private final WithdrawActivity activity;

    public WithdrawModule(WithdrawActivity activity) {
        this.activity = activity;
    }

    /**
     * A new WalletPresenter is built on each call; only the activity is stored in the module.
     */
    @Provides
    public OrderContract createPresenter(RxBus component){
        return new WalletPresenter(activity, component);
    }

}
