/*
 * Binds HelpAndFeedbackActivity's views when constructed. It fills the recycleView field and
 * attaches a debouncing click listener to each of the four question rows, all forwarding to
 * onViewClicked. The row views are kept in fields only so that unbind can detach their listeners
 * and drop the references. unbind works once; a second call throws.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class HelpAndFeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpAndFeedbackActivity target;

  private View goldView;

  private View gradeView;

  private View cacheView;

  private View loginView;

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // RecyclerView, so a layout mismatch fails at bind time rather than on first use.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_help_and_feedback_recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_help_and_feedback_cl_gold, "method 'onViewClicked'");
    goldView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being dispatched, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_help_and_feedback_cl_grade, "method 'onViewClicked'");
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_help_and_feedback_cl_cache, "method 'onViewClicked'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_help_and_feedback_cl_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpAndFeedbackActivity target = this.target;
    // target is nulled just below, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    goldView.setOnClickListener(null);
    goldView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    // The base binding is released last, after this class's own views and listeners.
    super.unbind();
  }
}
