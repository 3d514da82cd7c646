/*
 * Single-method contract a component implements to inject a ForgetPassWordActivity's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.ForgetPassWordActivity;

public interface ForgetPassWordActivityInjector {
    void inject(ForgetPassWordActivity forgetPassWordActivity);

}
