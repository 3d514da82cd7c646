/*
 * Dagger module binding MenuContract for one MainActivity, built from the stored activity and the
 * supplied RxBus.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.presenter.HomePresenter;
import com.lanneno.xulin.livevideo.module.presenter.MenuContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the MainActivity presenter, a HomePresenter bound to the activity passed in.
 */
@Module
public class MainModule {
    private final MainActivity activity;

    public MainModule(MainActivity activity) {
        this.activity = activity;
    }

    @Provides
    public MenuContract createPresenter(RxBus component){
        // Returns a new HomePresenter every call; only the activity reference carries over between
        // calls.
        return new HomePresenter(activity,component);
    }
}
