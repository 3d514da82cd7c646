package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract whose only extra operation loads the anchor charges.
 */
public interface AnchorChargesPresenter extends RxPresenter {

    /**
     * 加载收费标准;
     */
    void loadCharges(Context context);
}
