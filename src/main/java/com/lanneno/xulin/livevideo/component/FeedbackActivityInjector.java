/*
 * Single-method contract a component implements to inject a FeedbackActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.FeedbackActivity;

public interface FeedbackActivityInjector {
    void inject(FeedbackActivity feedbackActivity);

}
