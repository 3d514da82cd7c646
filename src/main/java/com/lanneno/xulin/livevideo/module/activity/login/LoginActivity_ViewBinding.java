/*
 * Connects LoginActivity to its layout: the constructor looks up each required view, stores it in
 * the activity's package-visible fields, and wires every clickable view to onViewClicked through a
 * DebouncingOnClickListener, which ignores a second click arriving right after the first. The
 * clickable views are also kept here so unbind can detach their listeners and clear every
 * reference. unbind may run once; a second call throws because target is already null.
 */
package com.lanneno.xulin.livevideo.module.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View googleView;

  private View huaweiView;

  private View facebookView;

  private View passwordDisplayView;

  private View submitView;

  private View registerView;

  private View forgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout change fails at bind time.
    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.activity_login_image_icon, "field 'mImageIcon'", ImageView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.activity_login_tv_description, "field 'mTvDescription'", TextView.class);
    target.mEdAccount = Utils.findRequiredViewAsType(source, R.id.activity_login_ed_phone, "field 'mEdAccount'", EditText.class);
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.activity_login_ed_password, "field 'mEdPassword'", EditText.class);
    // Views that are both a field and a click target are found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.activity_login_img_google, "field 'mImgGoogle' and method 'onViewClicked'");
    target.mImgGoogle = Utils.castView(view, R.id.activity_login_img_google, "field 'mImgGoogle'", ImageView.class);
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_img_huawei, "field 'mImgHuaWei' and method 'onViewClicked'");
    target.mImgHuaWei = Utils.castView(view, R.id.activity_login_img_huawei, "field 'mImgHuaWei'", ImageView.class);
    huaweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_img_facebook, "field 'mImgFaceBook' and method 'onViewClicked'");
    target.mImgFaceBook = Utils.castView(view, R.id.activity_login_img_facebook, "field 'mImgFaceBook'", ImageView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_ed_password_display, "field 'mImgPwdDisplay' and method 'onViewClicked'");
    target.mImgPwdDisplay = Utils.castView(view, R.id.activity_login_ed_password_display, "field 'mImgPwdDisplay'", ImageView.class);
    passwordDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit, register and forgot-password have no field in the activity; only their click
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.activity_login_btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_tv_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_tv_forget_password, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading target into a local first lets the check below reject a second unbind before
    // anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageIcon = null;
    target.mTvDescription = null;
    target.mEdAccount = null;
    target.mEdPassword = null;
    target.mImgGoogle = null;
    target.mImgHuaWei = null;
    target.mImgFaceBook = null;
    target.mImgPwdDisplay = null;

    // Removing the listeners keeps clicks from reaching an activity whose bindings are gone.
    googleView.setOnClickListener(null);
    googleView = null;
    huaweiView.setOnClickListener(null);
    huaweiView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    passwordDisplayView.setOnClickListener(null);
    passwordDisplayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
