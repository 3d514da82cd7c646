/*
 * Lists three ban-appeal topics and opens a shared detail screen for the one that is tapped. No
 * presenter or injection is used, so initInjector and initData stay empty. onViewClicked picks the
 * title and body strings for the tapped row and appends the shared thanks text to the body.
 * openQuestionDetails packs both into a Bundle and starts QuestionDetailsActivity.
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

public class BanStatementActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ban_statement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_help_and_feedback_tv_block_appeal));
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    @OnClick({R.id.activity_ban_statement_cl_how, R.id.activity_ban_statement_cl_representation, R.id.activity_ban_statement_cl_influences})
    public void onViewClicked(View view) {
        // Only the three ids in the annotation are routed to this method, so no default case is
        // needed; each case appends tv_thanks to the body, so all three details end with the same
        // closing line.
        switch (view.getId()) {
            case R.id.activity_ban_statement_cl_how:
                openQuestionDetails(getResources().getString(R.string.activity_ban_statement_tv_title_how), getResources().getString(R.string.activity_ban_statement_tv_how)+getResources().getString(R.string.tv_thanks));
                break;
            case R.id.activity_ban_statement_cl_representation:
                openQuestionDetails(getResources().getString(R.string.activity_ban_statement_tv_title_representation), getResources().getString(R.string.activity_ban_statement_tv_representation)+getResources().getString(R.string.tv_thanks));
                break;
            case R.id.activity_ban_statement_cl_influences:
                openQuestionDetails(getResources().getString(R.string.activity_ban_statement_tv_title_impact_after_the_title), getResources().getString(R.string.activity_ban_statement_tv_impact_after_the_title)+getResources().getString(R.string.tv_thanks));
                break;
        }
    }

    /**
     * Both strings go inside a nested Bundle stored under "title_content_question_message"; the
     * receiving screen must unwrap that Bundle first, then read "title_question_details" and
     * "title_content_question_details" from it.
     */
    private void openQuestionDetails(String title, String content) {
        Bundle mBundle = new Bundle();
        Intent intent = new Intent(BanStatementActivity.this, QuestionDetailsActivity.class);
        mBundle.putString("title_question_details", title);
        mBundle.putString("title_content_question_details", content);
        intent.putExtra("title_content_question_message", mBundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }



}
