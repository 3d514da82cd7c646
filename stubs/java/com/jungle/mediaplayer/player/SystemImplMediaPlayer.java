// Stand-in for the jungle media player's audio/video player (not served by any registry): plays a
// VideoInfo's file path or URL through android.media.MediaPlayer and tells the listeners each state.
// Its real name and member names can't be recovered, so it keeps the names the app calls.
package com.jungle.mediaplayer.a;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.jungle.mediaplayer.base.VideoInfo;
import com.jungle.mediaplayer.base.f;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class b_2 implements a_2 {
    private static final int IDLE = 0;
    private static final int LOADING = 1;
    private static final int PLAYING = 2;
    private static final int PAUSED = 3;
    private static final int COMPLETED = 4;
    private static final int ERROR = 5;

    private final Context context;
    private final List<f> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private int state = IDLE;

    public b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void a(VideoInfo videoInfo) {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            state = PLAYING;
            for (f listener : new ArrayList<>(listeners)) listener.c();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            state = COMPLETED;
            for (f listener : new ArrayList<>(listeners)) listener.e();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            failed();
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, Uri.parse(videoInfo.getUrl()));
            mediaPlayer.prepareAsync();
            state = LOADING;
            for (f listener : new ArrayList<>(listeners)) listener.d();
        } catch (IOException | RuntimeException e) {
            failed();
        }
    }

    @Override
    public boolean e() {
        return state == PLAYING;
    }

    @Override
    public void b() {
        if (state == PLAYING) {
            mediaPlayer.pause();
            state = PAUSED;
            for (f listener : new ArrayList<>(listeners)) listener.h();
        }
    }

    @Override
    public void a() {
        if (state == PAUSED) {
            mediaPlayer.start();
            state = PLAYING;
            for (f listener : new ArrayList<>(listeners)) listener.i();
        }
    }

    @Override
    public void c() {
        if (mediaPlayer != null && state != IDLE) {
            mediaPlayer.reset();
            state = IDLE;
            for (f listener : new ArrayList<>(listeners)) listener.j();
        }
    }

    @Override
    public void h() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = IDLE;
        listeners.clear();
    }

    @Override
    public void a(f listener) {
        listeners.add(listener);
    }

    private void failed() {
        state = ERROR;
        for (f listener : new ArrayList<>(listeners)) listener.b();
    }
}
