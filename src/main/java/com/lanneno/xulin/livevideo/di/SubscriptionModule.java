/*
 * Holds a SubscriptionFragment rather than an activity and builds a NetworkCheckPresenter2 from it
 * and a supplied RxBus, returned as SettingContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.fragment.SubscriptionFragment;
import com.lanneno.xulin.livevideo.module.presenter.NetworkCheckPresenter2;
import com.lanneno.xulin.livevideo.module.presenter.SettingContract;

public class SubscriptionModule {
    private final SubscriptionFragment fragment;

    public SubscriptionModule(SubscriptionFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Builds a new presenter on each call.
     */
    public SettingContract provideSubscription(RxBus componentProvider){
        return new NetworkCheckPresenter2(fragment,componentProvider);
    }
}
