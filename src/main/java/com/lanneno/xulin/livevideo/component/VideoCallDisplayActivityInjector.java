package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.hot.VideoCallDisplayActivity;

/**
 * Implemented by DaggerVideoCallDisplayActivityComponent, which delegates to its members injector.
 */
public interface VideoCallDisplayActivityInjector {
    void injectMembers(VideoCallDisplayActivity videoCallDisplayActivity);

}
