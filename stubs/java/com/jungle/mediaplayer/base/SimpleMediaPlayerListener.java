// Stand-in for the jungle media player's player listener (not served by any registry). Its real
// member names can't be recovered, so it keeps the names the app overrides; each is called on the
// main thread when the player reaches that state.
package com.jungle.mediaplayer.base;

public interface f {
    /** The source failed to load or play. */
    void b();

    /** Playback started (the source is loaded and playing). */
    void c();

    /** The source is loading. */
    void d();

    /** Playback reached the end. */
    void e();

    /** Playback paused. */
    void h();

    /** Playback resumed after a pause. */
    void i();

    /** Playback stopped. */
    void j();
}
