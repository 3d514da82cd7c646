/*
 * Gives fragments a layout that is inflated once and then kept, the same init hooks as the
 * activity base, a loading dialog, toast and network helpers, and ImmersionBar status bar
 * handling. onCreateView builds the view and runs initInjector, initViews, initData and then
 * initStatusBar only on the first call; later calls return the cached view. Fragment lifecycle
 * events are forwarded to a SimpleImmersionProxy, which works with immersionBarEnabled and
 * initImmersionBar.
 */
package com.lanneno.xulin.livevideo.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.NetworkUtils;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * T is the presenter type. presenter is only read here, in the loading dialog's dismiss handler.
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment implements com.gyf.immersionbar.components.SimpleImmersionOwner, BaseView {
    View rootView;
    protected Toolbar toolbar;
    // 沉浸式状态栏代理类
    private com.gyf.immersionbar.components.SimpleImmersionProxy immersionBarDelegate = new com.gyf.immersionbar.components.SimpleImmersionProxy(this);
    protected T presenter;
    AVLoadingIndicatorView loadingIndicator;
    public StyledDialog loadingDialog;

    protected View statusBarView;

    /**
     * Becomes true the first time the fragment is both visible to the user and has a view, and is
     * never reset.
     */
    private boolean hasLoaded = false;

    /**
     * 布局资源ID
     */
    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initInjector();

    /**
     * 初始化view
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 逻辑流程
     */
    protected abstract void initData();

    /**
     * 添加Fragment语言资源包
     */
    @Override
    public void onAttach(Context context) {
        // Wraps the context given to the fragment so it resolves resources in the selected
        // language.
        super.onAttach(com.finddreams.languagelib.MultiLanguageUtil.attachBaseContext(context));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built and the init hooks run only once per fragment instance. Later passes
        // reuse rootView.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            // statusBarView and toolbar are null when the layout lacks status_bar_view or
            // toolbar1. initStatusBar picks whichever one exists.
            statusBarView = rootView.findViewById(R.id.status_bar_view);
            toolbar = rootView.findViewById(R.id.toolbar1);
            initInjector();//初始化Dagger2注入
            initViews(savedInstanceState);//初始化控件
            initData();//初始化数据
            initStatusBar();
        }
        // A reused view may still be attached to its old container, and a view that has a parent
        // cannot be added to another, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The proxy receives each of these lifecycle callbacks so it can decide when to apply the
        // immersion bar.
        immersionBarDelegate.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && rootView != null && !hasLoaded) {
            hasLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionBarDelegate.setUserVisibleHint(isVisibleToUser);

        // Covers the hint turning visible after the view exists. A hint that arrives before
        // onCreateView is handled in onActivityCreated instead.
        if (isVisibleToUser && isVisible() && rootView != null && !hasLoaded) {
            hasLoaded = true;
        } else {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * 共用部位：进度条,网络,绑定
     */

    @Override
    public void showLoading() {
        // Each call dismisses any visible dialog and builds a new one. The activity, by contrast,
        // reuses a dialog that is showing.
        hideLoading();
        loadingDialog = null;
        if (loadingDialog == null) {
            loadingDialog = new StyledDialog(getActivity(), R.style.Translucent_NoTitle);
            View loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_loading, null);
            loadingIndicator = loadingView.findViewById(R.id.indicator);
            loadingDialog.setContentView(loadingView);
            loadingDialog.setOnKeyListener((dialog, keyCode, event) -> onLoadingKey(dialog, keyCode, event));
            loadingDialog.setOnDismissListener(dialogInterface -> onLoadingDismiss(dialogInterface));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                loadingDialog.create();
            }
            loadingIndicator.show();
        }
        loadingDialog.setCancelable(false);//用户不能点击取消
        // getActivity() must be non-null here, so this may only be called while the fragment is
        // attached.
        if (loadingDialog != null
                && !this.getActivity().isFinishing()
                && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Any key, back included, closes the non-cancelable dialog. Returning false leaves the key
     * event unconsumed.
     */
    private boolean onLoadingKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        loadingDialog.dismiss();
        return false;
    }

    private void onLoadingDismiss(DialogInterface dialogInterface) {
        if (presenter != null) {
            bindToLife();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingIndicator.hide();
            loadingDialog.dismiss();
        }
    }

    protected AppComponent getAppComponent() {
        return XLApplication.getAppComponent();
    }

    /**
     * Toast提示(success,error,normal)
     */
    public void showSuccessIconToast(Context mContext, String mString) {
        es.dmoral.toasty.Toasty.success(mContext, mString, Toast.LENGTH_SHORT, true).show();
    }

    public void showErrorIconToast(Context mContext, String mString) {
        es.dmoral.toasty.Toasty.error(mContext, mString, Toast.LENGTH_SHORT, true).show();
    }

    public void showNormalIconToast(Context mContext, String mString) {
        es.dmoral.toasty.Toasty.normal(mContext, mString).show();
    }

    /**
     * 检查网络是否可用
     */
    @Override
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(getActivity());
    }

    @Override
    public <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    /**
     * 是否使用沉浸式,子类复写此方法来决定是否使用沉浸式，true 表示使用，false 表示不使用,默认使用
     */
    @Override
    public boolean immersionBarEnabled() {
        // Subclasses return false to stop the proxy from applying the immersion bar for this
        // fragment.
        return true;
    }


    @Override
    public void initImmersionBar() {
        // keyboardEnable lets ImmersionBar adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionBarDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionBarDelegate.onConfigurationChanged(newConfig);
    }

    private void initStatusBar() {
        // A dedicated status bar placeholder view is used first; otherwise the toolbar is padded
        // as the title bar.
        if (statusBarView != null)
            ImmersionBar.setStatusBarView(this, statusBarView);
        else ImmersionBar.setTitleBar(this, toolbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionBarDelegate.onDestroy();
    }

}
