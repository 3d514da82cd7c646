/*
 * Dagger module holding one HotChatFragment and building its presenter from that fragment and the
 * RxBus supplied by the component.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.fragment.HotChatFragment;
import com.lanneno.xulin.livevideo.module.presenter.AnchorListPresenter;
import com.lanneno.xulin.livevideo.module.presenter.HotChatPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the HotChatFragment presenter, a AnchorListPresenter bound to the fragment passed in.
 */
@Module
public class HotChatModule {
    private final HotChatFragment fragment;

    public HotChatModule(HotChatFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public HotChatPresenter createPresenter(RxBus component){
        // A fresh AnchorListPresenter is returned on every call, each bound to the same fragment
        // stored at construction.
        return new AnchorListPresenter(fragment,component);
    }
}
