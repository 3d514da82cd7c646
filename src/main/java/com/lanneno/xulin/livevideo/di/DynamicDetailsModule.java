/*
 * Keeps the DynamicDetailsActivity it was built with. Each providePresenter call returns a new
 * DynamicDetailsPresenterImpl for that activity and the supplied RxBus, so calling it twice gives
 * two separate presenters.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicDetailsActivity;
import com.lanneno.xulin.livevideo.module.presenter.DynamicDetailsPresenter;
import com.lanneno.xulin.livevideo.module.presenter.DynamicDetailsPresenterImpl;

public class DynamicDetailsModule {

        private final DynamicDetailsActivity activity;

        public DynamicDetailsModule(DynamicDetailsActivity activity) {
                this.activity = activity;
        }

        public DynamicDetailsPresenter providePresenter(
                RxBus service){

                return new DynamicDetailsPresenterImpl(
                        activity,
                        service);
        }
}
