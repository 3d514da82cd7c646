/*
 * Supplies the presenter for a HotChatAudioFragment. Each call builds a new VideoListPresenter
 * from the stored fragment and the given RxBus, and returns it as a ChatService.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.fragment.HotChatAudioFragment;
import com.lanneno.xulin.livevideo.module.presenter.ChatService;
import com.lanneno.xulin.livevideo.module.presenter.VideoListPresenter;

public class HotChatAudioModule {

        private final HotChatAudioFragment activity;

        public HotChatAudioModule(HotChatAudioFragment activity) {
                this.activity = activity;
        }

        public ChatService providePresenter(
                RxBus service){

                return new VideoListPresenter(
                        activity,
                        service);
        }
}
