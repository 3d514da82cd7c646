/*
 * Dagger module that binds AnchorDetailsMovingPresenter for one HotMovingFragment, pairing the
 * stored fragment with the injected RxBus.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.fragment.hot.HotMovingFragment;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsMovingPresenter;
import com.lanneno.xulin.livevideo.module.presenter.DynamicPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the HotMovingFragment presenter, a DynamicPresenter bound to the fragment passed in.
 */
@Module
public class HotMovingModule {
    private final HotMovingFragment fragment;

    public HotMovingModule(HotMovingFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public AnchorDetailsMovingPresenter createPresenter(RxBus component){
        // A new DynamicPresenter per call, all sharing the fragment stored when the module was
        // constructed.
        return new DynamicPresenter(fragment,component);
    }
}
