/*
 * Connects the two gold-question rows to GoldQuestionActivity.onViewClicked and undoes that link
 * on unbind. The constructor looks up each row in the source view and keeps it in a field, so that
 * unbind can later detach its listener.
 */
package com.lanneno.xulin.livevideo.module.activity.me.helpandfeedback;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class GoldQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GoldQuestionActivity target;

    private View viewProportion;
    private View viewWithdraw;

    @UiThread
    public GoldQuestionActivity_ViewBinding(final GoldQuestionActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and this text is used in
        // that error message.
        view = Utils.findRequiredView(source, R.id.activity_gold_question_cl_proportion, "method 'onViewClicked'");
        viewProportion = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_gold_question_cl_withdraw, "method 'onViewClicked'");
        viewWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewProportion.setOnClickListener(null);
        viewProportion = null;
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;

        super.unbind();
    }
}
