// Stand-in for AVLoadingIndicatorView (com.wang.avi.AVLoadingIndicatorView): a busy indicator, a ring of
// dots turning while shown; show() makes it visible and animating, hide() removes it.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 8;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStep;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Always white here: the indicatorName and indicatorColor layout attributes, which the
        // library reads to pick the animation and its colour, are ignored.
        mPaint.setColor(Color.WHITE);
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dot = Math.min(cx, cy) / 5f;
        float ring = Math.min(cx, cy) - dot;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            mPaint.setAlpha(255 * (1 + (i + mStep) % DOTS) / DOTS);
            canvas.drawCircle(cx + (float) (ring * Math.cos(angle)), cy + (float) (ring * Math.sin(angle)), dot, mPaint);
        }
        if (getVisibility() == VISIBLE) {
            mStep = (mStep + 1) % DOTS;
            postInvalidateDelayed(100);
        }
    }
}
