/*
 * Shows the account-security menu and routes its two rows. The password row opens
 * PassWordModifyActivity or shows a toast, depending on the stored register type. The phone row
 * always opens BindPhoneActivity. No presenter is created, so the screen holds no state of its
 * own.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.orhanobut.hawk.Hawk;

/**
 * @desc: 帐号安全. Rows for changing the password and for the bound phone.
 */
public class AccountSecurityActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_account_security;
  }

  /**
   * Left empty because this screen builds no presenter, and neither click path needs one.
   */
  @Override
  protected void initInjector() {

  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setTitle(getResources().getString(R.string.activity_account_security_tv_account_security));
  }

  @Override
  protected void initData() {

  }

  @OnClick({R.id.activity_account_security_cl_password, R.id.activity_account_security_cl_phone})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.activity_account_security_cl_password:
        // As on the profile screen: only accounts registered here (register_type 1) have a
        // password to change; third-party sign-ins get a toast.
        int type = Hawk.get("register_type", 1);
        // Hawk returns 1 when register_type was never stored, so a missing value is treated as a
        // registered account and opens the password screen.
        if (type == 1) {
          startActivity(new Intent(AccountSecurityActivity.this, PassWordModifyActivity.class));
        } else {
          showErrorIconToast(XLApplication.getInstance(),
              getResources().getString(R.string.tv_three_party_modify_pwd_fail));
        }
        break;
      case R.id.activity_account_security_cl_phone:
        // No check precedes this row; it opens the phone screen for every register type.
        startActivity(new Intent(AccountSecurityActivity.this, BindPhoneActivity.class));
        break;
    }
  }

  /**
   * Uses the application instance as the toast context rather than this activity.
   */
  @Override
  public void showError(String errorMsg) {
    showErrorIconToast(XLApplication.getInstance(), errorMsg);
  }

  @Override
  protected void onDestroy() {
    // The base teardown runs first, and then this instance is passed to
    // XLApplication.removeActivity, as AboutUsActivity also does.
    super.onDestroy();
    XLApplication.getInstance().removeActivity(this);
  }
}
