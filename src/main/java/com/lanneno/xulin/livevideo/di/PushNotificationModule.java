/*
 * Wraps the PushNotificationActivity captured at construction, together with a caller's RxBus, in
 * a new UserInfoPresenter typed as BannerContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.PushNotificationActivity;
import com.lanneno.xulin.livevideo.module.presenter.BannerContract;
import com.lanneno.xulin.livevideo.module.presenter.UserInfoPresenter;

public class PushNotificationModule {
    private final PushNotificationActivity activity;

    public PushNotificationModule(PushNotificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is cached: two calls yield two presenters tied to one activity.
     */
    public BannerContract providePushNotification(RxBus componentProvider) {
        return new UserInfoPresenter(activity, componentProvider);
    }
}
