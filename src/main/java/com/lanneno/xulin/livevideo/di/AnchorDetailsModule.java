/*
 * Supplies the presenter for the anchor details screen. The module keeps the activity given at
 * construction and pairs it with the RxBus handed to createPresenter to build an
 * AnchorDetailPresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailPresenter;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AnchorDetailsModule {
    private final AnchorDetailsActivity activity;

    public AnchorDetailsModule(AnchorDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call constructs a new presenter, so any sharing of one presenter must come from the
     * caller.
     */
    @Provides
    public AnchorDetailsPresenter createPresenter(RxBus component){
        return new AnchorDetailPresenter(activity,component);
    }
}
