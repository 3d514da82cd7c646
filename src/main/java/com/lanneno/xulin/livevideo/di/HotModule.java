/*
 * Dagger module binding RoomContract for one HotFragment, built from the fragment it stores and
 * the RxBus Dagger provides.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.fragment.HotFragment;
import com.lanneno.xulin.livevideo.module.presenter.HotPresenterImpl;
import com.lanneno.xulin.livevideo.module.presenter.RoomContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the HotFragment presenter, a HotPresenterImpl bound to the fragment passed in.
 */
@Module
public class HotModule {
    private final HotFragment fragment;

    public HotModule(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public RoomContract createPresenter(RxBus component){
        // Returns a new HotPresenterImpl on each call; the fragment passed to the constructor is
        // reused every time.
        return new HotPresenterImpl(fragment,component);
    }
}
