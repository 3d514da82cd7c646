/*
 * Scrolls a list of strings vertically through a TextSwitcher. setAnimTime installs the view
 * factory and the slide animations. setTextStillTime starts a Handler loop that shows the next
 * string at a fixed period. setTextList replaces the strings and restarts from the first, and taps
 * report the index of the string currently shown.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float textSize = 16f;//字体大小
    private int padding = 5;//文字周边的填充
    private int textColor = Color.WHITE;//文字颜色
    private int lineCount = 2;//文字行数
    /**
     * -1 means nothing has been shown yet; the shown entry is currentIndex modulo the list size.
     */
    private int currentIndex = -1; //当前文字联播到第几个

    private ArrayList<String> texts;//联播文字
    private Handler handler;
    private Context context;
    private TextItemClickListener itemClickListener;

    public VerticalTextview(Context context) {
        this(context, null);
        this.context=context;
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        texts = new ArrayList<String>();
    }


    public void setAnimTime(long animTime) {

        // setFactory creates the switcher's TextViews, so this must run before the handler's first
        // setText.
        setFactory(this);

        // animTime serves as both the duration in ms and the slide distance in pixels, so 500
        // moves the text 500 px over 500 ms.
        Animation in = new TranslateAnimation(0.0f, 0.0f, animTime, 0.0f);
        in.setDuration(animTime);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0.0f, 0.0f, 0.0f, -animTime);
        out.setDuration(animTime);
        out.setInterpolator(new AccelerateInterpolator());

        setInAnimation(in);
        setOutAnimation(out);


    }

    public void setTextStillTime(final long time) {

        if (handler != null) {
            // Pending messages of the previous handler are cleared so only one loop runs after a
            // repeat call.
            handler.removeCallbacksAndMessages(null);
        }

        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 0:
                        if (texts.size() > 0) {
                            // With three strings, currentIndex runs 0, 1, 2, 3 and the shown
                            // entries are 0, 1, 2, 0.
                            currentIndex++;
                            setText(texts.get(currentIndex % texts.size()));
                        }
                        // Rescheduled even when the list is empty, so text appears on the first
                        // tick after setTextList fills it.
                        handler.sendEmptyMessageDelayed(0, time);
                        break;
                    case 1:
                        // Message 1 stops the loop by dropping the pending tick.
                        handler.removeMessages(0);
                        break;

                }

            }

        };
        handler.sendEmptyMessage(0);

    }

    /**
     * 设置联播文字
     */
    public void setTextList(ArrayList<String> texts) {
        this.texts.clear();
        this.texts.addAll(texts);
        // Resetting to -1 makes the next tick show the first string.
        currentIndex=-1;
    }


    @Override
    public View makeView() {

        TextView tv = new TextView(context);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(textColor);
        tv.setTextSize(textSize);
        tv.setGravity(Gravity.BOTTOM);
        tv.setClickable(true);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    // No callback fires before the first string is shown or while the list is
                    // empty.
                    if(texts.size()>0 && currentIndex!=-1){
                        itemClickListener.onItemClick(currentIndex % texts.size());
                    }
                }
            }
        });
        return tv;
    }

    public void setOnItemClickListener(TextItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface TextItemClickListener{
        void onItemClick(int index);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loop is not restarted on reattach; setTextStillTime has to be called again.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

}
