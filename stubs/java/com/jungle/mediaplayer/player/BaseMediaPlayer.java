// Stand-in for the jungle media player's player interface (not served by any registry). Its real
// member names can't be recovered, so it keeps the names the app calls.
package com.jungle.mediaplayer.a;

import com.jungle.mediaplayer.base.VideoInfo;
import com.jungle.mediaplayer.base.f;

public interface a_2 {
    /** Loads the source and plays it once loaded. */
    void a(VideoInfo videoInfo);

    /** Whether the source is playing now. */
    boolean e();

    /** Pauses playback. */
    void b();

    /** Continues a paused playback; does nothing otherwise. */
    void a();

    /** Stops playback. */
    void c();

    /** Frees the player; it can't be used afterwards. */
    void h();

    /** Adds a listener told of each state change. */
    void a(f listener);
}
