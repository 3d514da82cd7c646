/*
 * Adds showGift, taking a gift image id, name, coin and count, plus hideGift to RxPresenter.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

public interface PayContract extends RxPresenter {
    void showGift(Context context, int giftImg, String giftName, int coin, int giftCount);

    void hideGift(Context context);
}
