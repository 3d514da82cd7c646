/*
 * Loads a circle-cropped cover into this image view through Glide, from a URL or a resource id. It
 * spins the cover with one lazily built rotation animator that start runs and stop cancels.
 */
package com.lanneno.xulin.livevideo.module.utils.record;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The round cover of a voice item, turning like a record while its audio plays.
 */
public class MusicPlayerView extends ImageView {

    private ObjectAnimator rotation;

    public MusicPlayerView(Context context) {
        this(context, null);
    }

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setCoverURL(String url) {
        Glide.with(getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(this);
    }

    public void setCoverDrawable(int resId) {
        Glide.with(getContext()).load(resId).apply(RequestOptions.circleCropTransform()).into(this);
    }

    /** One turn every 10 seconds, until stop. */
    public void start() {
        if (rotation == null) {
            // Built once and reused. It animates 0 to 360 degrees linearly and repeats forever, so
            // each start begins again from 0.
            rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            rotation.setDuration(10000);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.setRepeatCount(ValueAnimator.INFINITE);
        }
        rotation.start();
    }

    public void stop() {
        if (rotation != null) {
            rotation.cancel();
        }
        // Cancel leaves the view at its last angle, so it is set back to 0 here, also when start
        // was never called.
        setRotation(0f);
    }
}
