/*
 * Keeps the PersonalInfoModifyActivity passed in and, on each call, wraps it with an RxBus in a
 * new ProfilePresenter exposed as a GuestContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalInfoModifyActivity;
import com.lanneno.xulin.livevideo.module.presenter.GuestContract;
import com.lanneno.xulin.livevideo.module.presenter.ProfilePresenter;

public class PersonalInfoModifyModule {

    public PersonalInfoModifyModule(PersonalInfoModifyActivity activity) {
        this.activity = activity;
    }
    private final PersonalInfoModifyActivity activity;
    /**
     * Nothing is cached: every call constructs a separate ProfilePresenter.
     */
    public GuestContract providePersonalInfoModify(RxBus componentProvider) {
        return new ProfilePresenter(activity, componentProvider);
    }
}
