/*
 * One-method contract a component implements to inject a PersonalCenterActivity's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.PersonalCenterActivity;

public interface PersonalCenterActivityInjector {
    void injectMembers(PersonalCenterActivity personalCenterActivity);

}
