/*
 * One-method contract a component implements to inject a SystemNoticeActivity's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeActivity;

public interface SystemNoticeActivityInjector {
    void injectMembers(SystemNoticeActivity systemNoticeActivity);

}
