/*
 * One-method contract for injecting the members of a RechargeActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;

public interface RechargeActivityInjector {
    void injectMembers(RechargeActivity rechargeActivity);

}
