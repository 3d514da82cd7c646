/*
 * Shows a static help page for three account questions. Tapping a row picks a title and an answer
 * string from resources and appends the shared thanks text. openQuestionDetails then packs both
 * into a Bundle and starts QuestionDetailsActivity. The screen loads no data and creates no
 * presenter.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.activity.me.helpandfeedback.QuestionDetailsActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

/**
 * Help page listing account questions. Each row opens the shared details page with its own title
 * and answer, like the other question lists.
 */
public class AccountIssuesActivity extends BaseActivity {
    /**
     * Supplies the layout that contains the three clickable rows bound in onViewClicked.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_issues;
    }

    /**
     * Left empty: no presenter is created, because the rows need none.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title comes from the help-and-feedback strings, not from a string of this screen's
        // own.
        setTitle(getResources().getString(R.string.activity_help_and_feedback_tv_account_question));
    }

    /**
     * Nothing to load: every text shown is a resource string.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void showError(String errorMsg) {
        // Reports errors through the application-wide toast helper.
        showErrorIconToast(XLApplication.getInstance(), errorMsg);
    }

    @OnClick({R.id.activity_account_issues_cl_grade, R.id.activity_account_issues_cl_cache, R.id.activity_account_issues_cl_login})
    public void onViewClicked(View view) {
        // The body is the answer string followed by the common thanks string.
        switch (view.getId()) {
            // Grade row: the title is activity_help_and_feedback_tv_grade, and the body is
            // activity_account_issues_tv_grade followed by tv_thanks.
            case R.id.activity_account_issues_cl_grade:
                openQuestionDetails(getResources().getString(R.string.activity_help_and_feedback_tv_grade), getResources().getString(R.string.activity_account_issues_tv_grade) + getResources().getString(R.string.tv_thanks));
                break;
            case R.id.activity_account_issues_cl_cache:
                // Cache row: the title reuses the common clear-cache label, and the body is this
                // screen's cache answer plus tv_thanks.
                openQuestionDetails(getResources().getString(R.string.activity_common_tv_clear_cache), getResources().getString(R.string.activity_account_issues_tv_cache) + getResources().getString(R.string.tv_thanks));
                break;
            case R.id.activity_account_issues_cl_login:
                // Login row: the title is the three-party login label from help and feedback, and
                // the body is this screen's login answer plus tv_thanks.
                openQuestionDetails(getResources().getString(R.string.activity_help_and_feedback_tv_three_party_login), getResources().getString(R.string.activity_account_issues_tv_login) + getResources().getString(R.string.tv_thanks));
                break;
        }
    }

    /**
     * Same keys as the other question lists: one Bundle under "title_content_question_message".
     */
    private void openQuestionDetails(String title, String content) {
        // The two strings travel together as one Bundle extra, not as two separate string extras.
        Bundle mBundle = new Bundle();
        Intent intent = new Intent(this, QuestionDetailsActivity.class);
        mBundle.putString("title_question_details", title);
        mBundle.putString("title_content_question_details", content);
        // The outer key wraps the Bundle, so the receiving screen has to read the Bundle before it
        // can reach the two inner keys.
        intent.putExtra("title_content_question_message", mBundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls removeActivity on XLApplication only after the base onDestroy has run.
        XLApplication.getInstance().removeActivity(this);
    }
}
