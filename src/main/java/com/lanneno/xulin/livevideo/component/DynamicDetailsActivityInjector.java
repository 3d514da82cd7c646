/*
 * Single-method contract a component implements to inject a DynamicDetailsActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.attention.DynamicDetailsActivity;

public interface DynamicDetailsActivityInjector {
    void inject(DynamicDetailsActivity dynamicDetailsActivity);

}
