/*
 * One-method contract that a component implements to inject a PushNotificationActivity's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.PushNotificationActivity;

public interface PushNotificationActivityInjector {
    void injectMembers(PushNotificationActivity pushNotificationActivity);

}
