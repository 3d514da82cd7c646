/*
 * Shows a language picker with six rows and marks the current choice with a check image. A tap
 * applies the chosen language and restarts the app at the main screen. On start, initData reads
 * the current language type code from MultiLanguageUtil and calls the matching show method, which
 * makes one check image visible and hides the other five. A tap calls the same show method, then
 * restartWithLanguage passes that row's code to MultiLanguageUtil and relaunches MainActivity in a
 * cleared task. Each code goes with one row: 0 system, 1 English, 2 simplified, 3 traditional, 4
 * Indonesia, 5 Vietnam.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.finddreams.languagelib.MultiLanguageUtil;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

public class LanguageActivity extends BaseActivity   {



    /**
     * Type code read once in initData and used only to choose which mark to show at start; clicks
     * pass their own code straight to restartWithLanguage.
     */
    private int selectedLanguage;


    /**
     * The show methods pair the check images with rows this way: img1 system, img2 simplified,
     * img3 traditional, img4 English, img5 Indonesia, and img6 (declared at the bottom of the
     * class) Vietnam.
     */
    @BindView(R.id.activity_language_img1)
    ImageView activityLanguageImg1;
    @BindView(R.id.activity_language_img2)
    ImageView activityLanguageImg2;
    @BindView(R.id.activity_language_img3)
    ImageView activityLanguageImg3;
    @BindView(R.id.activity_language_img4)
    ImageView activityLanguageImg4;
    @BindView(R.id.activity_language_img5)
    ImageView activityLanguageImg5;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTitle(getResources().getString(R.string.activity_language_tv_language_settings));

    }

    @Override
    protected void initData() {
        // The known codes are 0 to 5. Any other value, such as 7, falls through to the final else
        // and shows the simplified mark, so an unexpected code still leaves exactly one row
        // checked.
        selectedLanguage = MultiLanguageUtil.getInstance().getLanguageType();


        if (selectedLanguage == 0) {

            showSystemLanguage();

        } else if (selectedLanguage == 3) {

            showTraditionalLanguage();

        } else if (selectedLanguage == 1) {

            showEnglishLanguage();

        } else if (selectedLanguage == 2) {

            showSimplifiedLanguage();

        } else if (selectedLanguage == 4) {
            showIndonesiaLanguage();
        } else if (selectedLanguage == 5) {
            showVietnamLanguage();
        }else {
            showSimplifiedLanguage();
        }


    }




    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(XLApplication.getInstance(),errorMsg);

    }

    /**
     *
     *从应用的 activity 列表中移除当前页
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }

    @OnClick({R.id.activity_language_cl_language_system, R.id.activity_language_cl_language_simplified, R.id.activity_language_cl_language_traditional, R.id.activity_language_cl_language_english, R.id.activity_language_cl_language_indonesia, R.id.activity_language_cl_language_vietnam})
    public void onViewClicked(View view) {
        // Each case moves the check mark first so the tap shows at once, then restarts with that
        // row's code; for example, English passes 1 and Vietnam passes 5. The cases are not in
        // code order, so match a row to its code by id, not by position.
        switch (view.getId()) {
            case R.id.activity_language_cl_language_system:
                showSystemLanguage();
                restartWithLanguage(0);
                break;
            case R.id.activity_language_cl_language_simplified:
                showSimplifiedLanguage();
                restartWithLanguage(2);
                break;
            case R.id.activity_language_cl_language_traditional:
                showTraditionalLanguage();
                restartWithLanguage(3);
                break;
            case R.id.activity_language_cl_language_english:
                showEnglishLanguage();
                restartWithLanguage(1);
                break;
            case R.id.activity_language_cl_language_indonesia:
                showIndonesiaLanguage();
                restartWithLanguage(4);
                break;
            case R.id.activity_language_cl_language_vietnam:
                showVietnamLanguage();
                restartWithLanguage(5);
                break;

        }
    }

    /**
     *
     *
     *
     * language = 1  英文
     * language = 2  简体中文
     * language = 3  繁体中文
     */
    private void restartWithLanguage(int pLanguage) {
        // Runs before the relaunch, so the new code has already been handed over when MainActivity
        // is created.
        MultiLanguageUtil.getInstance().updateLanguage(pLanguage);

        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task before
        // MainActivity starts, so no page created under the old language stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // Closes this page as well, so it does not linger while the new task starts.
        finish();
    }

    /**
     * 只显示"跟随系统"的选中标记
     *
     */
    private void showSystemLanguage() {
        // Every show method sets all six images, one VISIBLE and five GONE. Adding a language
        // means adding its image to each of these methods, or two rows could end up checked at
        // once.
        activityLanguageImg1.setVisibility(View.VISIBLE);
        activityLanguageImg4.setVisibility(View.GONE);
        activityLanguageImg2.setVisibility(View.GONE);
        activityLanguageImg3.setVisibility(View.GONE);
        activityLanguageImg5.setVisibility(View.GONE);
        activityLanguageImg6.setVisibility(View.GONE);
    }

    private void showSimplifiedLanguage() {
        activityLanguageImg1.setVisibility(View.GONE);
        activityLanguageImg4.setVisibility(View.GONE);
        activityLanguageImg2.setVisibility(View.VISIBLE);
        activityLanguageImg3.setVisibility(View.GONE);
        activityLanguageImg5.setVisibility(View.GONE);
        activityLanguageImg6.setVisibility(View.GONE);
    }

    private void showTraditionalLanguage() {
        activityLanguageImg1.setVisibility(View.GONE);
        activityLanguageImg4.setVisibility(View.GONE);
        activityLanguageImg2.setVisibility(View.GONE);
        activityLanguageImg3.setVisibility(View.VISIBLE);
        activityLanguageImg5.setVisibility(View.GONE);
        activityLanguageImg6.setVisibility(View.GONE);

    }

    private void showEnglishLanguage() {
        activityLanguageImg1.setVisibility(View.GONE);
        activityLanguageImg4.setVisibility(View.VISIBLE);
        activityLanguageImg2.setVisibility(View.GONE);
        activityLanguageImg3.setVisibility(View.GONE);
        activityLanguageImg5.setVisibility(View.GONE);
        activityLanguageImg6.setVisibility(View.GONE);
    }

    private void showIndonesiaLanguage() {
        activityLanguageImg1.setVisibility(View.GONE);
        activityLanguageImg4.setVisibility(View.GONE);
        activityLanguageImg2.setVisibility(View.GONE);
        activityLanguageImg3.setVisibility(View.GONE);
        activityLanguageImg5.setVisibility(View.VISIBLE);
        activityLanguageImg6.setVisibility(View.GONE);
    }

    private void showVietnamLanguage() {
        activityLanguageImg1.setVisibility(View.GONE);
        activityLanguageImg4.setVisibility(View.GONE);
        activityLanguageImg2.setVisibility(View.GONE);
        activityLanguageImg3.setVisibility(View.GONE);
        activityLanguageImg5.setVisibility(View.GONE);
        activityLanguageImg6.setVisibility(View.VISIBLE);
    }
    /**
     * Check image for the Vietnam row; it is declared last but is used by every show method.
     */
    @BindView(R.id.activity_language_img6)
    ImageView activityLanguageImg6;
}
