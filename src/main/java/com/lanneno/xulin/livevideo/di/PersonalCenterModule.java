/*
 * Dagger module that binds NoticeContract for one PersonalCenterActivity, using the activity it
 * keeps and the RxBus Dagger passes to providePresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalCenterActivity;
import com.lanneno.xulin.livevideo.module.presenter.NoOpPresenter;
import com.lanneno.xulin.livevideo.module.presenter.NoticeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the PersonalCenterActivity presenter, a NoOpPresenter bound to the activity passed in.
 */
@Module
public class PersonalCenterModule {
    private final PersonalCenterActivity activity;

    public PersonalCenterModule(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Provides
    public NoticeContract providePresenter(RxBus component){
        // Each call returns a new NoOpPresenter around the stored activity and the given RxBus.
        return new NoOpPresenter(activity,component);
    }
}
