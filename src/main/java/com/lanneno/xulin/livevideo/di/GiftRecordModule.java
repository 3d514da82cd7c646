/*
 * Holds the GiftRecordActivity it was given. Each providePresenter call returns a new
 * GiftRecordPresenter2 built from that activity and the supplied RxBus, typed as
 * GiftRecordPresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.GiftRecordActivity;
import com.lanneno.xulin.livevideo.module.presenter.GiftRecordPresenter;
import com.lanneno.xulin.livevideo.module.presenter.GiftRecordPresenter2;

public class GiftRecordModule {

        private final GiftRecordActivity activity;

        public GiftRecordModule(GiftRecordActivity activity) {
                this.activity = activity;
        }

        public GiftRecordPresenter providePresenter(
                RxBus service){

                return new GiftRecordPresenter2(
                        activity,
                        service);
        }
}
