/*
 * One-method contract for injecting the members of a MainActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.MainActivity;

public interface MainActivityInjector {
    void injectMembers(MainActivity mainActivity);

}
