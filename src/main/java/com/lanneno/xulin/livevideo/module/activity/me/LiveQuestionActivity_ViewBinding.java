/*
 * Connects the seven topic rows in LiveQuestionActivity's layout to its onViewClicked. The
 * constructor finds each row by id, keeps it in a field, and sets a debouncing click listener that
 * forwards the tapped view. unbind may run only once: it removes the seven listeners and then
 * calls the base unbind. The activity has no view fields to clear.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class LiveQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveQuestionActivity target;

  /**
   * The row views are kept only so unbind can detach their listeners.
   */
  private View interactiveView;

  private View anchorStatusView;

  private View attentionView;

  private View historyView;

  private View loginOutView;

  private View laheView;

  private View photoView;

  @UiThread
  public LiveQuestionActivity_ViewBinding(final LiveQuestionActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a renamed or removed row
    // fails when the page binds.
    view = Utils.findRequiredView(source, R.id.activity_live_question_cl_interactive, "method 'onViewClicked'");
    interactiveView = view;
    // The debouncing listener ignores a second click that lands while the first is still being
    // handled, which keeps a double tap from opening the details page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_live_question_cl_attention, "method 'onViewClicked'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_live_question_cl_history, "method 'onViewClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_live_question_cl_login_out, "method 'onViewClicked'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_live_question_cl_lahe, "method 'onViewClicked'");
    laheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_live_question_cl_photo, "method 'onViewClicked'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_live_question_cl_anchor_status, "method 'onViewClicked'");
    anchorStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is needed because no activity fields are cleared. Setting target to
    // null first makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures the activity, so removing the listeners drops the views' references
    // to it.
    interactiveView.setOnClickListener(null);
    interactiveView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    laheView.setOnClickListener(null);
    laheView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    anchorStatusView.setOnClickListener(null);
    anchorStatusView = null;

    // The base class bindings are released after this class's own listeners.
    super.unbind();
  }
}
