/*
 * Holds the AboutUsActivity it was built with. Each providePresenter call returns a new
 * AboutUsPresenterImpl for that activity and the given RxBus, so two calls yield two separate
 * presenters.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.AboutUsActivity;
import com.lanneno.xulin.livevideo.module.presenter.AboutUsPresenter;
import com.lanneno.xulin.livevideo.module.presenter.AboutUsPresenterImpl;

public class AboutUsModule {

        private final AboutUsActivity activity;

        public AboutUsModule(AboutUsActivity activity) {
                this.activity = activity;
        }

        public AboutUsPresenter providePresenter(
                RxBus service){

                return new AboutUsPresenterImpl(
                        activity,
                        service);
        }
}
