// Stand-in for NiceVideoPlayer's NiceVideoPlayerManager (not served by any registry): remembers the
// player that started last so a screen can release it, and takes back presses (never consumed: the
// stand-in has no full-screen mode to leave).
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager instance;
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** True when the press was used by a player; always false, as no player is ever full screen. */
    public boolean onBackPressd() {
        return false;
    }
}
