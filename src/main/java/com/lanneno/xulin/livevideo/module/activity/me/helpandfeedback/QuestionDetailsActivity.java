/*
 * Shows one help question with its answer and lets the user mark it as helpful or not, once.
 * initData reads a Bundle nested in the launching Intent and puts its title and body into two text
 * views, while onViewClicked handles the two feedback buttons. One flag shared by both buttons
 * makes feedback one-shot: the first tap on either button changes that button's icon and shows a
 * success toast, and every later tap is ignored.
 */
package com.lanneno.xulin.livevideo.module.activity.me.helpandfeedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

public class QuestionDetailsActivity extends BaseActivity {

    @BindView(R.id.activity_more_question_details_tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_more_question_details_tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.activity_more_question_details_image)
    ImageView activityMoreQuestionDetailsImage;
    @BindView(R.id.activity_more_question_details_image_no)
    ImageView activityMoreQuestionDetailsImageNo;
    /**
     * Set on the first feedback tap and never reset, so only one of the two icons can change per
     * screen instance.
     */
    boolean isFeedkback = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_question_details;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_more_question_details_tv_question_details));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Precondition: the launching Intent must carry the Bundle under this key.
        Bundle mbundle = intent.getBundleExtra("title_content_question_message");
        String title = mbundle.getString("title_question_details");
        String content_title = mbundle.getString("title_content_question_details");
        // The text views must already be bound by the view binding before this runs.
        tvTitle.setText(title);
        tvTitleContent.setText(content_title);
    }

    @Override
    public void showError(String errorMsg) {
        showErrorIconToast(XLApplication.getInstance(), errorMsg);
    }

    @OnClick({R.id.activity_more_question_details_layout_no, R.id.activity_more_question_details_layout_have})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_more_question_details_layout_no:
                // Example: if the user taps no and then have, the first tap sets the flag and the
                // no icon, and the second tap sees the flag and does nothing.
                if (!isFeedkback) {
                    isFeedkback = true;
                    activityMoreQuestionDetailsImageNo.setBackgroundResource(R.drawable.image_no_have_help_icon_press);
                    showSuccessIconToast(XLApplication.getInstance(), getString(R.string.activity_more_question_details_tv_feedkback));

                }
                break;
            case R.id.activity_more_question_details_layout_have:
                if (!isFeedkback) {
                    isFeedkback = true;
                    activityMoreQuestionDetailsImage.setBackgroundResource(R.drawable.image_have_help_icon_press);
                    showSuccessIconToast(XLApplication.getInstance(), getString(R.string.activity_more_question_details_tv_feedkback));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }
}
