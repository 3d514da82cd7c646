/*
 * Keeps the absolute values of the last 60 samples and redraws on every change. onDraw lays them
 * out as equal-width bars that end at the right edge, each centred on the middle line.
 */
package com.lanneno.xulin.livevideo.module.utils.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * A scrolling wave of sound levels: each added sample (0 to Short.MAX_VALUE) becomes a bar on the
 * right, older bars move left and drop off the edge.
 */
public class WaveView extends View {

    private static final int MAX_BARS = 60;

    private final LinkedList<Short> samples = new LinkedList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF5E94"));
    }

    public void addData(short sample) {
        samples.add((short) Math.abs(sample));
        // Past 60 the oldest sample is dropped, so the list holds at most MAX_BARS.
        if (samples.size() > MAX_BARS) {
            samples.removeFirst();
        }
        invalidate();
    }

    public void addAmplitude(short amplitude) {
        addData(amplitude);
    }

    /** Clears the wave. */
    public void stop() {
        samples.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barWidth = getWidth() / (float) MAX_BARS;
        float middle = getHeight() / 2f;
        // Example: a width of 600 gives bars 10 wide; with 30 samples the first bar starts at x
        // 300 and the newest ends at 600.
        float x = getWidth() - samples.size() * barWidth;
        for (short sample : samples) {
            // Half height scales with the sample: 16384 in a 200-high view gives about 50. It is
            // at least 1, so silence still shows a line.
            float half = Math.max(1f, sample / (float) Short.MAX_VALUE * middle);
            canvas.drawRect(x + barWidth * 0.2f, middle - half, x + barWidth * 0.8f, middle + half, paint);
            x += barWidth;
        }
    }
}
