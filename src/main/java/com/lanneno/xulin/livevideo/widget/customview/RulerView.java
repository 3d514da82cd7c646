/*
 * Draws a horizontal ruler whose ticks slide under a fixed centre line, and turns drag or fling
 * distance into a selected value. All position state lives in offset, the ruler's shift in pixels,
 * which stays between minOffset (negative) and 0; at 0, minValue sits under the centre. Touch
 * moves go through updateOffset, touch-up goes through finishScroll to clamp and snap to the
 * nearest tick, and a fling lets the Scroller feed further moves through computeScroll. setRange
 * must be called before anything is drawn, because tickCount, minOffset and offset are only
 * computed there.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.lanneno.xulin.livevideo.R;

public class RulerView extends View {

    //当前选中的值
    private float value = 50F;
    //最大可选范围
    private float maxValue = 200F;
    //最小可选范围
    private float minValue = 100F;
    //两个刻度间的差值
    private float step = 1;
    //刻度线间间距
    private float lineSpacing = 5f;
    //刻度线的宽度
    private float lineWidth = 4;
    //长刻度线的长度
    private float longLineLength = 420;
    //中刻度线的长度
    private float midLineLength = 30;
    //短刻度线的长度
    private float shortLineLength = 17;
    //长刻度线下值画笔到刻度线距离
    private float textOffset = 10;
    //刻度线下,值的大小
    private float textSize = 30;
    //刻度线距离两边颜色变化
    private boolean fadeEnabled = false;
    //刻度线颜色
    private int lineColor = Color.GRAY;
    //值颜色
    private int textColor = Color.BLACK;
    //a text paint
    private Paint textPaint;
    //a line paint
    private Paint linePaint;
    //size of view
    private int viewHeight, viewWidth;
    //max/min offset of the scale's moving distance,min一定为负数
    private int minOffset;
    //刻度值文本的高度
    private float textHeight;
    //刻度线的总个数
    private int tickCount;
    //offset,值的本质
    private float offset;

    /**
     * Releases at or below this speed, in pixels per second, end without a fling.
     */
    private int minFlingVelocity;

    private RulerValueChangeListener valueChangeListener;

    private Scroller scroller;

    private VelocityTracker velocityTracker;

    /**
     * Last touch x, or the Scroller's last x during a fling; finishScroll resets it to 0 to match
     * the fling's start.
     */
    private int lastX;

    /**
     * lastX - x, so dragging left gives a positive delta, which lowers offset and raises the
     * value.
     */
    private int deltaX;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Pixel defaults come from dpToPx and are then overridden by XML attributes; tickCount stays 0
     * here, so onDraw draws nothing until setRange.
     */
    protected void init(Context context, AttributeSet attrs) {
        scroller = new Scroller(context);
        lineSpacing = dpToPx(25);
        lineWidth = dpToPx(2);
        longLineLength = dpToPx(100);
        midLineLength = dpToPx(60);
        shortLineLength = dpToPx(40);
        textHeight = dpToPx(40);
        // Each attribute falls back to the default just set, except the four range values, which
        // fall back to 0, 0, 100 and 0.1.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        fadeEnabled = ta.getBoolean(R.styleable.RulerView_rv_line_fade, fadeEnabled);
        lineSpacing = ta.getDimension(R.styleable.RulerView_rv_line_space, lineSpacing);
        lineWidth = ta.getDimension(R.styleable.RulerView_rv_line_width, lineWidth);
        longLineLength = ta.getDimension(R.styleable.RulerView_rv_line_length_long, longLineLength);
        midLineLength = ta.getDimension(R.styleable.RulerView_rv_line_length_mid, midLineLength);
        shortLineLength = ta.getDimension(R.styleable.RulerView_rv_line_length_short, shortLineLength);
        lineColor = ta.getColor(R.styleable.RulerView_rv_line_color, lineColor);
        textSize = ta.getDimension(R.styleable.RulerView_rv_text_size, textSize);
        textColor = ta.getColor(R.styleable.RulerView_rv_text_color, textColor);
        textOffset = ta.getDimension(R.styleable.RulerView_rv_text_offset, textOffset);
        value = ta.getFloat(R.styleable.RulerView_rv_current_value, 0);
        minValue = ta.getFloat(R.styleable.RulerView_rv_min_value, 0);
        maxValue = ta.getFloat(R.styleable.RulerView_rv_max_value, 100f);
        step = ta.getFloat(R.styleable.RulerView_rv_step, 0.1f);
        ta.recycle();

        minFlingVelocity = ViewConfiguration.get(getContext())
                .getScaledMinimumFlingVelocity();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // Replaces the dp default assigned above with the measured font height.
        textHeight = measureTextHeight(textPaint);  // 文本测量高度

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);
    }

    private float measureTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent positive, so the difference is the full line height.
        return fm.descent - fm.ascent;
    }

    /**
     * Example: currentValue 60, minValue 50, maxValue 100, step 1 gives stored step 10, tickCount
     * (1000 - 500) / 10 + 1 = 51, minOffset -50 * lineSpacing and offset (50 - 60) / 10 *
     * lineSpacing * 10 = -10 * lineSpacing, which puts the tick for 60 under the centre.
     */
    public void setRange(final float currentValue, final float minValue, final float maxValue, final float step) {
        this.value = currentValue;
        this.maxValue = maxValue;
        this.minValue = minValue;
        // Kept scaled by ten as a whole number; drawing and snapping divide by 10 to get back the
        // value per tick.
        this.step = (int) (step * 10);
        this.tickCount = (int) ((this.maxValue * 10 - this.minValue * 10) / this.step) + 1;
        this.minOffset = (int) (-(this.tickCount - 1) * this.lineSpacing);
        this.offset = (this.minValue - this.value) / this.step * lineSpacing * 10;
        invalidate();
        setVisibility(View.VISIBLE);
    }

    public void setOnValueChangeListener(RulerValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored, so the last non-zero size stays in use.
        if (w > 0 && h > 0) {
            viewWidth = w;
            viewHeight = h;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 中间线的横坐标
        float startX = viewWidth / 2;
        int alpha = 0;
        for (int k = 0; k < tickCount; k++) {
            // offset + k*lineSpacing 代表每条线相对中间线的距离
            float x = startX + offset + k * lineSpacing;
            if (x < 0 || x > viewWidth) { //只绘制可见的线
                continue;
            }
            // 长线、中线、短线，以及各自的起始点
            float stopY;
            // Ticks are counted from minValue: every tenth is long and labelled, and every other
            // fifth is mid-length.
            int mod = k % 10;
            if (mod == 0) { // long line 长线
                stopY = longLineLength;
            } else if (k % 5 == 0) {
                stopY = midLineLength;
            } else {
                stopY = shortLineLength;
            }

            //设置透明度颜色渐变
            if (fadeEnabled) {
                // fraction is 1 at the centre and 0 at either edge; squaring it dims faster, e.g.
                // halfway out fraction 0.5 gives alpha 63.
                float fraction = 1 - Math.abs(x - startX) / startX;
                alpha = (int) (255 * fraction * fraction);
                linePaint.setAlpha(alpha);
            }
            // 绘制刻度线
            canvas.drawLine(x, 0, x, stopY, linePaint);

            if (mod == 0) { // 绘制刻度尺上的数字
                // k * step / 10 is k ticks of the real step; with step 0.1 (stored as 1) the label
                // at k = 10 is minValue + 1, truncated to int.
                int textNum = (int) (minValue + k * step / 10.0f);
                String text = String.valueOf(textNum);
                // 设置透明度
                if (fadeEnabled)
                    textPaint.setAlpha(alpha);
                // Centred on the tick, with the baseline textOffset plus one text height below the
                // line's end, so the glyphs clear the line.
                canvas.drawText(text, x - textPaint.measureText(text) / 2,
                        stopY + textOffset + textHeight, textPaint);
            }
        }
    }

    //手势识别
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        //初始化速度追踪
        if (velocityTracker == null) {
            // Obtained once and reused across gestures; every event is added so that the release
            // velocity covers the whole drag.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling, so the finger takes over from the Scroller.
                scroller.forceFinished(true);
                lastX = x;
                deltaX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = lastX - x;
                updateOffset();//用于实时移动
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                deltaX = lastX - x;
                // finishScroll runs first so that the value is snapped and lastX is reset to 0
                // before the fling starts at x 0.
                finishScroll();
                startFling();
                // Returning here skips the lastX update below, leaving it at 0 for computeScroll.
                return false;
        }
        lastX = x;
        return true;
    }

    /**
     * 开始滑动
     */
    private void startFling() {
        // Velocity is in pixels per second; the fling bounds are unlimited because updateOffset
        // clamps offset and stops the Scroller at either end.
        velocityTracker.computeCurrentVelocity(1000);
        float xVelocity = velocityTracker.getXVelocity();
        if (Math.abs(xVelocity) > minFlingVelocity) {
            int maxX = Integer.MAX_VALUE;
            int minX = Integer.MIN_VALUE;
            int startX = 0;
            scroller.fling(startX, 0, (int) xVelocity, 0, minX, maxX, 0, 0);
        }
    }

    /**
     * 完成滑动事件
     */
    private void finishScroll() {
        // Clamps, then snaps. Example: with lineSpacing 50 and offset -260, index is round(5.2) =
        // 5, value is minValue + 5 * step / 10, and offset is rebuilt as -250 so that tick sits
        // exactly under the centre.
        offset = offset - deltaX;
        if (offset <= minOffset) {
            offset = minOffset;
        } else if (offset >= 0) {
            offset = 0;
        }
        lastX = 0;
        deltaX = 0;
        int index = Math.round(Math.abs(offset) * 1.0f / lineSpacing);
        float rate = index * step / 10.f;
        value = minValue + rate;
        offset = (minValue - value) * 10 / step * lineSpacing;
        notifyValueChanged();
        postInvalidate();
    }

    /**
     * Updates the offset while dragging.
     */
    private void updateOffset() {
        // Reaching either end zeroes deltaX and stops the Scroller, so a fling ends at the bound.
        // value follows the nearest tick, but offset is left unsnapped so the ruler tracks the
        // finger smoothly.
        offset = offset - deltaX;
        if (offset <= minOffset) {
            offset = minOffset;
            deltaX = 0;
            scroller.forceFinished(true);
        } else if (offset >= 0) {
            offset = 0;
            deltaX = 0;
            scroller.forceFinished(true);
        }

        int index = Math.round(Math.abs(offset) * 1.0f / lineSpacing);
        float rate = index * step / 10.f;
        value = minValue + rate;
        notifyValueChanged();
        postInvalidate();
    }

    private void notifyValueChanged() {
        // The listener is optional and is called on every move, so it can receive the same value
        // many times in a row.
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(value);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        //滚动进行中时,更改offset,并刷新界面
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrX() == scroller.getFinalX()) {
                deltaX = lastX - scroller.getCurrX();
                finishScroll();
            } else {
                int x = scroller.getCurrX();
                deltaX = lastX - x;
                updateOffset();
                lastX = x;
            }
        }
    }

    /**
     * Uses the system display density, not the view's context; e.g. 25 dp at density 2.75 is
     * 68.75, plus 0.5 gives 69.
     */
    public static int dpToPx(float dp) {
        // Applies the screen density and rounds to the nearest whole number.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public interface RulerValueChangeListener {
        /**
         * Receives the tick value nearest the centre, both while dragging and after snapping.
         */
        void onValueChanged(float value);
    }
}
