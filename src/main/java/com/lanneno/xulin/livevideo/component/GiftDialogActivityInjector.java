/*
 * Single-method contract a component implements to inject a GiftDialogActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.hot.GiftDialogActivity;

public interface GiftDialogActivityInjector {
    void inject(GiftDialogActivity giftDialogActivity);

}
