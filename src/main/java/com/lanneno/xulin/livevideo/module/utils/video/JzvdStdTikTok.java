/*
 * Jzvd standard player with its top and bottom bars and its fullscreen button hidden. A tap
 * toggles between play and pause, and the show-controls calls fall through to their clear
 * variants, so the controls never appear.
 */
package com.lanneno.xulin.livevideo.module.utils.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Full-screen feed player: no control bars; a tap pauses the video or plays it on.
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
        fullscreenButton.setVisibility(GONE);
    }

    @Override
    public void onClickUiToggle() {
        // Taps in any state other than playing or paused, such as while preparing, do nothing.
        if (state == STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        } else if (state == STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPauseShow() {
        changeUiToPauseClear();
    }
}
