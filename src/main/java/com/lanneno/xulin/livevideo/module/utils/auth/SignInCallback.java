/*
 * Receives the account produced when a sign-in attempt succeeds.
 */
package com.lanneno.xulin.livevideo.module.utils.auth;

import com.huawei.hms.support.account.result.AuthAccount;

/**
 * sign in callback
 */
public interface SignInCallback {
    void onSuccess(AuthAccount authAccount);
}
