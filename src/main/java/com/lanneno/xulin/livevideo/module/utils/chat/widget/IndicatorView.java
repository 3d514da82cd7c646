/*
 * Draws a centred row of dots sized in dp. The two setters store their value and invalidate, so
 * onDraw repaints with the new count or current page.
 */
package com.lanneno.xulin.livevideo.module.utils.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page; the current page's dot is filled white, the others grey.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorCount;
    private int currentIndicator;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorCount(int indicatorCount) {
        this.indicatorCount = indicatorCount;
        invalidate();
    }

    public void setCurrentIndicator(int currentIndicator) {
        this.currentIndicator = currentIndicator;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        // Total row width: 3 dots at density 2 give radius 6 and gap 16, so 3*12 + 2*16 = 68 px.
        float width = indicatorCount * radius * 2 + (indicatorCount - 1) * gap;
        // Left edge of the centred row plus one radius to reach the first centre: in a 100 px view
        // with the 68 px row, x starts at 16 + 6 = 22.
        float x = (getWidth() - width) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < indicatorCount; i++) {
            // With a count of 0 nothing is drawn; a currentIndicator outside 0..count-1 leaves
            // every dot grey.
            paint.setColor(i == currentIndicator ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
