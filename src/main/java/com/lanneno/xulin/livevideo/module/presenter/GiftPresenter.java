package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of a dynamic's gift list.
 */
public interface GiftPresenter extends RxPresenter {
    void getGifts(Context context);
}
