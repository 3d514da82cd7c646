/*
 * One-method contract for injecting the members of a SettingActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.SettingActivity;

public interface SettingActivityInjector {
    void injectMembers(SettingActivity settingActivity);

}
