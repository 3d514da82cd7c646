/*
 * Shows the phone-bound status screen with a button that opens UpDateBindPhoneActivity; there is
 * no presenter, so initInjector and initData stay empty and errors appear as a toast through
 * showError.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

public class BindPhoneActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_bind_phone_tv_phone_bound));
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData() {

    }

    //绑定手机
    @OnClick(R.id.activity_bind_phone_btn_submit)
    public void onViewClicked(View view) {
        // Only the submit button is bound to this method, so the id check passes for every click
        // it receives.
        if (view.getId() == R.id.activity_bind_phone_btn_submit) {
            // finish is not called, so this screen stays on the back stack beneath the next one.
            startActivity(new Intent(BindPhoneActivity.this, UpDateBindPhoneActivity.class));

        }
    }

    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }



}
