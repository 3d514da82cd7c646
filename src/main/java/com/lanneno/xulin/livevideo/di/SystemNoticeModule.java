/*
 * Holds the SystemNoticeActivity and, on each call, builds a ChatHistoryPresenter from it and a
 * given RxBus, returned as PayContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeActivity;
import com.lanneno.xulin.livevideo.module.presenter.ChatHistoryPresenter;
import com.lanneno.xulin.livevideo.module.presenter.PayContract;

public class SystemNoticeModule {
    private final SystemNoticeActivity activity;

    public SystemNoticeModule(SystemNoticeActivity activity){
        this.activity = activity;
    }

    /**
     * Builds a new presenter each call; nothing is cached.
     */
    public PayContract provideSystemNotice(RxBus componentProvider){
        return new ChatHistoryPresenter(activity,componentProvider);
    }
}
