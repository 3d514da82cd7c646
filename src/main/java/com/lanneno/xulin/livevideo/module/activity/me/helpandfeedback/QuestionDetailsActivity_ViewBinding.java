/*
 * Binds the four display views into QuestionDetailsActivity fields and routes both feedback
 * layouts to onViewClicked, then reverses all of it on unbind. The field lookups check the view
 * type, so a layout whose id holds a different widget class fails at bind time. The two clickable
 * layouts are separate from the two image views; the activity changes an image's background when
 * its layout is tapped.
 */
package com.lanneno.xulin.livevideo.module.activity.me.helpandfeedback;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class QuestionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QuestionDetailsActivity target;

    private View viewNo;
    private View viewHave;

    @UiThread
    public QuestionDetailsActivity_ViewBinding(final QuestionDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.activityMoreQuestionDetailsImageNo = Utils.findRequiredViewAsType(source, R.id.activity_more_question_details_image_no, "field 'activityMoreQuestionDetailsImageNo'", ImageView.class);
        target.activityMoreQuestionDetailsImage = Utils.findRequiredViewAsType(source, R.id.activity_more_question_details_image, "field 'activityMoreQuestionDetailsImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_more_question_details_tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.activity_more_question_details_tv_title_content, "field 'tvTitleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_more_question_details_layout_no, "method 'onViewClicked'");
        viewNo = view;
        // The debouncing listener drops a click that arrives before a previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_more_question_details_layout_have, "method 'onViewClicked'");
        viewHave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the activity's fields can still be cleared after this.target is set
        // to null; a second unbind throws.
        QuestionDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityMoreQuestionDetailsImageNo = null;
        target.activityMoreQuestionDetailsImage = null;
        target.tvTitle = null;
        target.tvTitleContent = null;

        viewNo.setOnClickListener(null);
        viewNo = null;
        viewHave.setOnClickListener(null);
        viewHave = null;

        super.unbind();
    }
}
