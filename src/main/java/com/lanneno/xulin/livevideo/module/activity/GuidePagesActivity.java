/*
 * Shows the onboarding banner that follows the splash flow and leads into login. initViews reads
 * the sex choice that SplashActivity stored in Hawk, then builds the background banner from it.
 * The banner's enter button and skip text both go through one delegate, which opens LoginActivity
 * and closes this screen.
 */
package com.lanneno.xulin.livevideo.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.orhanobut.hawk.Hawk;
import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

public class GuidePagesActivity extends BaseActivity {
    @BindView(R.id.activity_guide_pages_banner_guide_background)
    BGABanner bannerGuideBackground;
    @BindView(R.id.activity_guide_pages_banner_guide_foreground)
    BGABanner bannerGuideForeground;
    /**
     * Holds an empty string when no choice was stored. It is read in initViews before
     * setupBanners, which depends on it.
     */
    String guideSex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_pages;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The opening steps run in this order: guideSex is read before setupBanners so the banner
        // choice sees the stored value.
        setToolbarAndImageVisibility();
        guideSex = Hawk.get("guidepages_sex","");
        setupButtons();
        setupBanners();
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(toolbar).statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white_color).navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showError(String msg) {
        GuidePagesActivity.this.showErrorIconToast(XLApplication.getInstance(), msg);
    }

    private void setupButtons() {
        // The banner finds both the enter button and the skip text by ID and calls the same
        // delegate for either. Finishing after startActivity keeps back from returning to the
        // guide.
        bannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.activity_guide_pages_btn_guide_enter, R.id.activity_guide_pages_tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                startActivity(new Intent(GuidePagesActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    private void setupBanners() {
        // Size bounds handed to the banner for decoding the local drawables.
        BGALocalImageSize cBannerConfig = new BGALocalImageSize(
                720, 1280, 320f, 640f);
        // Only the first image depends on the choice. Empty and male both start with background 4,
        // while any other value, female included, starts with background 7. Images 5 and 6 are
        // shared by every branch.
        if (TextUtils.isEmpty(guideSex)) {
            bannerGuideBackground.setData(cBannerConfig, ImageView.ScaleType.CENTER_CROP,
                    R.drawable.uoko_guide_background_4, R.drawable.uoko_guide_background_5, R.drawable.uoko_guide_background_6);
        } else if (guideSex.equals("male")) {
            bannerGuideBackground.setData(cBannerConfig, ImageView.ScaleType.CENTER_CROP,
                    R.drawable.uoko_guide_background_4, R.drawable.uoko_guide_background_5, R.drawable.uoko_guide_background_6);
        } else {
            bannerGuideBackground.setData(cBannerConfig, ImageView.ScaleType.CENTER_CROP,
                    R.drawable.uoko_guide_background_7, R.drawable.uoko_guide_background_5, R.drawable.uoko_guide_background_6);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The white background is reapplied on every resume, after the banner content was set in
        // initViews.
        bannerGuideBackground.setBackgroundResource(android.R.color.white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the application's tracked activity list when it is destroyed.
        XLApplication.getInstance().removeActivity(this);
    }
}
