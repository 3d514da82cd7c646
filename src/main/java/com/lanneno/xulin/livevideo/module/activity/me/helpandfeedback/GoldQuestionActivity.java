/*
 * Shows the gold-coin help topics and opens QuestionDetailsActivity for the topic the user taps.
 * Each of the two clickable rows builds a Bundle holding a title string and a body string, nests
 * it in an Intent under one outer key, and starts the details screen, which reads those same three
 * keys back. The body shown there is the topic text followed by the shared thanks string. The
 * matching view binding routes clicks on both rows to onViewClicked.
 */
package com.lanneno.xulin.livevideo.module.activity.me.helpandfeedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

public class GoldQuestionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // The layout must contain both row ids listed in the OnClick annotation, because the
        // binding looks them up as required views.
        return R.layout.activity_gold_question;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_help_and_feedback_tv_gold_question));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(XLApplication.getInstance(), errorMsg);
    }

    @OnClick({R.id.activity_gold_question_cl_proportion, R.id.activity_gold_question_cl_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two cases differ only in their two string resources; the key names must stay in
            // step with what QuestionDetailsActivity.initData reads.
            case R.id.activity_gold_question_cl_proportion:
                Bundle bundleProportion = new Bundle();
                Intent intentProportion = new Intent(this, QuestionDetailsActivity.class);
                String title_proportion = getResources().getString(R.string.activity_gold_question_tv_gold_coin_exchange_ratio);
                // The body text is the topic string concatenated with tv_thanks, with no separator
                // between them.
                String content_title_proportion = getResources().getString(
                        R.string.activity_gold_question_tv_bili) + getResources().getString(R.string.tv_thanks);
                bundleProportion.putString("title_question_details", title_proportion);
                bundleProportion.putString("title_content_question_details", content_title_proportion);
                // The inner Bundle travels as a single extra, and the details screen fetches it
                // with getBundleExtra under this key.
                intentProportion.putExtra("title_content_question_message", bundleProportion);
                startActivity(intentProportion);
                break;
            case R.id.activity_gold_question_cl_withdraw:
                Bundle bundleWithdraw = new Bundle();
                Intent intentWithdraw = new Intent(this, QuestionDetailsActivity.class);
                String title_withdraw = getResources().getString(R.string.activity_gold_question_tv_withdrawal_of_gold_coins);
                String content_title_withdraw = getResources().getString(
                        R.string.activity_gold_question_tv_withdrawal_of_gold_coins_content) + getResources().getString(R.string.tv_thanks);
                bundleWithdraw.putString("title_question_details", title_withdraw);
                bundleWithdraw.putString("title_content_question_details", content_title_withdraw);
                intentWithdraw.putExtra("title_content_question_message", bundleWithdraw);
                startActivity(intentWithdraw);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and passes this instance to XLApplication.removeActivity.
        XLApplication.getInstance().removeActivity(this);
    }
}
