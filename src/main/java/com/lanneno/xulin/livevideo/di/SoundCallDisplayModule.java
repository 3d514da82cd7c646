/*
 * Stores the SoundCallDisplayActivity and combines it with a caller's RxBus into a new
 * LivePresenter, returned as a VideoCallDisplayPresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.hot.SoundCallDisplayActivity;
import com.lanneno.xulin.livevideo.module.presenter.LivePresenter;
import com.lanneno.xulin.livevideo.module.presenter.VideoCallDisplayPresenter;

public class SoundCallDisplayModule {
    private final SoundCallDisplayActivity activity;

    public SoundCallDisplayModule(SoundCallDisplayActivity activity){
        this.activity = activity;
    }

    /**
     * Nothing is cached; every call yields a distinct LivePresenter.
     */
    public VideoCallDisplayPresenter provideSoundCallDisplay(RxBus componentProvider){
        return new LivePresenter(activity,componentProvider);
    }
}
