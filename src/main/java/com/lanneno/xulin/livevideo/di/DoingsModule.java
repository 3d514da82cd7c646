/*
 * Supplies DoingsPresenter for the doings activity, implemented by a SignInPresenterImpl created
 * from the stored activity and the graph's RxBus.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.DoingsActivity;
import com.lanneno.xulin.livevideo.module.presenter.DoingsPresenter;
import com.lanneno.xulin.livevideo.module.presenter.SignInPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class DoingsModule {
    private final DoingsActivity activity;

    public DoingsModule(DoingsActivity activity) {
        this.activity = activity;
    }

    /**
     * A new presenter is returned on each call.
     */
    @Provides
    public DoingsPresenter createPresenter(RxBus component){
        return new SignInPresenterImpl(activity,component);
    }
}
