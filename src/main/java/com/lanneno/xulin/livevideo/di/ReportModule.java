/*
 * Stores the ReportActivity and, on each call, pairs it with a given RxBus in a new
 * ReportPresenter returned as HomeContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.hot.ReportActivity;
import com.lanneno.xulin.livevideo.module.presenter.HomeContract;
import com.lanneno.xulin.livevideo.module.presenter.ReportPresenter;

public class ReportModule {
    private final ReportActivity activity;

    public ReportModule(ReportActivity activity){
        this.activity = activity;
    }

    /**
     * Every call constructs a separate presenter.
     */
    public HomeContract provideReport(RxBus componentProvider){
        return new ReportPresenter(activity,componentProvider);
    }
}
