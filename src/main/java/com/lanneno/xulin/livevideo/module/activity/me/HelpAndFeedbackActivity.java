/*
 * Shows the help and feedback screen: a three-column grid of six topic icons, four fixed question
 * rows, and a feedback action in the title bar. initViews sets the titles, the right-title
 * listener and the grid layout. initData then builds the icon list and attaches its adapter. A
 * grid tap is routed by its position to one topic activity. A row tap opens
 * QuestionDetailsActivity with a title and an answer packed in a nested Bundle, and the right
 * title opens FeedbackActivity. No presenter is involved: the grid names, icons and answer texts
 * all come from resources.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.HelpAndFeedbackBean;
import com.lanneno.xulin.livevideo.module.activity.me.helpandfeedback.GoldQuestionActivity;
import com.lanneno.xulin.livevideo.module.activity.me.helpandfeedback.MoreQuestionsActivity;
import com.lanneno.xulin.livevideo.module.activity.me.helpandfeedback.QuestionDetailsActivity;
import com.lanneno.xulin.livevideo.module.adapter.HelpAndFeedBackIconAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

import java.util.ArrayList;
import java.util.List;

public class HelpAndFeedbackActivity extends BaseActivity {

    @BindView(R.id.activity_help_and_feedback_recycleView)
    RecyclerView recycleView;
    /**
     * Backing list for the icon grid, created in initData and handed to the adapter. Its insertion
     * order decides which position each cell reports to onIconItemClick.
     */
    List<HelpAndFeedbackBean> items;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_and_feedback;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.fragment_me_tv_recycle_data4));
        setRightTitle(getResources().getString(R.string.activity_help_and_feed_back_tv_feedback));
        setOnRightTvListener(rightTvListener);
        // Three columns with six items gives two rows of three icons. The false flag keeps the
        // normal top-to-bottom order.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(HelpAndFeedbackActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData() {
        // Created fresh here so that setupIconList, which only adds, starts from an empty list.
        items = new ArrayList<>();
        setupIconList();
    }

    /**
     * Builds the six grid entries, each a localized name plus a drawable. It adds them in a fixed
     * order, then creates the adapter over that list, preselects the first cell and installs the
     * click handler.
     */
    private void setupIconList() {
        // 帐号问题
        HelpAndFeedbackBean item1 = new HelpAndFeedbackBean();
        item1.setStrName(getResources().getString(
                R.string.activity_help_and_feedback_tv_account_question));
        item1.setImageIcon(R.drawable.image_help_and_feedback_account);
        //金币问题
        HelpAndFeedbackBean item2 = new HelpAndFeedbackBean();
        item2.setStrName(getResources().getString(
                R.string.activity_help_and_feedback_tv_gold_question));
        item2.setImageIcon(R.drawable.image_gold_beans_icon);
        //直播问题
        HelpAndFeedbackBean item3 = new HelpAndFeedbackBean();
        item3.setStrName(getResources().getString(
                R.string.activity_help_and_feedback_tv_live_question));
        item3.setImageIcon(R.drawable.image_help_and_feedback_live);
        //封禁申诉
        HelpAndFeedbackBean item4 = new HelpAndFeedbackBean();
        item4.setStrName(getResources().getString(
                R.string.activity_help_and_feedback_tv_block_appeal));
        item4.setImageIcon(R.drawable.image_help_and_feedback_fengjing);
        //资讯问题
        HelpAndFeedbackBean item5 = new HelpAndFeedbackBean();
        item5.setStrName(getResources().getString(
                R.string.activity_help_and_feedback_tv_news_question));
        item5.setImageIcon(R.drawable.image_help_and_feedback_news);
        //更多问题
        HelpAndFeedbackBean item6 = new HelpAndFeedbackBean();
        item6.setStrName(getResources().getString(
                R.string.activity_help_and_feedback_tv_more_question));
        item6.setImageIcon(R.drawable.image_help_and_feedback_more);

        // Insertion order is the position contract: account is 0, gold 1, live 2, block appeal 3,
        // news 4 and more 5. These match the branches in onIconItemClick one to one, so reordering
        // here changes where each tap goes.
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        items.add(item5);
        items.add(item6);

        HelpAndFeedBackIconAdapter adapter = new HelpAndFeedBackIconAdapter(R.layout.layout_help_and_feedback_icon_item, items);
        recycleView.setAdapter(adapter);
        // Preselects position 0, the account entry, as soon as the adapter is attached.
        adapter.setSelectedPosition(0);
        // The lambda only forwards to onIconItemClick, which keeps the position-to-screen table in
        // one method.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onIconItemClick(adapter1,view,position);
        });
    }

    /**
     * Maps a grid position to its topic screen. For example, a tap on the second cell gives
     * position 1 and opens GoldQuestionActivity. A position outside 0 to 5 starts nothing, so a
     * seventh list item would need its own branch here.
     */
    private void onIconItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0){
            startActivity(new Intent(HelpAndFeedbackActivity.this,AccountIssuesActivity.class));
        }else if (position == 1){
            startActivity(new Intent(HelpAndFeedbackActivity.this, GoldQuestionActivity.class));
        }else if (position == 2){
            startActivity(new Intent(HelpAndFeedbackActivity.this, LiveQuestionActivity.class));
        }else if (position == 3){
            startActivity(new Intent(HelpAndFeedbackActivity.this, BanStatementActivity.class));
        }else if (position == 4){
            startActivity(new Intent(HelpAndFeedbackActivity.this, NewsQuestionActivity.class));
        }else if (position == 5){
            startActivity(new Intent(HelpAndFeedbackActivity.this, MoreQuestionsActivity.class));
        }
    }

    @Override
    public void showError(String error) {
        // Uses the application instance as the toast context rather than this activity.
        showErrorIconToast(XLApplication.getInstance(),error);
    }

    @OnClick({R.id.activity_help_and_feedback_cl_gold,
            R.id.activity_help_and_feedback_cl_grade,
            R.id.activity_help_and_feedback_cl_cache,
            R.id.activity_help_and_feedback_cl_login})
    public void onViewClicked(View view) {
        // Each case builds a fresh Intent for QuestionDetailsActivity and a Bundle holding two
        // strings: the title under title_question_details and the answer under
        // title_content_question_details. The answer is the topic's body text with the shared
        // tv_thanks string appended, so every row ends with the same closing text.
        switch (view.getId()) {
            case R.id.activity_help_and_feedback_cl_gold:
                // 金币兑现金
                Bundle gold_exchange_cash_bundle = new Bundle();
                Intent gold_exchange_cash_intent = new Intent(HelpAndFeedbackActivity.this, QuestionDetailsActivity.class);
                String gold_exchange_cash_title = getResources().getString(
                        R.string.activity_gold_question_tv_gold_coin_exchange_ratio);
                StringBuilder gold_exchange_cash_sb = new StringBuilder(getResources().getString(
                        R.string.activity_gold_question_tv_bili));
                gold_exchange_cash_sb.append(getResources().getString(R.string.tv_thanks));
                String gold_exchange_cash_content = gold_exchange_cash_sb.toString();
                gold_exchange_cash_bundle.putString("title_question_details", gold_exchange_cash_title);
                gold_exchange_cash_bundle.putString("title_content_question_details", gold_exchange_cash_content);
                // The strings travel inside a nested Bundle under title_content_question_message
                // rather than as direct extras, so the receiving screen has to read that bundle
                // first.
                gold_exchange_cash_intent.putExtra("title_content_question_message", gold_exchange_cash_bundle);
                startActivity(gold_exchange_cash_intent);
                break;
            // 如何评定
            case R.id.activity_help_and_feedback_cl_grade:
                // Locals declared in one case share the scope of the whole switch. That is why
                // each case uses its own prefixed names, and a new case needs new names as well.
                Bundle grade_bundle = new Bundle();
                Intent grade_intent = new Intent(HelpAndFeedbackActivity.this, QuestionDetailsActivity.class);
                String grade_title = getResources().getString(
                        R.string.activity_help_and_feedback_tv_grade);
                StringBuilder grade_sb = new StringBuilder(getResources().getString(
                        R.string.activity_account_issues_tv_grade));
                grade_sb.append(getResources().getString(R.string.tv_thanks));
                String grade_content = grade_sb.toString();
                grade_bundle.putString("title_question_details", grade_title);
                grade_bundle.putString("title_content_question_details", grade_content);
                grade_intent.putExtra("title_content_question_message", grade_bundle);
                startActivity(grade_intent);
                break;
            // 清除缓存
            case R.id.activity_help_and_feedback_cl_cache:
                Bundle bundle = new Bundle();
                Intent intent = new Intent(HelpAndFeedbackActivity.this, QuestionDetailsActivity.class);
                String title = getResources().getString(
                        R.string.activity_common_tv_clear_cache);
                StringBuilder sb = new StringBuilder(getResources().getString(
                        R.string.activity_account_issues_tv_cache));
                sb.append(getResources().getString(R.string.tv_thanks));
                String content = sb.toString();
                bundle.putString("title_question_details", title);
                bundle.putString("title_content_question_details", content);
                intent.putExtra("title_content_question_message", bundle);
                startActivity(intent);
                break;
            // 第三方登录
            case R.id.activity_help_and_feedback_cl_login:
                Bundle login_bundle = new Bundle();
                Intent login_intent = new Intent(HelpAndFeedbackActivity.this, QuestionDetailsActivity.class);
                String login_title = getResources().getString(
                        R.string.activity_help_and_feedback_tv_three_party_login);
                StringBuilder login_sb = new StringBuilder(getResources().getString(
                        R.string.activity_account_issues_tv_login));
                login_sb.append(getResources().getString(R.string.tv_thanks));
                String login_content = login_sb.toString();
                login_bundle.putString("title_question_details", login_title);
                login_bundle.putString("title_content_question_details", login_content);
                login_intent.putExtra("title_content_question_message", login_bundle);
                startActivity(login_intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the base teardown happens first and then the application
        // instance is told to remove this activity.
        XLApplication.getInstance().removeActivity(this);
    }

    /**
     * A field initializer runs at construction, before any lifecycle callback.
     * setOnRightTvListener in initViews therefore always receives a non-null listener.
     */
    BaseActivity.OnRightTvClickListener rightTvListener = () -> {
        openFeedback();
    };


    private void openFeedback() {
        startActivity(new Intent(HelpAndFeedbackActivity.this, FeedbackActivity.class));
    }
}
