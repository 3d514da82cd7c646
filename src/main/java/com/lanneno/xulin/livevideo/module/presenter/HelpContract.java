package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the withdrawals record list.
 */
public interface HelpContract extends RxPresenter {
    void loadRecords(Context context);
}
