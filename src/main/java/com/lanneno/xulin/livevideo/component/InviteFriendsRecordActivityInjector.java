/*
 * Single-method contract that a component implements to inject an InviteFriendsRecordActivity's
 * members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.InviteFriendsRecordActivity;

public interface InviteFriendsRecordActivityInjector {
    void inject(InviteFriendsRecordActivity inviteFriendsRecordActivity);

}
