/*
 * Binds AboutUsActivity to its layout. The constructor looks up both text views and the two
 * clickable rows by id in the source view and attaches debounced listeners that call
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

/**
 * @desc: 关于我们
 */
public class AboutUsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind. A null value here marks the binding as already cleared.
   */
  private AboutUsActivity target;

  /**
   * Kept so unbind can detach the listener from the update row.
   */
  private View viewUpdate;

  private View viewStatement;

  /**
   * Must run on the UI thread, since it touches views and sets listeners.
   */
  @UiThread
  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout mismatch fails here rather than later.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.activity_about_us_tv_version, "field 'tvVersion'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.activity_about_us_tv_update, "field 'tvUpdate'", TextView.class);
    // Both rows route to the single onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.activity_about_us_cl_update, "method 'onViewClicked'");
    viewUpdate = view;
    // Debounced so that a rapid double tap does not run onViewClicked twice, which would trigger
    // two checks or open the store page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_about_us_cl_statement, "method 'onViewClicked'");
    viewStatement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvUpdate = null;

    // The anonymous listeners capture the activity, so they are detached before the view
    // references are dropped.
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewStatement.setOnClickListener(null);
    viewStatement = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
