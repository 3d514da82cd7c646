/*
 * Placeholder fragment for a news tab. It supplies its layout, configures the immersive status and
 * navigation bars and reports errors as toasts, and its view, injection and data hooks are empty.
 * newInstance stores two strings in its arguments, which onCreate copies into fields.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

public class NewsFragment extends BaseFragment {
    private String firstParam;
    private String secondParam;

    /**
     * Both strings go into the argument Bundle under param1 and param2, and onCreate reads them
     * back.
     */
    public static NewsFragment newInstance(String param1, String param2) {
        NewsFragment fragment = new NewsFragment();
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

    /**
     * No Dagger component is built here, unlike MeFragment and SubscriptionFragment.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initImmersionBar(){
        super.initImmersionBar();
        // toolbar comes from BaseFragment; the other calls match the dark-font, white-navigation
        // setup of the other fragments in this package.
        ImmersionBar.with(this)
                .titleBar(toolbar, false)   //解决状态栏和布局重叠问题
                .statusBarDarkFont(true) // 可以把状态栏文字设置为深色
                 .navigationBarColor(R.color.white_color)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
