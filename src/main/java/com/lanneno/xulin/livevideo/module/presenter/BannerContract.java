package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the push notification settings.
 */
public interface BannerContract extends RxPresenter {
    void updatePushSettings(Context context);
}
