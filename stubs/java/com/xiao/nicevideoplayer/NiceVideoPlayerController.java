// Stand-in for NiceVideoPlayer's NiceVideoPlayerController (not served by any registry): the view laid
// over a NiceVideoPlayer that drives it and is told its state changes.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer player;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /** Called with one of the NiceVideoPlayer.STATE_ values. */
    protected abstract void onPlayStateChanged(int state);
}
