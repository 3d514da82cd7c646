/*
 * Attaches debounced click listeners to the settings layout's account, language and about rows,
 * each calling SettingActivity.onViewClicked. Each view is kept so unbind can detach its listener.
 * No activity fields are filled, because the rows serve only as click targets.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

/**
 * @desc: 设置界面
 */
public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * The three stored views exist only so unbind can remove their listeners.
   */
  private View viewAccount;

  private View viewLanguage;

  private View viewAbout;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookup: construction throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.activity_setting_cl_account, "method 'onViewClicked'");
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_cl_language, "method 'onViewClicked'");
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_cl_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;

    super.unbind();
  }
}
