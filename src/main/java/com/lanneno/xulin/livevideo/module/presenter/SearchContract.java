package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the password change screen.
 */
public interface SearchContract extends RxPresenter {
    void modifyPassword(Context context);
}
