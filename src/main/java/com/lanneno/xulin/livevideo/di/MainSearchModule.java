/*
 * Dagger module that binds FilterContract for one MainSearchActivity, pairing the activity it
 * stores with the RxBus that Dagger provides.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.hot.MainSearchActivity;
import com.lanneno.xulin.livevideo.module.presenter.AnchorSearchPresenter;
import com.lanneno.xulin.livevideo.module.presenter.FilterContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the MainSearchActivity presenter, a AnchorSearchPresenter bound to the activity passed in.
 */
@Module
public class MainSearchModule {
    private final MainSearchActivity activity;

    public MainSearchModule(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Provides
    public FilterContract createPresenter(RxBus component){
        // Each invocation creates a new AnchorSearchPresenter sharing the one stored activity.
        return new AnchorSearchPresenter(activity,component);
    }
}
