package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the anchor's charge settings: load them and save them.
 */
public interface AnchorChargesPresenter extends RxPresenter {
    void getAnchorCharges(Context context);

    void updateAnchorCharges(Context context);
}
