/*
 * Single-method contract a component implements to inject a FollowIActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.FollowIActivity;

public interface FollowIActivityInjector {
    void inject(FollowIActivity followIActivity);

}
