package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the invite-friends record list.
 */
public interface InviteFriendsRecordPresenter extends RxPresenter {

    void loadInviteRecords(Context context);

}
