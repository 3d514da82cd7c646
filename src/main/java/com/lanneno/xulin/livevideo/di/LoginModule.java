/*
 * Dagger module that binds LiveRoomContract for one LoginActivity, using the stored activity and
 * the RxBus Dagger supplies.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.lanneno.xulin.livevideo.module.presenter.LiveRoomContract;
import com.lanneno.xulin.livevideo.module.presenter.LoginPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the LoginActivity presenter, a LoginPresenter bound to the activity passed in.
 */
@Module
public class LoginModule {
    private final LoginActivity activity;

    public LoginModule(LoginActivity activity) {
        this.activity = activity;
    }

    @Provides
    public LiveRoomContract createPresenter(RxBus component){
        // A new LoginPresenter is made on each call, always with the activity fixed at
        // construction.
        return new LoginPresenter(activity,component);
    }
}
