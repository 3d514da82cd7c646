/*
 * Builds the order list screen's presenter by binding ChatWithOrderListPresenter to a
 * ChatOrderListPresenter constructed from the activity held here and the RxBus argument.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.ChatWithOrderListActivity;
import com.lanneno.xulin.livevideo.module.presenter.ChatOrderListPresenter;
import com.lanneno.xulin.livevideo.module.presenter.ChatWithOrderListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatWithOrderListModule {
    private final ChatWithOrderListActivity activity;

    public ChatWithOrderListModule(ChatWithOrderListActivity activity) {
        this.activity = activity;
    }

    /**
     * The graph fills in the bus parameter, so callers of this module supply only the activity.
     */
    @Provides
    public ChatWithOrderListPresenter createPresenter(RxBus component){
        return new ChatOrderListPresenter(activity,component);
    }
}
