/*
 * Help page for news questions with a single entry, the message-classification topic. Tapping it
 * opens QuestionDetailsActivity with that topic's title and its answer text followed by the shared
 * thanks string. openQuestionDetails packs the two strings into a Bundle under the same three keys
 * the live-question page uses, so both pages feed one details screen.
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

public class NewsQuestionActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_question;
    }

    @Override
    protected void initInjector() {

    }


    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTitle(getResources().getString(R.string.activity_help_and_feedback_tv_news_question));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(XLApplication.getInstance(), errorMsg);

    }

    /**
     * The only click target is bound by the id activity_ban_statement_cl_classification, which
     * must exist in activity_news_question or binding fails.
     */
    @OnClick(R.id.activity_ban_statement_cl_classification)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_ban_statement_cl_classification:

                // Content is the classification answer with tv_thanks appended directly, with no
                // separator.
                openQuestionDetails(getResources().getString(R.string.activity_news_question_tv_title_message_classification), getResources().getString(R.string.activity_news_question_tv_message_classification) + getResources().getString(R.string.tv_thanks));
                break;
        }
    }

    /*
     *
     *
     * open the details page with the given title and content
     */
    private void openQuestionDetails(String title, String content) {
        Bundle mBundle = new Bundle();
        Intent intent = new Intent(this, QuestionDetailsActivity.class);

        // These key names must match whatever QuestionDetailsActivity reads from the nested
        // Bundle.
        mBundle.putString("title_question_details", title);
        mBundle.putString("title_content_question_details", content);
        intent.putExtra("title_content_question_message", mBundle);

        // This page stays open underneath, so Back returns here.
        startActivity(intent);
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

}
