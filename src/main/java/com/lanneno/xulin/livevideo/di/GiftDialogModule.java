/*
 * Supplies the presenter for a GiftDialogActivity. Each call builds a new GiftPresenter2 from the
 * stored activity and the RxBus passed in, and returns it as a GiftContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.hot.GiftDialogActivity;
import com.lanneno.xulin.livevideo.module.presenter.GiftContract;
import com.lanneno.xulin.livevideo.module.presenter.GiftPresenter2;

public class GiftDialogModule {

        private final GiftDialogActivity activity;

        public GiftDialogModule(GiftDialogActivity activity) {
                this.activity = activity;
        }

        public GiftContract providePresenter(
                RxBus service){

                return new GiftPresenter2(
                        activity,
                        service);
        }
}
