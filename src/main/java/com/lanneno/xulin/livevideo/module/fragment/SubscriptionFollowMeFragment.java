/*
 * Second page of SubscriptionFragment's pager, created there with an empty first argument and the
 * tab title as the second. It only supplies its layout, sets up the immersive bars without a title
 * bar and shows errors as toasts. Its view, injection and data hooks are empty.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

/**
 * tab 2 for SubscriptionFragment 关注我的（粉丝）.
 */

public class SubscriptionFollowMeFragment extends BaseFragment  {
    private String firstParam;
    private String secondParam;

    /**
     * When SubscriptionFragment builds this page, param2 carries the tab title; onCreate reads
     * both values back from the arguments.
     */
    public static SubscriptionFollowMeFragment newInstance(String param1, String param2) {
        SubscriptionFollowMeFragment fragment = new SubscriptionFollowMeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription_follow_me;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initImmersionBar(){
        super.initImmersionBar();
        // No titleBar call is made here, unlike NewsFragment.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)               // 可以把状态栏文字设置为深色
                .navigationBarColor(R.color.white_color)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }
}
