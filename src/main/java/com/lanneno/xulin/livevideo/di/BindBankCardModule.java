/*
 * Builds the presenter for binding a bank card: the stored BindBankCardActivity and the supplied
 * RxBus go into a new BankCardPresenter, exposed through the BindBankCardPresenter type.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.BindBankCardActivity;
import com.lanneno.xulin.livevideo.module.presenter.BankCardPresenter;
import com.lanneno.xulin.livevideo.module.presenter.BindBankCardPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BindBankCardModule {
    private final BindBankCardActivity activity;

    public BindBankCardModule(BindBankCardActivity activity) {
        this.activity = activity;
    }

    /**
     * A new presenter is created on each call, and all of them share the one activity reference.
     */
    @Provides
    public BindBankCardPresenter createPresenter(RxBus bus){
        return new BankCardPresenter(activity,bus);
    }
}
