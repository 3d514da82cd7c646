/*
 * One-method contract for injecting the members of an IFollowActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.IFollowActivity;

public interface IFollowActivityInjector {
    void injectMembers(IFollowActivity iFollowActivity);

}
