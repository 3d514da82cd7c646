/*
 * Supplies the presenter for a FollowIActivity. Each call builds a new AttentionMePresenter from
 * the stored activity and the given RxBus, and returns it as an AttentionMeContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.me.FollowIActivity;
import com.lanneno.xulin.livevideo.module.presenter.AttentionMeContract;
import com.lanneno.xulin.livevideo.module.presenter.AttentionMePresenter;

public class FollowIModule {

        private final FollowIActivity activity;

        public FollowIModule(FollowIActivity activity) {
                this.activity = activity;
        }

        public AttentionMeContract providePresenter(
                RxBus service){

                return new AttentionMePresenter(
                        activity,
                        service);
        }
}
