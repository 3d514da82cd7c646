/*
 * Keeps the SystemNoticeDynamicListActivity from its constructor and, on each call, pairs it with
 * a given RxBus in a new DynamicListPresenter typed as AuthContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeDynamicListActivity;
import com.lanneno.xulin.livevideo.module.presenter.AuthContract;
import com.lanneno.xulin.livevideo.module.presenter.DynamicListPresenter;

public class SystemNoticeDynamicListModule {
    private final SystemNoticeDynamicListActivity activity;

    public SystemNoticeDynamicListModule(SystemNoticeDynamicListActivity activity){
        this.activity = activity;
    }

    /**
     * Nothing is cached; repeated calls produce distinct presenters over one activity.
     */
    public AuthContract provideSystemNoticeDynamicList(RxBus componentProvider){
        return new DynamicListPresenter(activity,componentProvider);
    }
}
