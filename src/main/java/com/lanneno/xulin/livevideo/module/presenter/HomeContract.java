package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Adds a single submitReport operation to the members inherited from RxPresenter.
 */
public interface HomeContract extends RxPresenter {
    void submitReport(Context context);

}
