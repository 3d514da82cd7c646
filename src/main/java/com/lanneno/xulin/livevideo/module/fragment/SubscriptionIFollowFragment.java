/*
 * Fragment for the follow tab that inflates fragment_subscription_ifollow, styles the system bars
 * and shows errors as an error toast; its view, data and injector hooks do nothing. newInstance
 * packs two strings into the argument Bundle and onCreate copies them back into mParam1 and
 * mParam2.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

/**
 *描述:关注
 */
public class SubscriptionIFollowFragment extends BaseFragment {

    private String mParam1;
    private String mParam2;
    public SubscriptionIFollowFragment() {
    }
    /**
     * Values go into the arguments Bundle rather than fields so Android can restore them when it
     * recreates the fragment.
     */
    public static SubscriptionIFollowFragment newInstance(String param1, String param2) {
        SubscriptionIFollowFragment fragment = new SubscriptionIFollowFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is built with the bare constructor, leaving both
        // fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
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
        return R.layout.fragment_subscription_ifollow;
    }

    @Override
    protected void initData() {

    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar text and dark navigation icons over a white navigation bar keep the
        // icons readable on a light background.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white_color)
                .navigationBarDarkIcon(true)
                .init();
    }
    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
