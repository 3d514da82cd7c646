/*
 * Single-method contract a component implements to inject a GiftRecordActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.GiftRecordActivity;

public interface GiftRecordActivityInjector {
    void inject(GiftRecordActivity giftRecordActivity);

}
