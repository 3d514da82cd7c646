/*
 * One linear animator loops phase from 0 to 1 every 3 seconds and invalidates the layout. onDraw
 * then draws three white stroked circles a third of a cycle apart, each growing from the centre to
 * half the smaller side while fading out.
 */
package com.lanneno.xulin.livevideo.module.utils.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * A layout that draws rings growing out from its centre and fading, behind its children, while
 * the ripple animation runs.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLES = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this a RelativeLayout skips onDraw, and no rings would appear.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is 2 dp converted to pixels.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void startRippleAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(3000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        phase = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn unless the animator is running, so the invalidate in stop clears the
        // rings.
        if (animator == null || !animator.isRunning()) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RIPPLES; i++) {
            // Example: phase 0.5 and ring 1 give progress 0.833, so alpha is 42 of 255 and the
            // radius is 83% of the maximum. The modulo wraps ring 2 from 1.167 back to 0.167.
            float progress = (phase + i / (float) RIPPLES) % 1f;
            paint.setColor(Color.argb((int) (255 * (1 - progress)), 255, 255, 255));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        }
    }
}
