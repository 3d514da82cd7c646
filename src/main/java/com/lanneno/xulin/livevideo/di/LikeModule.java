/*
 * Dagger module that binds ProfileContract for one LikeFragment, from the fragment it keeps and
 * the RxBus passed in by Dagger.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.fragment.attention.LikeFragment;
import com.lanneno.xulin.livevideo.module.presenter.DynamicLikeListPresenter;
import com.lanneno.xulin.livevideo.module.presenter.ProfileContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the LikeFragment presenter, a DynamicLikeListPresenter bound to the fragment passed in.
 */
@Module
public class LikeModule {
    private final LikeFragment fragment;

    public LikeModule(LikeFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public ProfileContract createPresenter(RxBus component){
        // Each call creates a new DynamicLikeListPresenter around the same stored fragment and the
        // given RxBus.
        return new DynamicLikeListPresenter(fragment,component);
    }
}
