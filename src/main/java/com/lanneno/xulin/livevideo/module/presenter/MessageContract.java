package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Adds a single loadMessages operation to the members inherited from RxPresenter.
 */
public interface MessageContract extends RxPresenter {
    void loadMessages(Context context);
}
