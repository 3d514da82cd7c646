/*
 * Dagger module that answers VideoListContract requests for one HotChatVideoFragment, using the
 * fragment it stores and the supplied RxBus.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.fragment.HotChatVideoFragment;
import com.lanneno.xulin.livevideo.module.presenter.VideoListContract;
import com.lanneno.xulin.livevideo.module.presenter.VideoListPresenter2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the HotChatVideoFragment presenter, a VideoListPresenter2 bound to the fragment passed in.
 */
@Module
public class HotChatVideoModule {
    private final HotChatVideoFragment fragment;

    public HotChatVideoModule(HotChatVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public VideoListContract createPresenter(RxBus component){
        // Each invocation makes a new VideoListPresenter2 around the single stored fragment and
        // the RxBus argument.
        return new VideoListPresenter2(fragment,component);
    }
}
