// Stand-in for ThumbUpView (com.ldoublem.thumbUplib.ThumbUpView): a like button drawn as a dot, filled when
// liked; a tap flips the state and tells the OnThumbUp listener, Like()/UnLike() set it without telling.
package com.ldoublem.thumbUplib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ThumbUpView extends View {

    public interface OnThumbUp {
        void like(boolean like);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;
    private OnThumbUp mOnThumbUp;

    public ThumbUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setClickable(true);
        setOnClickListener(v -> {
            mChecked = !mChecked;
            invalidate();
            if (mOnThumbUp != null) {
                mOnThumbUp.like(mChecked);
            }
        });
    }

    public void setOnThumbUp(OnThumbUp onThumbUp) {
        mOnThumbUp = onThumbUp;
    }

    public void Like() {
        mChecked = true;
        invalidate();
    }

    public void UnLike() {
        mChecked = false;
        invalidate();
    }

    /**
     * Draws only a circle, filled red when liked and outlined in grey otherwise. Unlike the
     * library's view, it shows no thumb icon and plays no animation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mChecked ? Color.RED : Color.GRAY);
        mPaint.setStyle(mChecked ? Paint.Style.FILL : Paint.Style.STROKE);
        float radius = Math.min(getWidth(), getHeight()) / 2f - mPaint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.max(radius, 0), mPaint);
    }
}
