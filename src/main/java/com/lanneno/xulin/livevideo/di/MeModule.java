/*
 * Dagger module binding RankContract for one MeFragment, from the fragment it holds and the RxBus
 * passed in.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.fragment.MeFragment;
import com.lanneno.xulin.livevideo.module.presenter.NetworkCheckPresenter;
import com.lanneno.xulin.livevideo.module.presenter.RankContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the MeFragment presenter, a NetworkCheckPresenter bound to the fragment passed in.
 */
@Module
public class MeModule {
    private final MeFragment fragment;

    public MeModule(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public RankContract createPresenter(RxBus component){
        // Builds a new NetworkCheckPresenter per call, always with the fragment set at
        // construction.
        return new NetworkCheckPresenter(fragment,component);
    }
}
