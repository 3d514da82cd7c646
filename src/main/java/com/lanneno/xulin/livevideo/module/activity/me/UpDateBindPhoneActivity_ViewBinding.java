/*
 * Connects the next button in the bind-phone layout to UpDateBindPhoneActivity.onViewClicked
 * through a debounced listener, and removes that listener on unbind. The button is not stored in
 * any activity field; only this binding keeps it, for cleanup.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

/**
 * @desc: 修改绑定手机号
 */
public class UpDateBindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpDateBindPhoneActivity target;

  private View viewBtnNext;

  @UiThread
  public UpDateBindPhoneActivity_ViewBinding(final UpDateBindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookup: a missing id makes construction throw instead of leaving the button without
    // a handler.
    view = Utils.findRequiredView(source, R.id.activity_up_date_bind_phone_btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpDateBindPhoneActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is detached before the reference is dropped, so the view no longer retains the
    // activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    super.unbind();
  }
}
