package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.PersonalInfoActivity;

/**
 * Implemented by DaggerPersonalInfoActivityComponent, which delegates to its members injector.
 */
public interface PersonalInfoActivityInjector {
    void injectMembers(PersonalInfoActivity personalInfoActivity);

}
