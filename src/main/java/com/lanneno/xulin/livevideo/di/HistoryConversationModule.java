/*
 * Keeps the HistoryConversationActivity it was constructed with. Each providePresenter call
 * returns a new WelfarePhotoPresenter2 built from that activity and the given RxBus, typed as
 * HistoryConversationPresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.hot.HistoryConversationActivity;
import com.lanneno.xulin.livevideo.module.presenter.HistoryConversationPresenter;
import com.lanneno.xulin.livevideo.module.presenter.WelfarePhotoPresenter2;

public class HistoryConversationModule {

        private final HistoryConversationActivity activity;

        public HistoryConversationModule(HistoryConversationActivity activity) {
                this.activity = activity;
        }

        public HistoryConversationPresenter providePresenter(
                RxBus service){

                return new WelfarePhotoPresenter2(
                        activity,
                        service);
        }
}
