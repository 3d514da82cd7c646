/*
 * Attaches a debounced click listener to each of the three question rows of AccountIssuesActivity,
 * each found by id in the source view. unbind detaches them. No fields of the activity are set, so
 * the binding holds only the target and the three row views.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

/**
 * Click bindings only; each row calls onViewClicked.
 */
public class AccountIssuesActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind. A null value means the bindings were cleared already.
   */
  private AccountIssuesActivity target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View gradeView;

  private View cacheView;

  private View loginView;

  @UiThread
  public AccountIssuesActivity_ViewBinding(final AccountIssuesActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so a missing row fails while binding.
    view = Utils.findRequiredView(source, R.id.activity_account_issues_cl_grade, "method 'onViewClicked'");
    gradeView = view;
    // The debounce stops a quick double tap from opening the details page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_issues_cl_cache, "method 'onViewClicked'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_issues_cl_login, "method 'onViewClicked'");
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
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners capture the activity, so each one is removed before its view reference is
    // dropped.
    gradeView.setOnClickListener(null);
    gradeView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
