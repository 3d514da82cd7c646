/*
 * Supplies the presenter for a GiftFragment. Each call builds a new DynamicDetailsPresenter2 from
 * the stored fragment and the given RxBus, and returns it as a GiftPresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.fragment.attention.GiftFragment;
import com.lanneno.xulin.livevideo.module.presenter.DynamicDetailsPresenter2;
import com.lanneno.xulin.livevideo.module.presenter.GiftPresenter;

public class GiftFragmentModule {

        private final GiftFragment activity;

        public GiftFragmentModule(GiftFragment activity) {
                this.activity = activity;
        }

        public GiftPresenter providePresenter(
                RxBus service){

                return new DynamicDetailsPresenter2(
                        activity,
                        service);
        }
}
