package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the gift dialog; attach loads the gifts and sendGift pays for the chosen one.
 */
public interface GiftContract extends RxPresenter{
    /**
     * 送礼物
     */
    void sendGift(Context context);
}
