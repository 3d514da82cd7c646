package com.lanneno.xulin.livevideo.module.utils.facebook;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Outcome of a Facebook sign-in started through FacebookLoginManager.
 */
public interface FacebookLoginCallback {

    void onSuccess(LoginResult loginResult);

    void onCancel();

    void onError(FacebookException error);
}
