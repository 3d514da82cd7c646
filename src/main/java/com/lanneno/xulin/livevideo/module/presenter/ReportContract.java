package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the system notice list.
 */
public interface ReportContract extends RxPresenter {
    void loadSystemNotices(Context context);
}
