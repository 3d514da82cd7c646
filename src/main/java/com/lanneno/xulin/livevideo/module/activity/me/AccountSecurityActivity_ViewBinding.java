/*
 * Wires the password and phone rows of the account security screen to the target's onViewClicked,
 * on top of the base binding, and undoes this in unbind, which must run once after construction.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

/**
 * @desc: 帐号安全. Click bindings only.
 */
public class AccountSecurityActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared first in unbind; a null target means the bindings were already released, so a second
   * unbind throws.
   */
  private AccountSecurityActivity target;

  private View viewPassword;

  private View viewPhone;

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_account_security_cl_password, "method 'onViewClicked'");
    viewPassword = view;
    // The debouncing listener ignores a second tap that arrives while a click is still being
    // handled, so onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_security_cl_phone, "method 'onViewClicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before super.unbind so neither view keeps a reference back to the
    // target.
    viewPassword.setOnClickListener(null);
    viewPassword = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;

    super.unbind();
  }
}
