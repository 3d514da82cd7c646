/*
 * Single-method contract a component implements to inject a SystemNoticeListActivity's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeListActivity;

public interface SystemNoticeListActivityInjector {
    void inject(SystemNoticeListActivity systemNoticeListActivity);

}
