/*
 * Second step of changing the bound phone number. It uses the same title as the first step, routes
 * the submit button's clicks to onViewClicked, and deregisters from XLApplication on destroy.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

/**
 * @desc: 修改绑定手机号
 */
public class UpDateBindPhoneTwoActivity extends BaseActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_up_date_bind_phone_two;
  }

  @Override
  protected void initInjector() {

  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    // Reuses the first step's title string.
    setTitle(getResources().getString(R.string.activity_up_date_bind_phone_tv_replace_bound_phone));
  }

  @Override
  protected void initData() {

  }

  @OnClick(R.id.activity_up_date_bind_phone_two_btn_submit)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.activity_up_date_bind_phone_two_btn_submit:
        break;
    }
  }

  @Override
  public void showError(String errorMsg) {
    showErrorIconToast(XLApplication.getInstance(), errorMsg);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    XLApplication.getInstance().removeActivity(this);
  }
}
