/*
 * Binds FeedbackActivity's layout views to its fields and sends clicks on the reason text and the
 * submit button to onViewClicked. unbind reverses this by clearing the fields and detaching both
 * listeners.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View questionView;

  private View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_feedback_tv_question, "field 'activityFeedbackTvQuestion' and method 'onViewClicked'");
    target.activityFeedbackTvQuestion = Utils.castView(view, R.id.activity_feedback_tv_question, "field 'activityFeedbackTvQuestion'", TextView.class);
    questionView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, which helps
    // keep a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_feedback_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edInputProblem = Utils.findRequiredViewAsType(source, R.id.activity_feedback_ed_input_problem, "field 'edInputProblem'", EditText.class);
    target.edInputPhone = Utils.findRequiredViewAsType(source, R.id.activity_feedback_ed_input_phone, "field 'edInputPhone'", EditText.class);
    // The submit button has no field of its own and is kept only in submitView for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_feedback_btn, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind fails fast because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityFeedbackTvQuestion = null;
    target.recyclerView = null;
    target.edInputProblem = null;
    target.edInputPhone = null;

    questionView.setOnClickListener(null);
    questionView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
