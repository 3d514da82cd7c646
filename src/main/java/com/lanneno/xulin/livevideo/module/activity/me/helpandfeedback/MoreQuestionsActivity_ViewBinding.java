/*
 * Binds the three more-question rows to MoreQuestionsActivity.onViewClicked and clears those
 * bindings on unbind. The rows are looked up in the source view in the order photo, charges,
 * achievement, and each is kept in a field so unbind can detach its listener. All three forward
 * the clicked view, and the activity tells them apart by id.
 */
package com.lanneno.xulin.livevideo.module.activity.me.helpandfeedback;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class MoreQuestionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MoreQuestionsActivity target;

    private View viewPhoto;
    private View viewCharges;
    private View viewAchievement;

    @UiThread
    public MoreQuestionsActivity_ViewBinding(final MoreQuestionsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout lacks this id; the quoted text names the bound method in that
        // error.
        view = Utils.findRequiredView(source, R.id.activity_more_question_cl_photo, "method 'onViewClicked'");
        viewPhoto = view;
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_more_question_cl_charges, "method 'onViewClicked'");
        viewCharges = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_more_question_cl_achievement, "method 'onViewClicked'");
        viewAchievement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewPhoto.setOnClickListener(null);
        viewPhoto = null;
        viewCharges.setOnClickListener(null);
        viewCharges = null;
        viewAchievement.setOnClickListener(null);
        viewAchievement = null;

        // The base unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
