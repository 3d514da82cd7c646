/*
 * Connects the submit button of the second bind-phone layout to
 * UpDateBindPhoneTwoActivity.onViewClicked with a debounced listener. The view is held only here
 * so unbind can detach the listener. unbind may run once and calls the base binding last.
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
public class UpDateBindPhoneTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpDateBindPhoneTwoActivity target;

  private View viewBtnSubmit;

  @UiThread
  public UpDateBindPhoneTwoActivity_ViewBinding(final UpDateBindPhoneTwoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Construction throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.activity_up_date_bind_phone_two_btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    // Debouncing ignores a second click that arrives before the first has been processed, so
    // repeated quick taps produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpDateBindPhoneTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed first, so the view stops referencing the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    super.unbind();
  }
}
