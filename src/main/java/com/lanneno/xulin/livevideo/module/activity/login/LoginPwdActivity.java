/*
 * Sets up a password-login screen. It shows its layout with a close icon on the left of the
 * toolbar, and gives a white toolbar, white status and navigation bars, and dark navigation icons.
 * Errors appear as error-icon toasts, and when the screen is destroyed it is removed from the
 * application's activity list.
 */
package com.lanneno.xulin.livevideo.module.activity.login;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

public class LoginPwdActivity extends BaseActivity  {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setLeftImage(R.drawable.image_close_icon);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is painted white before ImmersionBar fits it to the transparent status bar,
        // so the toolbar and the bar area above it show the same colour.
        toolbar.setBackgroundColor(getResources().getColor(R.color.white_color));
        ImmersionBar.with(this)
        .titleBar(toolbar, false)
        .transparentStatusBar()
        .statusBarColor(R.color.white_color)
        .navigationBarColor(R.color.white_color)
        .navigationBarDarkIcon(true)
        .init();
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
