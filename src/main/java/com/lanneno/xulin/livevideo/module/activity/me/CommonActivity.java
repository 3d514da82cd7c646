/*
 * A settings screen that shows the cache size, clears the cache on request and opens sub-screens
 * for notifications, the blacklist, anchor fees and language. The fee row is shown only to users
 * whose stored utype is 2 or 3. Clearing the cache runs on the click and reports its result
 * through a Handler message posted one second later. That message updates the size label and hides
 * the loading indicator.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.widget.customview.CacheUtils;

public class CommonActivity extends BaseActivity {

    @BindView(R.id.activity_personal_info_tv_clear_cache_value)
    TextView tvClearCacheValue;
    @BindView(R.id.activity_common_cl_money)
    ConstraintLayout mLayoutMoney;
    UserInfo userInfo;

    /**
     * what 1 means clearing succeeded and sets the label to a fixed "0.0KB" instead of measuring
     * again; what 2 means it failed and only hides the loading indicator.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tvClearCacheValue.setText("0.0KB");
                    hideLoading();
                    break;
                case 2:
                    hideLoading();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_setting_tv_common));
        // The stored user must be present; if it is null, the check below throws a
        // NullPointerException.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");

        // Only utype 2 or 3 sees the anchor charges row; every other value hides it.
        if (userInfo.getUtype() == 3 || userInfo.getUtype() == 2) {
            mLayoutMoney.setVisibility(View.VISIBLE);
        } else {
            mLayoutMoney.setVisibility(View.GONE);
        }

    }

    /**
     * Nothing is injected here, so this activity gets no presenter from this method.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData() {
        try {
            // If measuring fails, the label keeps its layout text and the stack trace is printed.
            tvClearCacheValue.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }


    @OnClick({R.id.activity_common_cl_notice, R.id.activity_common_cl_lahe, R.id.activity_common_cl_clear_cache, R.id.activity_common_cl_money,
            R.id.activity_common_cl_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_common_cl_notice: // 消息通知
                startActivity(new Intent(this, PushNotificationActivity.class));
                break;
            case R.id.activity_common_cl_lahe: // 拉黑管理
                startActivity(new Intent(this, BlacklistManagementActivity.class));
                break;
            case R.id.activity_common_cl_clear_cache: // 清除缓存
                // The cache is cleared right away on the click; only the result is delayed.
                Message message = new Message();
                showLoading();
                try {
                    CacheUtils.clearCache(this);
                    message.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 2;
                }
                // The one-second delay keeps the loading indicator visible for at least that long
                // before the Handler hides it.
                handler.sendMessageDelayed(message, 1000);
                break;
            case R.id.activity_common_cl_money: // 主播收费设置
                startActivity(new Intent(this, AnchorChargesActivity.class));
                break;
            case R.id.activity_common_cl_language: // 语言设置
                startActivity(new Intent(this, LanguageActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the application's activity list once it is destroyed.
        XLApplication.getInstance().removeActivity(this);
    }
}
