/*
 * One-method contract that a component implements to inject a SoundCallDisplayActivity's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.hot.SoundCallDisplayActivity;

public interface SoundCallDisplayActivityInjector {
    void injectMembers(SoundCallDisplayActivity soundCallDisplayActivity);

}
