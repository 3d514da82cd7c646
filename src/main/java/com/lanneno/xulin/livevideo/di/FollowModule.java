/*
 * Dagger module that keeps the IFollowActivity it was constructed with and pairs it with the
 * injected RxBus whenever the GiftContract2 binding is requested.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.IFollowActivity;
import com.lanneno.xulin.livevideo.module.presenter.FollowPresenterImpl;
import com.lanneno.xulin.livevideo.module.presenter.GiftContract2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the IFollowActivity presenter, a FollowPresenterImpl bound to the activity passed in.
 */
@Module
public class FollowModule {
    private final IFollowActivity activity;

    public FollowModule(IFollowActivity activity) {
        this.activity = activity;
    }

    @Provides
    public GiftContract2 createPresenter(RxBus component){
        // Each call constructs a new FollowPresenterImpl; only the stored activity reference is
        // shared between them.
        return new FollowPresenterImpl(activity,component);
    }
}
