package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Adds sendCode, openChat and closeChat to the members inherited from RxPresenter.
 */
public interface ReplayContract extends RxPresenter {
    void sendCode(Context context);
    void openChat(Context context);
    void closeChat(Context context);
}
