/*
 * One-method contract for injecting the members of a LoginActivity.
 */
package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;

public interface LoginActivityInjector {
    void injectMembers(LoginActivity loginActivity);

}
