package com.lanneno.xulin.livevideo.module.utils.auth;

/**
 * cancel auth callback funcs
 */
public interface CancelCallback {

    /**
     * The Void result is always null; the call itself signals success.
     */
    void onSuccess(Void aVoid);

    void onFailure(Exception e);
}
