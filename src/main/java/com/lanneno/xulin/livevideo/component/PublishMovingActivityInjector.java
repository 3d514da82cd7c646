/*
 * Single-method contract a component implements to inject a PublishMovingActivity's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.attention.PublishMovingActivity;

public interface PublishMovingActivityInjector {
    void inject(PublishMovingActivity publishMovingActivity);

}
