/*
 * Produces the presenter for an AnchorDetailsMovingFragment. The fragment is kept in the field
 * named activity and paired with the RxBus passed in. Each providePresenter call constructs a new
 * DynamicPresenter, returned as an AnchorDetailsMovingPresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.fragment.hot.AnchorDetailsMovingFragment;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsMovingPresenter;
import com.lanneno.xulin.livevideo.module.presenter.DynamicPresenter;

public class AnchorDetailsMovingModule {

        private final AnchorDetailsMovingFragment activity;

        public AnchorDetailsMovingModule(AnchorDetailsMovingFragment activity) {
                this.activity = activity;
        }

        public AnchorDetailsMovingPresenter providePresenter(
                RxBus service){

                return new DynamicPresenter(
                        activity,
                        service);
        }
}
