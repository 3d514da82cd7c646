/*
 * Dagger module that binds SearchContract for one PassWordModifyActivity, combining the stored
 * activity with the RxBus Dagger supplies.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.PassWordModifyActivity;
import com.lanneno.xulin.livevideo.module.presenter.ChangePasswordPresenter;
import com.lanneno.xulin.livevideo.module.presenter.SearchContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the PassWordModifyActivity presenter, a ChangePasswordPresenter bound to the activity passed in.
 */
@Module
public class PassWordModifyModule {
    private final PassWordModifyActivity activity;

    public PassWordModifyModule(PassWordModifyActivity activity) {
        this.activity = activity;
    }

    @Provides
    public SearchContract createPresenter(RxBus component){
        // Creates a new ChangePasswordPresenter on each call; the same activity reference goes
        // into every one.
        return new ChangePasswordPresenter(activity,component);
    }
}
