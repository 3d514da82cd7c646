// Stand-in for the jungle media player's SimpleMediaPlayerListener (not served by any registry): a
// player listener whose methods do nothing until overridden; each is called on the main thread when
// the player reaches that state.
package com.jungle.mediaplayer.base;

public class SimpleMediaPlayerListener {
    /** The source failed to load or play. */
    public void onLoadFailed() {
    }

    /** Playback started (the source is loaded and playing). */
    public void onStartPlay() {
    }

    /** The source is loading. */
    public void onLoading() {
    }

    /** Playback reached the end. */
    public void onPlayComplete() {
    }

    /** Playback paused. */
    public void onPaused() {
    }

    /** Playback resumed after a pause. */
    public void onResumed() {
    }

    /** Playback stopped. */
    public void onStopped() {
    }
}
