// Stand-in for the jungle media player's SystemImplMediaPlayer (not served by any registry): plays a
// VideoInfo's file path or URL through android.media.MediaPlayer and tells the listeners each state.
package com.jungle.mediaplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.jungle.mediaplayer.base.SimpleMediaPlayerListener;
import com.jungle.mediaplayer.base.VideoInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SystemImplMediaPlayer implements BaseMediaPlayer {
    private static final int IDLE = 0;
    private static final int LOADING = 1;
    private static final int PLAYING = 2;
    private static final int PAUSED = 3;
    private static final int COMPLETED = 4;
    private static final int ERROR = 5;

    private final Context context;
    private final List<SimpleMediaPlayerListener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private int state = IDLE;

    public SystemImplMediaPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void play(VideoInfo videoInfo) {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            state = PLAYING;
            for (SimpleMediaPlayerListener listener : new ArrayList<>(listeners)) listener.onStartPlay();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            state = COMPLETED;
            for (SimpleMediaPlayerListener listener : new ArrayList<>(listeners)) listener.onPlayComplete();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            failed();
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, Uri.parse(videoInfo.getUrl()));
            mediaPlayer.prepareAsync();
            state = LOADING;
            for (SimpleMediaPlayerListener listener : new ArrayList<>(listeners)) listener.onLoading();
        } catch (IOException | RuntimeException e) {
            failed();
        }
    }

    @Override
    public boolean isPlaying() {
        return state == PLAYING;
    }

    @Override
    public void pause() {
        if (state == PLAYING) {
            mediaPlayer.pause();
            state = PAUSED;
            for (SimpleMediaPlayerListener listener : new ArrayList<>(listeners)) listener.onPaused();
        }
    }

    @Override
    public void resume() {
        if (state == PAUSED) {
            mediaPlayer.start();
            state = PLAYING;
            for (SimpleMediaPlayerListener listener : new ArrayList<>(listeners)) listener.onResumed();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null && state != IDLE) {
            mediaPlayer.reset();
            state = IDLE;
            for (SimpleMediaPlayerListener listener : new ArrayList<>(listeners)) listener.onStopped();
        }
    }

    @Override
    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = IDLE;
        listeners.clear();
    }

    @Override
    public void addPlayerListener(SimpleMediaPlayerListener listener) {
        listeners.add(listener);
    }

    private void failed() {
        state = ERROR;
        for (SimpleMediaPlayerListener listener : new ArrayList<>(listeners)) listener.onLoadFailed();
    }
}
