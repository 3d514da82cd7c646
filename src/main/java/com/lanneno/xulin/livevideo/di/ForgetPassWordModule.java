/*
 * Keeps the ForgetPassWordActivity it was constructed with. Each providePresenter call returns a
 * new ForgetPassWordPresenterImpl built from that activity and the supplied RxBus, typed as
 * ForgetPassWordPresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.ForgetPassWordActivity;
import com.lanneno.xulin.livevideo.module.presenter.ForgetPassWordPresenter;
import com.lanneno.xulin.livevideo.module.presenter.ForgetPassWordPresenterImpl;

public class ForgetPassWordModule {

        private final ForgetPassWordActivity activity;

        public ForgetPassWordModule(ForgetPassWordActivity activity) {
                this.activity = activity;
        }

        public ForgetPassWordPresenter providePresenter(
                RxBus service){

                return new ForgetPassWordPresenterImpl(
                        activity,
                        service);
        }
}
