// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAImageView (not served): a plain ImageView
// that draws nothing; starting an animation with a video item set reports it finished (main thread).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onFinished();
            }
        });
    }
}
