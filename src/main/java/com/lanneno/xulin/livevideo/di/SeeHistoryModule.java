/*
 * Keeps the SeeHistoryActivity and pairs it with a supplied RxBus to create a
 * HistoryRecordPresenter exposed as MessageContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.SeeHistoryActivity;
import com.lanneno.xulin.livevideo.module.presenter.HistoryRecordPresenter;
import com.lanneno.xulin.livevideo.module.presenter.MessageContract;

public class SeeHistoryModule {
    private final SeeHistoryActivity activity;

    public SeeHistoryModule(SeeHistoryActivity activity){
        this.activity = activity;
    }

    /**
     * Each call returns a new presenter that shares the stored activity.
     */
    public MessageContract provideSeeHistory(RxBus componentProvider){
        return new HistoryRecordPresenter(activity,componentProvider);
    }
}
