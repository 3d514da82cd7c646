/*
 * Looks up the two views of RechargeWebViewActivity by id in the given root after the base binding
 * runs, and throws if either is missing or of the wrong type. unbind clears both references again.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class RechargeWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RechargeWebViewActivity activity;

    @UiThread
    public RechargeWebViewActivity_ViewBinding(RechargeWebViewActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        activity.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_recharge_web_view_webview, "field 'mWebView'", WebView.class);
        activity.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_recharge_web_view_progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        RechargeWebViewActivity target = activity;
        // The stored activity is nulled on the first call, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mWebView = null;
        target.progressBar = null;

        super.unbind();
    }
}
