/*
 * Dagger module that binds InviteFriendsRecordPresenter for one InviteFriendsRecordActivity,
 * building it from the stored activity and the RxBus argument.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.InviteFriendsRecordActivity;
import com.lanneno.xulin.livevideo.module.presenter.InviteFriendsRecordPresenter;
import com.lanneno.xulin.livevideo.module.presenter.InviteRecordPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the InviteFriendsRecordActivity presenter, a InviteRecordPresenter bound to the activity passed in.
 */
@Module
public class InviteFriendsRecordModule {
    private final InviteFriendsRecordActivity activity;

    public InviteFriendsRecordModule(InviteFriendsRecordActivity activity) {
        this.activity = activity;
    }

    @Provides
    public InviteFriendsRecordPresenter createPresenter(RxBus component){
        // Every call returns a new InviteRecordPresenter; the activity given to this module's
        // constructor is handed to each one unchanged.
        return new InviteRecordPresenter(activity,component);
    }
}
