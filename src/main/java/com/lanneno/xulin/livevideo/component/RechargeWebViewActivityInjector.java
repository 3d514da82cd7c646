/*
 * One-method contract a component implements to inject a RechargeWebViewActivity's members.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.RechargeWebViewActivity;

public interface RechargeWebViewActivityInjector {
    void injectMembers(RechargeWebViewActivity webViewActivity);

}
