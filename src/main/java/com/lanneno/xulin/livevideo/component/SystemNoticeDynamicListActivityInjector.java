/*
 * One-method contract that a component implements to inject the members of a
 * SystemNoticeDynamicListActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeDynamicListActivity;

public interface SystemNoticeDynamicListActivityInjector {
    void injectMembers(SystemNoticeDynamicListActivity systemNoticeDynamicListActivity);

}
