/*
 * Binds ChatRoomPresenter for the chat room activity to a ChatHistoryPresenter2 constructed with
 * that activity and the RxBus supplied by the graph.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.hot.ChatRoomActivity;
import com.lanneno.xulin.livevideo.module.presenter.ChatHistoryPresenter2;
import com.lanneno.xulin.livevideo.module.presenter.ChatRoomPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatRoomModule {
    private final ChatRoomActivity activity;

    public ChatRoomModule(ChatRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance on every call; the activity is the only state kept.
     */
    @Provides
    public ChatRoomPresenter createPresenter(RxBus component){
        return new ChatHistoryPresenter2(activity,component);
    }
}
