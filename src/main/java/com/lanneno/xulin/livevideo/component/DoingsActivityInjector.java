/*
 * One-method contract for injecting the members of a DoingsActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.DoingsActivity;

public interface DoingsActivityInjector {
    void injectMembers(DoingsActivity module);

}
