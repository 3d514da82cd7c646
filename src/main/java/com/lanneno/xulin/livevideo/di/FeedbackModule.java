/*
 * Supplies the presenter for a FeedbackActivity. It builds a new ReasonPresenter from the stored
 * activity and the given RxBus, and returns it as a FeedbackPresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.FeedbackActivity;
import com.lanneno.xulin.livevideo.module.presenter.FeedbackPresenter;
import com.lanneno.xulin.livevideo.module.presenter.ReasonPresenter;

public class FeedbackModule {

        private final FeedbackActivity activity;

        public FeedbackModule(FeedbackActivity activity) {
                this.activity = activity;
        }

        public FeedbackPresenter providePresenter(
                RxBus service){

                return new ReasonPresenter(
                        activity,
                        service);
        }
}
