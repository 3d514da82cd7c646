/*
 * An EditText that waits for a pause in typing before reporting its text. Each text change cancels
 * the pending searchRunnable and reposts it 800 ms later, so only the last change in a burst fires
 * it. The runnable passes the text to the listener only when it differs from lastText, and
 * detaching from the window drops any pending post.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.lanneno.xulin.livevideo.module.utils.CharSequenceUtils;

/**
 * 简单的搜索编辑框，监听用户输入的文字变化，
 * 用户停止输入0.8秒后，执行回调函数
 */

public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SearchTextChangeListener listener;

    public void setOnTextChangedListener(SearchTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Updated only when the listener is called, so text that is changed and then restored before
     * the runnable runs counts as unchanged.
     */
    private String lastText = "";   // 缓存上一次的查询文本

    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // With no listener set, lastText is not updated either.
            if (listener != null && !CharSequenceUtils.equals(lastText, getText().toString())) {
                lastText = getText().toString();
                listener.onTextChanged(lastText);
            }
        }
    };

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Remove-then-post restarts the timer: changes at 0, 300 and 500 ms fire the runnable
        // once, at 1300 ms.
        removeCallbacks(searchRunnable);
        postDelayed(searchRunnable, 800);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Prevents the runnable from running after the view leaves the window.
        removeCallbacks(searchRunnable);
    }

    public interface SearchTextChangeListener {
        /**
         * Called on the UI thread, through the view's post, with the full current text.
         */
        void onTextChanged(String text);
    }
}
