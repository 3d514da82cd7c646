/*
 * Runs the launch screen. After a 500 ms delay it either routes a returning install straight to
 * the main or login screen, or walks a new one through a privacy consent dialog, a second-chance
 * refusal dialog and a sex choice dialog before opening the guide pages. In parallel, initData
 * stores a distribution channel name and a push token in Hawk, taking the channel from the device
 * manufacturer or from the install referrer. The sex choice goes under the Hawk key
 * GuidePagesActivity reads to pick its first banner image. onDestroy cancels the pending
 * navigation and tears down the dialogs, WebView and referrer connection built along the way.
 */
package com.lanneno.xulin.livevideo.module.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class SplashActivity extends BaseActivity {
    /**
     * These views live inside the privacy dialog and switch it between the scrolling text and the
     * embedded policy page. They stay null until showPrivacyDialog inflates the dialog, so
     * onKeyDown and onDestroy check wvPolicy for null.
     */
    ImageView ivPolicyBack;
    ScrollView svPolicy;
    WebView wvPolicy;
    ProgressBar pbPolicy;

    /**
     * Read from Hawk in initViews. True sends navigateNext down the login/main branch; false, also
     * the value when the key is unset, shows the consent dialogs.
     */
    boolean firstInstall;
    StyledDialog privacyDialog;
    StyledDialog disagreeDialog;
    private StyledDialog sexDialog;
    /**
     * Created only on the non-matching-manufacturer path of initData. It stays null otherwise, so
     * onDestroy checks it before ending the connection.
     */
    com.android.installreferrer.api.InstallReferrerClient  installReferrerClient;
    /**
     * The handler and task are kept as fields so onDestroy can remove exactly the posted callback;
     * a freshly created method reference would be a different Runnable and would not be removed.
     */
    private final Handler navigateHandler = new Handler();
    private final Runnable navigateTask = this::navigateNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.activity_splash_layout, false)
                .transparentBar()
                .barAlpha(0f)
                .init();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolbarAndImageVisibility();
        firstInstall = Hawk.get("first_install", false);
        // Collected only for debug logging. Both entries stay null if the context is null, and an
        // exception leaves the remaining entries null.
        String[] deviceInfo = getDeviceInfo(this);
        Logger.d(deviceInfo);
    }

    @Override
    protected void initData() {
        // Devices from one manufacturer get a fixed channel name and skip both the push token and
        // the referrer lookup. Every other device starts both asynchronous requests.
        if (com.blankj.utilcode.util.DeviceUtils.getManufacturer().equals("HUAWEI")) {
            Hawk.put("channel_name","HuaWei*Vip");
        } else {
            // The token arrives later through this callback; navigation below does not wait for
            // it.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> saveFcmToken(task));
            installReferrerClient = com.android.installreferrer.api.InstallReferrerClient.newBuilder(this).build();
            // startConnection returns at once and the listener fires when the service answers,
            // which may be after navigateNext has already run.
            installReferrerClient.startConnection(new com.android.installreferrer.api.InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // 0 means the referrer service is connected; any other code falls back to the default channel
                    switch (responseCode) {
                        case 0:
                            handleInstallReferrer();
                            Log.d("SplashLog","11111111111111");
                            break;
                        case 1:
                            Hawk.put("channel_name","Google*Vip");
                            Log.d("SplashLog","333333333333333333");
                            break;
                        case 2:
                            Hawk.put("channel_name","Google*Vip");
                            Log.d("SplashLog","22222222222222222");
                            break;
                        default:
                            Hawk.put("channel_name","Google*Vip");
                            Log.d("SplashLog","444444444444444444");
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    Log.d("SplashLog","555555555555555555");
                }
            });
        }
        // Posted after either branch, so navigation happens 500 ms after initData whether or not
        // the channel and token have been stored yet.
        navigateHandler.postDelayed(navigateTask, 500);
    }

    /**
     * On failure it still writes the fcm_token key, with an empty value, and logs the task's
     * exception.
     */
    private static void saveFcmToken(Task task) {
        if (!task.isSuccessful()) {
            Hawk.put("fcm_token", "");
            Log.d("SplashLog", "getInstanceId failed", task.getException());
            return;
        }
        // The Task parameter is untyped, so its result is cast to InstanceIdResult to read the
        // token.
        String fcmToken = ((com.google.firebase.iid.InstanceIdResult) task.getResult()).getToken();
        Log.d("SplashLog", fcmToken);
        Hawk.put("fcm_token", fcmToken);
    }

    /**
     * Runs on the main thread through navigateHandler. A stored UserInfo with a positive id counts
     * as logged in and goes to MainActivity. A missing object, or an id of zero or below, goes to
     * login. Both branches finish the splash so back does not return here.
     */
    private void navigateNext() {
        if (firstInstall) {
            UserInfo userInfo = (UserInfo) Hawk.get("userInfo");
            if (userInfo != null && userInfo.getId() > 0) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        } else {
            showPrivacyDialog();
        }
    }

    @Override
    public void showError(String msg) {
        SplashActivity.this.showErrorIconToast(XLApplication.getInstance(), msg);
    }

    /**
     * Builds the consent dialog afresh on each call and keeps some of its views in fields, because
     * PolicyLinkSpan and onPolicyBackClick switch between them after the dialog is shown.
     */
    private void showPrivacyDialog() {
        privacyDialog = new StyledDialog(this,R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_custom_privacy_authority_dialog,null);
        TextView tvTitle = view.findViewById(R.id.layout_custom_privacy_authority_dialog_tv_title);
        ivPolicyBack = view.findViewById(R.id.layout_custom_privacy_authority_dialog_img_back);
        svPolicy = view.findViewById(R.id.layout_custom_privacy_authority_dialog_layout_sl);
        wvPolicy = view.findViewById(R.id.layout_custom_privacy_authority_dialog_layout_wb);
        pbPolicy = view.findViewById(R.id.layout_custom_privacy_authority_dialog_layout_wb_progressBar);
        Button btnAgree = view.findViewById(R.id.layout_custom_privacy_authority_dialog_tv_agree);
        TextView tvDisagree = view.findViewById(R.id.layout_custom_privacy_authority_dialog_tv_disagree);
        TextView tvPrivacy1 = view.findViewById(R.id.layout_custom_privacy_authority_dialog_layout_sl_tv1);
        TextView tvPrivacy2 = view.findViewById(R.id.layout_custom_privacy_authority_dialog_layout_sl_tv2);
        TextView tvPrivacy3 = view.findViewById(R.id.layout_custom_privacy_authority_dialog_layout_sl_tv3);
        // The three paragraphs are assembled from string resources. Only the third carries HTML
        // markup, so only it goes through Html.fromHtml.
        String title1 = getResources().getString(R.string.layout_custom_privacy_authority_dialog_layout_sl_tv1_toash) +
                        " " + getResources().getString(R.string.app_name) + " "
                        + getResources().getString(R.string.layout_custom_privacy_authority_dialog_layout_sl_tv2_toash) +
                        getResources().getString(R.string.layout_custom_privacy_authority_dialog_layout_sl_tv4_toash)
                        + getResources().getString(R.string.layout_custom_privacy_authority_dialog_layout_sl_tv3_toash);
        String title2 = getResources().getString(R.string.layout_custom_privacy_authority_dialog_layout_sl_tv5_toash);
        String title3 = getResources().getString(R.string.layout_custom_privacy_authority_dialog_layout_sl_tv6_toash)
                        + "<font color='#508FE5'><a href= \"https://app.example/static/policy.html\"><big><![CDATA["
                        + getResources().getString(R.string.layout_custom_privacy_authority_dialog_layout_sl_tv7_toash)
                        + "]]></big></a></font>"
                        + getResources().getString(R.string.layout_custom_privacy_authority_dialog_layout_sl_tv8_toash);
        tvPrivacy1.setText(title1);
        tvPrivacy2.setText(title2);
        tvPrivacy3.setText(Html.fromHtml(title3));

        tvPrivacy3.setHighlightColor(Color.parseColor("#FF9800"));
        tvPrivacy3.setMovementMethod(LinkMovementMethod.getInstance());//设置后可以处理HTML标签中的超链接
        CharSequence text = tvPrivacy3.getText();
        // If the text is not Spannable, this block is skipped and the spans produced by fromHtml
        // stay as they are.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tvPrivacy3.getText();
            // Ranges are read from sp, the unchanged original, because ssb loses every span once
            // cleared, including the styling from the font and big tags.
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.clearSpans();  //去掉自带的下划线
            for (URLSpan span : urlSpans) {
                // Each link is replaced by a PolicyLinkSpan over the same range, so a tap opens
                // the bundled policy page inside this dialog instead of following the href.
                PolicyLinkSpan  linkSpan = new PolicyLinkSpan();
                ssb.setSpan(linkSpan, sp.getSpanStart(span), sp.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvPrivacy3.setText(ssb);
        }
        // Not cancelable, so back or an outside tap cannot close it; agree and disagree are the
        // only ways out.
        privacyDialog.setCancelable(false);
        privacyDialog.setContentView(view);
        WindowManager.LayoutParams lp = privacyDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // Agree leads to the sex dialog and disagree to the second-chance dialog; both handlers
        // dismiss this dialog first.
        btnAgree.setOnClickListener(this::onPrivacyAgreeClick);
        tvDisagree.setOnClickListener(this::onPrivacyDisagreeClick);
        ivPolicyBack.setOnClickListener(this::onPolicyBackClick);
        tvTitle.setText(getResources().getString(R.string.app_name) + " "
                + getResources().getString(R.string.activity_personal_center_tv_item4) + " "
                + getResources().getString(R.string.layout_custom_privacy_authority_dialog_tv_title));
        privacyDialog.show();
    }

    private void onPrivacyAgreeClick(View view){
        privacyDialog.dismiss();
        showSexDialog();
    }

    private void onPrivacyDisagreeClick(View view){
        privacyDialog.dismiss();
        showDisagreeDialog();
    }

    /**
     * Returns the dialog from the web page view to the scrolling text, reversing
     * PolicyLinkSpan.onClick. The WebView keeps its loaded page and history.
     */
    private void onPolicyBackClick(View view){
        ivPolicyBack.setVisibility(View.GONE);
        wvPolicy.setVisibility(View.GONE);
        pbPolicy.setVisibility(View.GONE);
        svPolicy.setVisibility(View.VISIBLE);
    }

    /**
     * Second chance: agreeing continues to the sex dialog exactly as accepting the first dialog
     * does, while declining finishes the activity.
     */
    private void showDisagreeDialog() {
        disagreeDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_custom_disagree_privacy_authority_dialog, null);
        Button btnAgree = view.findViewById(R.id.layout_custom_disagree_privacy_authority_dialog_tv_agree);
        Button btnDisagree = view.findViewById(R.id.layout_custom_disagree_privacy_authority_dialog_tv_disagree);
        TextView title = view.findViewById(R.id.layout_custom_disagree_privacy_authority_dialog_tv_title);
        TextView message = view.findViewById(R.id.layout_custom_disagree_privacy_authority_dialog_tv_message);

        title.setText(getResources().getString(R.string.layout_custom_disagree_privacy_authority_dialog_tv1));
        message.setText(getResources().getString(R.string.layout_custom_disagree_privacy_authority_dialog_tv2));

        disagreeDialog.setCancelable(false);
        disagreeDialog.setContentView(view);
        WindowManager.LayoutParams lp = disagreeDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        btnAgree.setOnClickListener(this::onDisagreeAgreeClick);
        btnDisagree.setOnClickListener(this::onDisagreeExitClick);
        disagreeDialog.show();
    }

    private void onDisagreeAgreeClick(View view){
        disagreeDialog.dismiss();
        showSexDialog();
    }

    /**
     * Finishing here ends the launch flow with no next screen started. This path does not write
     * first_install, so navigateNext on a later launch takes the same consent branch.
     */
    private void onDisagreeExitClick(View view){
        disagreeDialog.dismiss();
        finish();
    }

    private void showSexDialog(){
        sexDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_custom_sex_choose_dialog,null);
        Button btnAgree = view.findViewById(R.id.layout_custom_sex_choose_dialog_tv_agree);
        ImageView ivClose = view.findViewById(R.id.layout_custom_sex_choose_dialog_image_close);
        FrameLayout flMale = view.findViewById(R.id.layout_custom_sex_choose_dialog_sex_male);
        FrameLayout flFemale = view.findViewById(R.id.layout_custom_sex_choose_dialog_sex_female);
        ImageView ivMale =  view.findViewById(R.id.layout_custom_sex_choose_dialog_sex_img_male);
        ImageView ivFemale = view.findViewById(R.id.layout_custom_sex_choose_dialog_sex_img_female);

        sexDialog.setCancelable(false);
        sexDialog.setContentView(view);
        WindowManager.LayoutParams lp = sexDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // Writes male as the default before any tap, so confirming without a choice still leaves a
        // value for GuidePagesActivity to read.
        Hawk.put("guidepages_sex","male");
        // Each tap swaps the check and uncheck icons and overwrites the stored choice, so the last
        // tap before confirming wins.
        flMale.setOnClickListener( v -> selectMale(ivFemale, ivMale, v));
        flFemale.setOnClickListener(v -> selectFemale(ivFemale, ivMale, v));
        btnAgree.setOnClickListener(this::onSexConfirmClick);
        ivClose.setOnClickListener(this::onSexCloseClick);
        sexDialog.show();
    }

    private static void selectMale(ImageView ivFemale,ImageView ivMale,View view){
        ivFemale.setImageResource(R.drawable.ic_register_sex_uncheck);
        ivMale.setImageResource(R.drawable.ic_register_sex_check);
        Hawk.put("guidepages_sex","male");
    }

    private static void selectFemale(ImageView ivFemale,ImageView ivMale,View view){
        ivFemale.setImageResource(R.drawable.ic_register_sex_check);
        ivMale.setImageResource(R.drawable.ic_register_sex_uncheck);
        Hawk.put("guidepages_sex","female");
    }

    /**
     * Opens the guide pages, which read guidepages_sex when building their banner. Finishing keeps
     * back from returning to the splash.
     */
    private void onSexConfirmClick(View view){
        sexDialog.dismiss();
        startActivity(new Intent(SplashActivity.this, GuidePagesActivity.class));
        finish();
    }

    /**
     * Closing ends the flow like the exit button. The default choice was already stored when the
     * dialog opened.
     */
    private void onSexCloseClick(View view){
        sexDialog.dismiss();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // wvPolicy is null until the consent dialog has been built, so it is checked first. Back
        // then steps through the policy page's history before falling through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvPolicy != null && wvPolicy.canGoBack()) {
            if (wvPolicy != null) {
                wvPolicy.goBack();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Returns a two-element array holding the device id and MAC address. Both entries stay null
     * for a null context. Any exception is caught, and entries not yet filled stay null.
     */
    public static String[] getDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        try {
            if (context != null) {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    /**
     * An inner class so it can reach the dialog's view fields. A tap hides the scrolling text,
     * shows the back icon, progress bar and WebView, configures the WebView and loads the policy
     * page bundled in the app's assets.
     */
    private class PolicyLinkSpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            ivPolicyBack.setVisibility(View.VISIBLE);
            svPolicy.setVisibility(View.GONE);
            pbPolicy.setVisibility(View.VISIBLE);
            wvPolicy.setVisibility(View.VISIBLE);
            WebSettings settings = wvPolicy.getSettings();
            settings.setJavaScriptEnabled(true);//支持js
            settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
            settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            settings.setSupportZoom(true); // 设置出现缩放工具
            settings.setBuiltInZoomControls(true); // 设置可以缩放
            settings.setDisplayZoomControls(false); // 隐藏缩放控件
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 默认使用缓存
            settings.setAllowFileAccess(true); // 设置可以访问文件
            settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
            settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
            settings.setDefaultTextEncodingName("utf-8");//设置编码格式
            wvPolicy.loadUrl("file:///android_asset/web/policy.html");
            wvPolicy.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 点击后还是在当前的webView打开
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    Logger.d((Object) url);
                }
            });
            wvPolicy.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress below 100 advances the bar, and reaching 100 hides it.
                    // onPolicyBackClick also hides it when the user leaves the page.
                    if (newProgress < 100) {
                        pbPolicy.setProgress(newProgress);
                    } else {
                        pbPolicy.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                }
            });
        }

        /**
         * Removes the underline and applies the same blue as the HTML font tag, since clearSpans
         * dropped that colour along with the original link styling.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#508FE5"));
        }
    }
    /**
     * Called only when the referrer service reports code 0. A RemoteException returns before
     * channel_name is written, so this method leaves it unset.
     */
    private void handleInstallReferrer() {
        ReferrerDetails response = null;
        try {
            response = installReferrerClient.getInstallReferrer();
        } catch (RemoteException e) {
            e.printStackTrace();
            return;
        }
        String referrer = response.getInstallReferrer();
        long referrerClickTime = response.getReferrerClickTimestampSeconds();
        long appInstallTime = response.getInstallBeginTimestampSeconds();
        boolean instantExperienceLaunched = response.getGooglePlayInstantParam();

        // The checks run in order: a referrer containing google-play maps to the default channel,
        // one containing not%20set maps to an error channel, and anything else is cut down to the
        // text after the first equals sign.
        if (referrer.contains("google-play")){
            Hawk.put("channel_name", "Google*Vip");
        } else if (referrer.contains("not%20set")){
            Hawk.put("channel_name", "Google*Error");
        } else {
            // For example, utm_source=abc gives abc. With no equals sign indexOf returns -1, so
            // substring(0) keeps the whole string. With several parameters everything after the
            // first equals sign is kept, so a=x&b=y gives x&b=y.
            String channel = referrer.substring(referrer.indexOf("=") + 1);
            Log.d("SplashLog",channel);
            Hawk.put("channel_name", channel);
        }
        Log.d("SplashLog","referrer:" + referrer + " ClickTime:" + referrerClickTime + " InstallTime:" + appInstallTime + " Experience:" + instantExperienceLaunched);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending task stops navigateNext from starting an activity after this one is
        // destroyed.
        navigateHandler.removeCallbacks(navigateTask);
        if (wvPolicy != null) {
            // The WebView is blanked, detached from its parent and only then destroyed, because
            // destroy is meant for a WebView already removed from the view hierarchy.
            wvPolicy.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wvPolicy.clearHistory();
            ((ViewGroup) wvPolicy.getParent()).removeView(wvPolicy);
            wvPolicy.destroy();
            wvPolicy = null;
        }
        // Any dialog still showing is dismissed so its window does not outlive the activity.
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        if (disagreeDialog != null) {
            disagreeDialog.dismiss();
            disagreeDialog = null;
        }
        if (sexDialog != null) {
            sexDialog.dismiss();
            sexDialog = null;
        }
        // Closes the referrer connection if one was made; on the manufacturer branch it was never
        // created.
        if (installReferrerClient != null) {
            installReferrerClient.endConnection();
            installReferrerClient = null;
        }
        // Removes this activity from the application's tracked activity list, as
        // GuidePagesActivity does.
        XLApplication.getInstance().removeActivity(this);
    }
}
