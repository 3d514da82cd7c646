/*
 * Single-method contract a component implements to inject a PassWordModifyActivity's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.PassWordModifyActivity;

public interface PassWordModifyActivityInjector {
    void inject(PassWordModifyActivity passWordModifyActivity);

}
