/*
 * Binds the GuestContract type for the personal info activity to a ProfilePresenter built from
 * that activity and the injected RxBus.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalInfoActivity;
import com.lanneno.xulin.livevideo.module.presenter.GuestContract;
import com.lanneno.xulin.livevideo.module.presenter.ProfilePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalInfoModule {
    private final PersonalInfoActivity activity;

    public PersonalInfoModule(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Consumers asking for GuestContract receive a new ProfilePresenter on each call.
     */
    @Provides
    public GuestContract createPresenter(RxBus component){
        return new ProfilePresenter(activity,component);
    }
}
