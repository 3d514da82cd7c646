/*
 * Single-method contract a component implements to inject a MainSearchActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.hot.MainSearchActivity;

public interface MainSearchActivityInjector {
    void inject(MainSearchActivity searchActivity);

}
