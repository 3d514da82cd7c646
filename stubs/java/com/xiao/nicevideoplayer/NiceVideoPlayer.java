// Stand-in for NiceVideoPlayer's NiceVideoPlayer (not served by any registry): a view that plays a URL
// through android.media.MediaPlayer on a SurfaceView behind its controller. The controller starts it
// on a tap; the player tells the controller each state change. Always uses the platform player, so the
// player type is ignored, and so are request headers (the app passes none); there is no full-screen or
// small-window mode.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;
    static final int STATE_ERROR = 5;

    private String url;
    private NiceVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private SurfaceView surfaceView;
    private int state = STATE_IDLE;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
    }

    /** Puts the controller over the video and lets it drive this player. */
    public void setController(NiceVideoPlayerController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.onPlayStateChanged(state);
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    /** Starts from the beginning when idle, finished or failed; continues when paused. */
    void start() {
        if (state == STATE_PAUSED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
            return;
        }
        if (state == STATE_PLAYING || state == STATE_PREPARING || url == null) return;
        release();
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | RuntimeException e) {
            setState(STATE_ERROR);
        }
    }

    /** Stops and frees the platform player; the view goes back to its cover. */
    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surfaceView != null) {
            removeView(surfaceView);
            surfaceView = null;
        }
        setState(STATE_IDLE);
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) controller.onPlayStateChanged(newState);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }
}
