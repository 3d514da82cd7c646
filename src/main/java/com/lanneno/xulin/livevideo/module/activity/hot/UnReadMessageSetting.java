/*
 * Activity that inflates activity_un_read_message_setting and sets its title from a string
 * resource, with no data loading. Errors are shown as icon toasts, and onDestroy removes it from
 * the application's activity list.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.os.Bundle;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

/**
 * @ClassName: UnReadMessageSetting
 * @Description: 未读消息设置
 */
public class UnReadMessageSetting extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_read_message_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_un_read_message_setting_tv_unread_setting));
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String description) {
        showErrorIconToast(XLApplication.getInstance(), description);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }
}
