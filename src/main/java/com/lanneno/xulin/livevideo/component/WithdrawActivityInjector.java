/*
 * One-method contract for injecting the members of a WithdrawActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.WithdrawActivity;

public interface WithdrawActivityInjector {
    void injectMembers(WithdrawActivity withdrawActivity);

}
