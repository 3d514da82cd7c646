/*
 * One-method contract for injecting the members of a ReportActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.hot.ReportActivity;

public interface ReportActivityInjector {
    void injectMembers(ReportActivity reportActivity);

}
