/*
 * One-method contract a component implements to inject an IncomeBreakDownActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.IncomeBreakDownActivity;

public interface IncomeBreakDownActivityInjector {
    void injectMembers(IncomeBreakDownActivity withdrawalsFragment);

}
