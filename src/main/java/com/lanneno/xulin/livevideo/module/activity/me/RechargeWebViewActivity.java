/*
 * Shows a recharge payment page in a WebView and turns its outcome into a local balance update.
 * initData reads the cached user from Hawk and reads the type, URL and amount from the launching
 * intent. It then configures the WebView and loads either a remote URL or an HTML string,
 * depending on the type. The outcome arrives by one of two paths: the page calls a JavaScript
 * bridge that stores an order number and asks the presenter for the status, which comes back
 * through showRechargeStatus, or PayWebViewClient matches the URLs of finished pages. Both success
 * paths add the amount to the cached user's balance, save it and post update events.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.RechargeWebViewComponentImpl;
import com.lanneno.xulin.livevideo.di.RechargeWebViewModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.NameEvent;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.WithdrawContract;
import com.lanneno.xulin.livevideo.module.view.ItemSelectView;

//充值
public class RechargeWebViewActivity extends BaseActivity<WithdrawContract> implements ItemSelectView {

    @BindView(R.id.activity_recharge_web_view_webview)
    WebView mWebView;
    @BindView(R.id.activity_recharge_web_view_progressBar)
    ProgressBar progressBar;

    /**
     * Cached user read from Hawk in initData; its recharge balance is raised and written back when
     * a recharge succeeds.
     */
    UserInfo userInfo;
    String rechargeUrl;
    String rechargeType;
    /**
     * Amount added to the balance on success; Bundle.getDouble yields 0.0 when the key is absent,
     * so a missing amount leaves the balance unchanged.
     */
    Double rechargeMoney;
    /**
     * Order number passed in by the page's bridge call and returned by getOrderNo; it stays empty
     * until the page makes that call.
     */
    String orderNo="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_web_view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_recharge_web_view_tv_pay));
    }

    @Override
    protected void initInjector() {
        RechargeWebViewComponentImpl.builder()
                .initialize(getAppComponent())
                .module(new RechargeWebViewModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initData() {
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
        // The launching intent must carry this bundle with recharge_type set, because both are
        // dereferenced without a null check.
        Bundle bundle = getIntent().getBundleExtra("bundle_recharge");
        rechargeType = bundle.getString("recharge_type");
        rechargeUrl = bundle.getString("recharge_url");
        rechargeMoney = bundle.getDouble("recharge_money");

        WebSettings webSetting = mWebView.getSettings();
        // JavaScript is needed both by the payment page and by the bridge object added at the end
        // of this method.
        webSetting.setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // A wide viewport with overview mode fits a desktop-width page to the screen; zoom stays
        // available by gesture while the on-screen zoom buttons are hidden.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setSaveFormData(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setDomStorageEnabled(true);

        // Remote debugging of page content is enabled only for debuggable builds, and only where
        // the API exists (KitKat and later).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            mWebView.setWebContentsDebuggingEnabled(true);
        }

        // 移除系统默认注入的 JS 接口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Exceptions are ignored so that setup goes on even if one of these names cannot be
            // removed.
            try {
                mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                mWebView.removeJavascriptInterface("accessibility");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Exception ignored) {}

        }

        // The type decides how rechargeUrl is read: for the first type it is a URL loaded
        // directly, for the second it is HTML markup; any other type loads nothing.
        if (rechargeType.equals("xpay")) {
            mWebView.loadUrl(rechargeUrl);
        }else  if (rechargeType.equals("paytm")){
            // Script placed before the markup; once the page loads, it gives every img element
            // full width and automatic height so images fit the screen.
            String fixBody="<script type='text/javascript'> \n" +
                    "window.onload = function()\n" +
                    "{var $img = document.getElementsByTagName('img');for(var p in  $img){$img[p].style.width = '100%'; $img[p].style.height ='auto'}}</script>";
            // A null base URL gives the markup no origin, so relative links inside it do not
            // resolve against any server.
            mWebView.loadDataWithBaseURL(null, fixBody + rechargeUrl, "text/html", "UTF-8", null);
        }

        mWebView.setWebViewClient(new PayWebViewClient(this));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar follows progress until a load completes and is then hidden; nothing
                // makes it visible again, so later navigations in the page run without it.
                if (newProgress < 100) {
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        // Exposed to page script as window.JSAndroidDemandOrderStatus. The page passes its order
        // number, which is stored before the status query so that getOrderNo returns it during
        // that query.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void demandPayOrderStatus(String type) {
                orderNo=type;
                mPresenter.queryOrderStatus(RechargeWebViewActivity.this);
            }
        }, "JSAndroidDemandOrderStatus");
    }

    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(),error);
    }

    @Override
    public void showRechargeStatus(int position) {
        // Status codes: 0 means still paying or failed, 1 success, 2 failure; each of these closes
        // the page, and any other value leaves it open with no toast.
        if (position == 0) {
            showNormalIconToast(this,getResources().getString(R.string.activity_recharge_webview_tv_xpay_recharge_fail_or_paying));
            finish();
        }else if(position==1){//充值成功
            showSuccessIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_recharge_webview_tv_toash_success));
            //更新个人信息
            userInfo.setRecBalance(userInfo.getRecBalance()+rechargeMoney);
            com.orhanobut.hawk.Hawk.put("userInfo", userInfo);
            //更新首页余额信息
            XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
            XLApplication.getAppComponent().getEventBus().post(new NameEvent("updateUserinfo"));
            finish();
        }else if(position==2){//充值失败
            showErrorIconToast(this,getResources().getString(R.string.language_tv_error_code_4040));
            finish();
        }
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    /*重写onKeyDown，当浏览网页，WebView可以后退时执行后退操作。*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's own history, so a multi-step payment flow is unwound
        // before the activity closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Opens a URL in whichever app handles it; a null context or an empty URL does nothing.
     * useNewTask is needed when the context is not an Activity, and any failure to start, such as
     * no app for the scheme, is swallowed.
     */
    public static void openExternalUrl(Context context, String url, boolean useNewTask) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (useNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception ignored) {

        }
    }

    /**
     * //WebViewClient就是帮助WebView去处理一些页面控制和请求通知的
     */
    public class PayWebViewClient extends WebViewClient {

        /**
         * Context used to start the external app; the only construction passes this activity, so
         * no new-task flag is needed.
         */
        private Context context;

        public PayWebViewClient(Context context) {
            this.context = context;
        }

        /**
         * 开始加载网页
         * @param view
         * @param url
         * @param favicon
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            com.orhanobut.logger.Logger.d((Object) url);
            // URL matching applies only to the markup-based type. The checks run in order, so a
            // URL that matches the success path is never tested against the others.
            if (rechargeType.equals("xpay")) {

            }else  if (rechargeType.equals("paytm")){
                if (url.contains("video/system/success")) {//充值成功
                    showSuccessIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_recharge_webview_tv_toash_success));
                    //更新个人信息
                    userInfo.setRecBalance(userInfo.getRecBalance()+rechargeMoney);
                    com.orhanobut.hawk.Hawk.put("userInfo", userInfo);
                    //更新首页余额信息
                    XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
                    XLApplication.getAppComponent().getEventBus().post(new NameEvent("updateUserinfo"));
                    finish();
                } else if (url.contains("paytm/callback")||url.contains("order/process")) {
                    showNormalIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_recharge_webview_tv_toash_pay));
                }else if (url.contains("video/system/failure")){//充值失败
                    showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.language_tv_error_code_4040));
                }
            }

        }

        /**
         * Both overloads route through the helper below, so the scheme is intercepted whichever
         * one the platform invokes; every other URL falls back to default loading inside the
         * WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (handleGojekUrl(url)) return true;
            return super.shouldOverrideUrlLoading(view, url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (handleGojekUrl(request.getUrl().toString())) return true;
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Returns true for URLs that start with the custom scheme prefix; these are handed to an
         * external app, and the true result tells the WebView not to load them itself.
         */
        private boolean handleGojekUrl(String url) {
            if (url != null && url.startsWith("gojek://")) {
                openExternalUrl(context, url, false);
                return true;
            }
            return false;
        }

    }


    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // A blank page and cleared history replace the current content first; the view is then
            // detached from its parent before destroy is called.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        XLApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
