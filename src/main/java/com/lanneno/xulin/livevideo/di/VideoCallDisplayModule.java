/*
 * Provides the video call display screen with its presenter by binding VideoCallDisplayPresenter
 * to a LivePresenter created from the held activity and the RxBus argument.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.hot.VideoCallDisplayActivity;
import com.lanneno.xulin.livevideo.module.presenter.LivePresenter;
import com.lanneno.xulin.livevideo.module.presenter.VideoCallDisplayPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoCallDisplayModule {
    /**
     * Set once in the constructor and handed to every presenter built here.
     */
    private final VideoCallDisplayActivity activity;

    public VideoCallDisplayModule(VideoCallDisplayActivity activity) {
        this.activity = activity;
    }

    @Provides
    public VideoCallDisplayPresenter createPresenter(RxBus component){
        return new LivePresenter(activity,component);
    }
}
