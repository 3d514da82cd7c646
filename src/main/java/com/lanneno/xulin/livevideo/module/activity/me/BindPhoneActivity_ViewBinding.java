/*
 * Attaches a debounced click listener to the submit button of BindPhoneActivity that forwards taps
 * to onViewClicked, and keeps the button in submitView so unbind can remove the listener. unbind
 * throws on a second call, then clears the listener before the base class unbinds.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindPhoneActivity target;

  private View submitView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_bind_phone_btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its reference to the activity before the view reference itself
    // is cleared.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
