/*
 * Captures the RegisterActivity and builds a LoginPresenter2 from it plus a supplied RxBus,
 * returning it as a ReplayContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.login.RegisterActivity;
import com.lanneno.xulin.livevideo.module.presenter.LoginPresenter2;
import com.lanneno.xulin.livevideo.module.presenter.ReplayContract;

public class RegisterModule {
    private final RegisterActivity activity;

    public RegisterModule(RegisterActivity activity){
        this.activity = activity;
    }

    /**
     * Builds a new instance on each call.
     */
    public ReplayContract provideRegister(RxBus componentProvider){
        return new LoginPresenter2(activity,componentProvider);
    }
}
