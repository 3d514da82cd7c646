/*
 * One-method contract that a component implements to inject a PersonalInfoModifyActivity's
 * members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.PersonalInfoModifyActivity;

public interface PersonalInfoModifyActivityInjector {
    void injectMembers(PersonalInfoModifyActivity personalInfoModifyActivity);

}
