/*
 * Dagger module that binds ShareContract for one HotChatNewestFragment, combining the stored
 * fragment with the RxBus Dagger passes in.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.fragment.HotChatNewestFragment;
import com.lanneno.xulin.livevideo.module.presenter.NewAnchorPresenter;
import com.lanneno.xulin.livevideo.module.presenter.ShareContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the HotChatNewestFragment presenter, a NewAnchorPresenter bound to the fragment passed in.
 */
@Module
public class HotChatNewestModule {
    private final HotChatNewestFragment fragment;

    public HotChatNewestModule(HotChatNewestFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public ShareContract createPresenter(RxBus component){
        // Constructs a new NewAnchorPresenter every call; the fragment reference is set once in
        // the constructor and never replaced.
        return new NewAnchorPresenter(fragment,component);
    }
}
