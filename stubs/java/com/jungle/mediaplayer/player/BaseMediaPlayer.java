// Stand-in for the jungle media player's BaseMediaPlayer (not served by any registry): the player
// type the app holds, with the members it calls.
package com.jungle.mediaplayer.player;

import com.jungle.mediaplayer.base.SimpleMediaPlayerListener;
import com.jungle.mediaplayer.base.VideoInfo;

public interface BaseMediaPlayer {
    /** Loads the source and plays it once loaded. */
    void play(VideoInfo videoInfo);

    /** Whether the source is playing now. */
    boolean isPlaying();

    /** Pauses playback. */
    void pause();

    /** Continues a paused playback; does nothing otherwise. */
    void resume();

    /** Stops playback. */
    void stop();

    /** Frees the player; it can't be used afterwards. */
    void destroy();

    /** Adds a listener told of each state change. */
    void addPlayerListener(SimpleMediaPlayerListener listener);
}
