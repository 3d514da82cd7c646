/*
 * One-method contract a component implements to inject a SeeHistoryActivity's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.SeeHistoryActivity;

public interface SeeHistoryActivityInjector {
    void injectMembers(SeeHistoryActivity seeHistoryActivity);

}
