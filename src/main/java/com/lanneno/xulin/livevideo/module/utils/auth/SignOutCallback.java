package com.lanneno.xulin.livevideo.module.utils.auth;

/**
 * sign out callback funcs
 */
public interface SignOutCallback {
    /**
     * The Void result is always null; the call itself signals success.
     */
    void onSuccess(Void failed);

    void onFailure(Exception e);
}
