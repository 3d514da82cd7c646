package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.ApkUpdateBean;
import com.lanneno.xulin.livevideo.di.AboutUsModule;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.AboutUsPresenter;
import com.lanneno.xulin.livevideo.module.view.ApkUpdateView;
import com.orhanobut.hawk.Hawk;

/**
 * @desc: 关于我们. Shows the installed version and checks the server for a newer one on opening;
 * the update row then opens the store listing, or checks again when there is nothing newer. The
 * statement row opens the statement page.
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements ApkUpdateView {
  @BindView(R.id.activity_about_us_tv_version)
  TextView tvVersion;
  @BindView(R.id.activity_about_us_tv_update)
  TextView tvUpdate;

  /** Set when the last check found a newer version (forcibly 1 or 2, as on the main screen). */
  private boolean hasNewVersion;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_about_us;
  }

  @Override
  protected void initInjector() {
    mPresenter = new AboutUsModule(AboutUsActivity.this).providePresenter(getAppComponent().getEventBus());
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setTitle(getResources().getString(R.string.activity_about_us_tv_about_us));
    tvVersion.setText(getResources().getString(R.string.activity_about_us_tv_version, getAppVersionName()));
  }

  @Override
  protected void initData() {
    mPresenter.attach(this);
  }

  @Override
  public void showApkUpdate(ApkUpdateBean bean) {
    hasNewVersion = bean != null && (bean.getForcibly() == 1 || bean.getForcibly() == 2);
    tvUpdate.setText(getResources().getString(hasNewVersion
        ? R.string.layout_upgrade_dialog_tv_discover_new_version : R.string.activity_about_us_tv_latest_version));
  }

  /**
   * The getters below are how the presenter reads its request values from this view: it sends
   * them as oldVersion, fcmRegisterToken, huaweiToken and chCode, the same values the main
   * screen sends.
   */
  @Override
  public String getAppVersionName() {
    try {
      return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  @Override
  public String getFCMToken() {
    return Hawk.get("fcm_token", "");
  }

  @Override
  public String getHuaWeiPushToken() {
    return Hawk.get("huawei_push_token", "");
  }

  @Override
  public String getChannelSource() {
    return Hawk.get("channel_name", "");
  }

  @OnClick({R.id.activity_about_us_cl_update, R.id.activity_about_us_cl_statement})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.activity_about_us_cl_update:
        if (hasNewVersion) {
          openStoreListing();
        } else {
          mPresenter.attach(this);
        }
        break;
      case R.id.activity_about_us_cl_statement:
        startActivity(new Intent(AboutUsActivity.this, StatementActivity.class));
        break;
    }
  }

  private void openStoreListing() {
    if (AppUtils.isAppInstalled("com.android.vending")) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
      intent.setPackage("com.android.vending");
      startActivity(intent);
    } else {
      showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.tv_install_google_play));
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
