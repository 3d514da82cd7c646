package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Adds a single refresh operation to the members inherited from RxPresenter.
 */
public interface CommentContract extends RxPresenter {
       void refresh(Context context);
}
