/*
 * Stores the SystemNoticeListActivity and combines it with a supplied RxBus into a new
 * ConversationListPresenter, returned as a ReportContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeListActivity;
import com.lanneno.xulin.livevideo.module.presenter.ConversationListPresenter;
import com.lanneno.xulin.livevideo.module.presenter.ReportContract;

public class SystemNoticeListModule {
    private final SystemNoticeListActivity activity;

    public SystemNoticeListModule(SystemNoticeListActivity activity){
        this.activity = activity;
    }

    /**
     * Each call builds a distinct presenter that shares the one activity.
     */
    public ReportContract provideSystemNoticeList(RxBus componentProvider){
        return new ConversationListPresenter(activity,componentProvider);
    }
}
