/*
 * Lists three more help topics and opens QuestionDetailsActivity for the one the user taps. Each
 * of the three rows builds a Bundle with a title and a body, where the body is the topic text
 * followed by the shared thanks string. It wraps that Bundle in an Intent under one outer key and
 * starts the details screen. The key names match the ones QuestionDetailsActivity reads and
 * GoldQuestionActivity writes, so all three screens must change together. The matching view
 * binding routes the three rows to onViewClicked.
 */
package com.lanneno.xulin.livevideo.module.activity.me.helpandfeedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

public class MoreQuestionsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_questions;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title comes from the help-and-feedback string set, not from this screen's own
        // strings.
        setTitle(getResources().getString(R.string.activity_help_and_feedback_tv_more_question));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(XLApplication.getInstance(), errorMsg);
    }

    /**
     * The switch has no default, so each id listed here needs its own case below; a bound id
     * without a case would accept clicks and do nothing.
     */
    @OnClick({R.id.activity_more_question_cl_achievement, R.id.activity_more_question_cl_charges, R.id.activity_more_question_cl_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_more_question_cl_achievement:
                Bundle bundleAchievement = new Bundle();
                Intent intentAchievement = new Intent(this, QuestionDetailsActivity.class);
                String title_achievement = getResources().getString(R.string.activity_more_question_achievement_system);
                String content_title_achievement = getResources().getString(
                        R.string.activity_more_question_achievement_system_content) + getResources().getString(R.string.tv_thanks);
                bundleAchievement.putString("title_question_details", title_achievement);
                bundleAchievement.putString("title_content_question_details", content_title_achievement);
                intentAchievement.putExtra("title_content_question_message", bundleAchievement);
                startActivity(intentAchievement);
                break;
            case R.id.activity_more_question_cl_charges:
                Bundle bundleCharges = new Bundle();
                Intent intentCharges = new Intent(this, QuestionDetailsActivity.class);
                String title_charges = getResources().getString(R.string.activity_more_question_tv_charges);
                // Example: for the charges row the body is charges_content followed by tv_thanks,
                // joined with no separator.
                String content_title_charges = getResources().getString(
                        R.string.activity_more_question_tv_charges_content) + getResources().getString(R.string.tv_thanks);
                bundleCharges.putString("title_question_details", title_charges);
                bundleCharges.putString("title_content_question_details", content_title_charges);
                intentCharges.putExtra("title_content_question_message", bundleCharges);
                startActivity(intentCharges);
                break;
            // The photo case uses unsuffixed local names but follows the same steps as the other
            // two cases.
            case R.id.activity_more_question_cl_photo:
                Bundle bundle = new Bundle();
                Intent intent = new Intent(this, QuestionDetailsActivity.class);
                String title = getResources().getString(R.string.activity_more_question_tv_photo);
                String content_title = getResources().getString(
                        R.string.activity_more_question_tv_photo_content) + getResources().getString(R.string.tv_thanks);
                bundle.putString("title_question_details", title);
                bundle.putString("title_content_question_details", content_title);
                // The outer key title_content_question_message must match the getBundleExtra call
                // in QuestionDetailsActivity.initData.
                intent.putExtra("title_content_question_message", bundle);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this instance to XLApplication.removeActivity after the base class has finished
        // its own teardown.
        XLApplication.getInstance().removeActivity(this);
    }
}
