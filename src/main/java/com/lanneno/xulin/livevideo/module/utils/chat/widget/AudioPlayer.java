/*
 * Keeps one static MediaPlayer. play releases any previous player before building a new one, so
 * starting a clip ends the last. stop halts playback but keeps the player until release or the
 * next play.
 */
package com.lanneno.xulin.livevideo.module.utils.chat.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one voice message at a time.
 */
public class AudioPlayer {

    private static MediaPlayer mediaPlayer;

    public static void play(Context context, String path, MediaPlayer.OnCompletionListener listener) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(listener);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e("AudioPlayer", "play failed: " + e);
            // On a failed setup the listener still gets onCompletion, so the caller resets its
            // playing state as after a normal end; the failed player stays held until release or
            // the next play.
            if (listener != null) {
                listener.onCompletion(mediaPlayer);
            }
        }
    }

    public static void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
