/*
 * Settings screen that links to account security, about and language pages. It also shows a
 * success toast whenever a ReasonEvent arrives. initInjector builds a component with a
 * SettingModule for this activity and injects it. initData then subscribes through mPresenter, and
 * onDestroy clears the subscriptions before deregistering from XLApplication.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.SettingActivityComponent;
import com.lanneno.xulin.livevideo.di.SettingModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.WelfarePhotoInfo;
import com.lanneno.xulin.livevideo.event.ReasonEvent;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.presenter.ShareDialogContract;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.WelfarePhotoView;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * @desc: 设置界面
 */
public class SettingActivity extends BaseActivity<ShareDialogContract> implements WelfarePhotoView {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  protected void initInjector() {
    // The mPresenter used by initData and onDestroy comes from this injection.
    SettingActivityComponent
        .builder()
        .initialize(getAppComponent())
        .module(new SettingModule(SettingActivity.this))
        .build()
        .injectMembers(SettingActivity.this);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setTitle(getResources().getString(R.string.activity_setting_tv_setting));
  }

  @Override
  protected void initData() {
    // Each ReasonEvent delivered while subscribed is passed through onEvent to showSuccessMessage.
    mPresenter.subscribeEvent(ReasonEvent.class, new Consumer<ReasonEvent>() {

      @Override
      public void accept(ReasonEvent reasonEvent) throws Exception {
        onEvent(reasonEvent);
      }

      public void onEvent(ReasonEvent event) throws Exception {
        showSuccessMessage(event);
      }
    });
  }

  private void showSuccessMessage(ReasonEvent event) {
    // The event's reason text becomes the toast message.
    showSuccessIconToast(XLApplication.getInstance(), event.getReason());
  }

  /**
   * One handler serves all three rows and dispatches on the clicked view's id.
   */
  @OnClick({R.id.activity_setting_cl_account, R.id.activity_setting_cl_about, R.id.activity_setting_cl_language})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.activity_setting_cl_about:
        startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
        break;
      case R.id.activity_setting_cl_account:
        startActivity(new Intent(SettingActivity.this, AccountSecurityActivity.class));
        break;
      case R.id.activity_setting_cl_language:
        // The language row opens CommonActivity.
        startActivity(new Intent(SettingActivity.this, CommonActivity.class));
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
    // Clearing subscriptions here stops events from reaching this activity after it is destroyed.
    mPresenter.clearSubscriptions();
    XLApplication.getInstance().removeActivity(this);
  }

  @Override
  public void showWelfarePhotos(HttpResult<List<WelfarePhotoInfo>> result) {

  }
}
