/*
 * One-method contract for injecting the members of a RegisterActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.login.RegisterActivity;

public interface RegisterActivityInjector {
    void injectMembers(RegisterActivity registerActivity);

}
