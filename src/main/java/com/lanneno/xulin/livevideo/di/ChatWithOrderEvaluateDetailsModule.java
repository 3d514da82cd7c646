/*
 * Supplies the order evaluation details screen with its presenter. createPresenter wraps the
 * stored ChatWithOrderEvaluateDetailsActivity and the given RxBus in a new
 * ChatOrderEvaluationPresenter, returned as ChatWithOrderEvaluateDetailsPresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.ChatWithOrderEvaluateDetailsActivity;
import com.lanneno.xulin.livevideo.module.presenter.ChatOrderEvaluationPresenter;
import com.lanneno.xulin.livevideo.module.presenter.ChatWithOrderEvaluateDetailsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatWithOrderEvaluateDetailsModule {
    /**
     * Captured once at construction; every presenter built by this module refers to this same
     * activity.
     */
    private final ChatWithOrderEvaluateDetailsActivity activity;

    public ChatWithOrderEvaluateDetailsModule(ChatWithOrderEvaluateDetailsActivity activity) {
        this.activity = activity;
    }

    @Provides
    public ChatWithOrderEvaluateDetailsPresenter createPresenter(RxBus component){
        return new ChatOrderEvaluationPresenter(activity, component);
    }
}
