package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the gift record list.
 */
public interface GiftRecordPresenter extends RxPresenter {
    /**
     * 礼物记录
     */
    void submit(Context context);
}
