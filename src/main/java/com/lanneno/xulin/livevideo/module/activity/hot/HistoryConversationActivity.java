/*
 * Screen with a titled layout, styled system bars and an injected HistoryConversationPresenter. It
 * implements WelfarePhotoView2 so that the presenter can report to it, and errors appear as a
 * toast. On destroy, the presenter's subscriptions are cleared before the activity is removed from
 * the application's list.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.WelfarePhotoInfo;
import com.lanneno.xulin.livevideo.component.HistoryConversationComponent;
import com.lanneno.xulin.livevideo.di.HistoryConversationModule;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.HistoryConversationPresenter;
import com.lanneno.xulin.livevideo.module.view.WelfarePhotoView2;

import java.util.List;

public class HistoryConversationActivity extends BaseActivity<HistoryConversationPresenter> implements WelfarePhotoView2 {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_conversation;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title text comes from a string resource.
        setTitle(getResources().getString(R.string.hot_page_top_title4));
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text and dark navigation icons over a navigation bar tinted with
        // login_color.
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                navigationBarColor(R.color.login_color).
                navigationBarDarkIcon(true).
                init();
    }

    @Override
    protected void initInjector() {
        // Builds the component from the app-wide component and a module bound to this activity,
        // then fills the injected mPresenter.
        HistoryConversationComponent.builder().appComponent(getAppComponent())
                .historyConversationModule(new HistoryConversationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and before the activity leaves the application's list.
        mPresenter.clearSubscriptions();
        XLApplication.getInstance().removeActivity(this);
    }

    @Override
    public void showWelfarePhotos(HttpResult<List<WelfarePhotoInfo>> beanHttpResult) {

    }

}
