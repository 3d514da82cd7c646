/*
 * Holds the AnchorChargesActivity given at construction and combines it with a caller's RxBus to
 * build an AnchorChargePresenter, returned as AnchorChargesPresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.AnchorChargesActivity;
import com.lanneno.xulin.livevideo.module.presenter.AnchorChargePresenter;
import com.lanneno.xulin.livevideo.module.presenter.AnchorChargesPresenter;

public class AnchorChargesModule {

    public AnchorChargesModule(AnchorChargesActivity activity) {
        this.activity = activity;
    }

    private final AnchorChargesActivity activity;

    /**
     * Each call makes a new presenter around the same stored activity.
     */
    public AnchorChargesPresenter provideAnchorCharges(RxBus componentProvider) {
        return new AnchorChargePresenter(activity, componentProvider);
    }
}
