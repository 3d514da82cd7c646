/*
 * Lists seven live-streaming help topics; tapping one opens QuestionDetailsActivity with that
 * topic's title and answer. Each case in onViewClicked looks up a title string and a body string,
 * appends the shared thanks string to the body, and passes both to openQuestionDetails.
 * openQuestionDetails packs the two strings into a Bundle under fixed keys. The page loads no data
 * of its own, so initInjector and initData are empty.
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

public class LiveQuestionActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_question;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTitle(getResources().getString(R.string.activity_help_and_feedback_tv_live_question));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(XLApplication.getInstance(),errorMsg);
    }
    @OnClick({R.id.activity_live_question_cl_interactive, R.id.activity_live_question_cl_attention, R.id.activity_live_question_cl_history, R.id.activity_live_question_cl_login_out, R.id.activity_live_question_cl_lahe, R.id.activity_live_question_cl_photo, R.id.activity_live_question_cl_anchor_status})
    public void onViewClicked(View view) {
        // For example, the history row passes the title activity_live_question_tv_title_history
        // and, as content, activity_live_question_tv_history followed directly by tv_thanks with
        // nothing between them. The photo row uses the *_photo_video strings and the anchor-status
        // row uses the *_status strings.
        switch (view.getId()) {
            case R.id.activity_live_question_cl_interactive:
                openQuestionDetails(getResources().getString(R.string.activity_live_question_tv_title_interactive),getResources().getString(R.string.activity_live_question_tv_interactive)+getResources().getString(R.string.tv_thanks));
                break;
            case R.id.activity_live_question_cl_attention:
                openQuestionDetails(getResources().getString(R.string.activity_live_question_tv_title_attention),getResources().getString(R.string.activity_live_question_tv_attention)+getResources().getString(R.string.tv_thanks));
                break;
            case R.id.activity_live_question_cl_history:
                openQuestionDetails(getResources().getString(R.string.activity_live_question_tv_title_history),getResources().getString(R.string.activity_live_question_tv_history)+getResources().getString(R.string.tv_thanks));
                break;
            case R.id.activity_live_question_cl_login_out:
                openQuestionDetails(getResources().getString(R.string.activity_live_question_tv_title_login_out),getResources().getString(R.string.activity_live_question_tv_login_out)+getResources().getString(R.string.tv_thanks));
                break;
            case R.id.activity_live_question_cl_lahe:
                openQuestionDetails(getResources().getString(R.string.activity_live_question_tv_title_lahe),getResources().getString(R.string.activity_live_question_tv_lahe)+getResources().getString(R.string.tv_thanks));
                break;
            case R.id.activity_live_question_cl_photo:
                openQuestionDetails(getResources().getString(R.string.activity_live_question_tv_title_photo_video),getResources().getString(R.string.activity_live_question_tv_photo_video)+getResources().getString(R.string.tv_thanks));
                break;
            case R.id.activity_live_question_cl_anchor_status:
                openQuestionDetails(getResources().getString(R.string.activity_live_question_tv_title_status),getResources().getString(R.string.activity_live_question_tv_status)+getResources().getString(R.string.tv_thanks));
                break;
        }


    }
    /*
     *
     *
     * open the details page with the given title and content
     */
    private void openQuestionDetails(String title, String content) {
        // Title and content go into a nested Bundle rather than directly into the Intent. Any
        // reader must first get the Bundle under "title_content_question_message" and then read
        // the two string keys from it.
        Bundle mBundle = new Bundle();
        Intent intent = new Intent(this, QuestionDetailsActivity.class);

        mBundle.putString("title_question_details", title);
        mBundle.putString("title_content_question_details", content);
        intent.putExtra("title_content_question_message", mBundle);

        // This page is not finished, so Back returns to the topic list.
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
