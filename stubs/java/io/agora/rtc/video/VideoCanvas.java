// Stand-in for Agora RTC SDK's io.agora.rtc.video.VideoCanvas (not served): the view a user's video
// is rendered into (nothing is rendered by the stand-in, so nothing is kept).
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
