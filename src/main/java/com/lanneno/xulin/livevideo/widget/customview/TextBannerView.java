/*
 * Rotates user names through a ViewFlipper on a timer. The constructor reads styling from XML
 * attributes, adds the flipper as the only child and schedules FlipRunnable. setDatas rebuilds one
 * TextView per UserOnlineBean, and each flip loads the configured in and out animations and shows
 * the next child. The running and detached flags gate the timer, and window attach and detach
 * restart and stop it. A tap on the flipper reports the displayed child's entry to the listener.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.AnimRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserOnlineBean;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import java.util.List;

public class TextBannerView extends RelativeLayout {
    private ViewFlipper flipper;

    /**
     * Milliseconds before the first flip; later flips wait interval plus duration.
     */
    private int interval = 3000;

    private int textColor = Color.BLACK;
    /**
     * Passed to TextView.setTextSize, which reads it as sp.
     */
    private int textSize = 16;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    private boolean singleLine = false;

    private boolean hasAnimDirection = false;
    private int animDirection = 0;
    @AnimRes
    private int inAnimRes = R.anim.anim_right_in;
    @AnimRes
    private int outAnimRes = R.anim.anim_left_out;

    private boolean hasDuration = false;
    private int duration = 1500;

    /**
     * Holds the raw attribute value only until initAttributes maps it to Paint flags.
     */
    private int paintFlags = -1;

    private int typefaceStyle = Typeface.NORMAL;

    /**
     * running keeps the runnable from being posted twice; detached keeps startFlipping from
     * scheduling while the view is off the window.
     */
    private boolean running;
    private boolean detached;

    private BannerItemClickListener itemClickListener;
    private List<UserOnlineBean> datas;

    /**
     * A single instance, so removeCallbacks in stopFlipping can cancel the pending post.
     */
    private FlipRunnable flipRunnable = new FlipRunnable();

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }


    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // attributes are read by their index within R.styleable.TextBannerViewStyle
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextBannerViewStyle, defStyleAttr, 0);
        interval = attributes.getInteger(R.styleable.TextBannerViewStyle_setInterval, interval);
        singleLine = attributes.getBoolean(R.styleable.TextBannerViewStyle_setSingleLine, false);
        textColor = attributes.getColor(R.styleable.TextBannerViewStyle_setTextColor, textColor);
        if (attributes.hasValue(R.styleable.TextBannerViewStyle_setTextSize)) {
            // The dimension arrives in pixels and is converted to sp because fillTextView sets it
            // as sp; the int cast drops any fraction before conversion.
            textSize = (int) attributes.getDimension(R.styleable.TextBannerViewStyle_setTextSize, textSize);
            textSize = DateUtils.pxToSp(context, textSize);
        }

        final int gravityStart = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        final int gravityCenter = Gravity.CENTER;
        final int gravityEnd = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        // 0 is start, 1 center and 2 end; any other value keeps the field's default, which is the
        // start gravity.
        switch (attributes.getInt(R.styleable.TextBannerViewStyle_setGravity, 0)) {
            case 0:
                gravity = gravityStart;
                break;
            case 1:
                gravity = gravityCenter;
                break;
            case 2:
                gravity = gravityEnd;
                break;
            default:
                break;
        }

        hasDuration = attributes.hasValue(R.styleable.TextBannerViewStyle_setAnimDuration);
        duration = attributes.getInt(R.styleable.TextBannerViewStyle_setAnimDuration, duration);

        hasAnimDirection = attributes.hasValue(R.styleable.TextBannerViewStyle_setDirection);
        // Without the attribute the default pair is kept. 0 pairs anim_bottom_in with
        // anim_top_out, 1 pairs anim_top_in with anim_bottom_out, 2 keeps the default pair and 3
        // pairs anim_left_in with anim_right_out. Unknown values leave the default pair.
        animDirection = attributes.getInt(R.styleable.TextBannerViewStyle_setDirection, animDirection);
        if (!hasAnimDirection) {
            inAnimRes = R.anim.anim_right_in;
            outAnimRes = R.anim.anim_left_out;
        } else {
            switch (animDirection) {
                case 0: {
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                }
                case 1: {
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                }
                case 2: {
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                }
                case 3: {
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
                }
                default:
                    break;
            }
        }

        paintFlags = attributes.getInt(R.styleable.TextBannerViewStyle_setFlags, paintFlags);
        // 0 adds strike-through and 1 adds underline; any other value, including the unset default
        // of -1, gives anti-aliasing alone.
        switch (paintFlags) {
            case 0:
                paintFlags = Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG;
                break;
            case 1:
                paintFlags = Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG;
                break;
            default:
                paintFlags = Paint.ANTI_ALIAS_FLAG;
                break;
        }
        typefaceStyle = attributes.getInt(R.styleable.TextBannerViewStyle_setTypeface, Typeface.NORMAL);
        // The typeface value is already copied into a field, so the switch below does not touch
        // the recycled array.
        attributes.recycle();
        // 1, 2 and 3 map to bold, italic and bold italic; 0 and any other value pass through
        // unchanged, 0 being Typeface.NORMAL.
        switch (typefaceStyle) {
            case 1:
                typefaceStyle = Typeface.BOLD;
                break;
            case 2:
                typefaceStyle = Typeface.ITALIC;
                break;
            case 3:
                typefaceStyle = Typeface.BOLD_ITALIC;
                break;
        }
        flipper = new ViewFlipper(getContext());
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flipper.setLayoutParams(layoutParams);
        addView(flipper);
        // Scheduling starts in the constructor; detached is still false here, so the first flip is
        // posted even before attachment.
        startFlipping();

        flipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed child index equals the data index because setDatas adds each
                // TextView at its entry's position.
                int position = flipper.getDisplayedChild();
                if(itemClickListener!=null && DateUtils.isNotEmpty(datas)){
                    itemClickListener.onItemClick(datas.get(position), position);
                }
            }
        });
    }

    public void stopFlipping() {
        if (running) {
            removeCallbacks(flipRunnable);
            running = false;
        }
    }

    public void startFlipping() {
        // Both conditions make repeated calls post only once, and they prevent scheduling while
        // detached.
        if (!running && !detached) {
            running = true;
            postDelayed(flipRunnable, interval);
        }
    }

    private class FlipRunnable implements Runnable {

        @Override
        public void run() {
            // If running was cleared between posting and running, the loop ends here instead of
            // re-posting.
            if (running) {
                setAnimations(inAnimRes, outAnimRes);
                flipper.showNext();
                // The next flip waits interval plus duration so the animation finishes first: 3000
                // + 1500 = 4500 ms with the defaults.
                postDelayed(this, interval + duration);
            } else {
                stopFlipping();
            }
        }
    }

    private void setAnimations(@AnimRes int inAnimRes, @AnimRes int outAnimRes) {
        // Animations are reloaded on every flip, and their XML durations are replaced with
        // duration.
        Animation animation = AnimationUtils.loadAnimation(getContext(), inAnimRes);
        animation.setDuration(duration);
        flipper.setInAnimation(animation);

        animation = AnimationUtils.loadAnimation(getContext(), outAnimRes);
        animation.setDuration(duration);
        flipper.setOutAnimation(animation);
    }

    public void setDatas(List<UserOnlineBean> datas) {
        this.datas = datas;
        // Old children are always removed; a non-empty list adds one TextView per entry at the
        // same index.
        flipper.removeAllViews();
        if (DateUtils.isNotEmpty(this.datas)) {
            for (int i = 0; i < this.datas.size(); i++) {
                TextView textView = new TextView(getContext());
                fillTextView(textView, i);
                flipper.addView(textView, i);
            }
        }
    }

    private void fillTextView(TextView textView, int i) {
        // Only the user name is shown; the remaining calls copy the styling read from attributes.
        textView.setText(datas.get(i).getUserName());
        textView.setSingleLine(singleLine);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setGravity(gravity);
        textView.getPaint().setFlags(paintFlags);
        textView.setTypeface(null, typefaceStyle);
    }

    public void setItemOnClickListener(BannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // detached is set before stopping, so no later startFlipping call reschedules until the
        // view is reattached.
        detached = true;
        stopFlipping();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // Reattaching clears detached and resumes flipping from the child currently shown.
        startFlipping();
    }
}
