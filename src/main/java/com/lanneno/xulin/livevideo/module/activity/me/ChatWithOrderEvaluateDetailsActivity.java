/*
 * Shows one chat order's details, passed in a bundle by the order list, and either collects a new
 * star rating and comment or displays an existing evaluation read-only. The presenter drives both
 * paths and reads its inputs back through getOrderId, getCurrentUserId, getComment and getGrade.
 * It answers through onEvaluationSubmitted, showOrderDetails or showError. initData must have run
 * before either presenter call, because the getters read anchorId and userInfo, which it sets.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.ChatWithOrderDetailsBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.di.component.DaggerChatWithOrderEvaluateDetailsActivityInjectorImpl;
import com.lanneno.xulin.livevideo.di.ChatWithOrderEvaluateDetailsModule;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.ChatWithOrderEvaluateDetailsPresenter;
import com.lanneno.xulin.livevideo.module.view.ChatOrderDetailsView;

import java.util.List;

public class ChatWithOrderEvaluateDetailsActivity extends BaseActivity<ChatWithOrderEvaluateDetailsPresenter> implements ChatOrderDetailsView {

    @BindView(R.id.activity_chat_with_order_evaluate_details_btn_submit)
    Button btnSubmit;
    @BindView(R.id.activity_chat_with_order_evaluate_details_tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.activity_chat_with_order_evaluate_details_tv_anchor_title)
    TextView tvAnchorTitle;
    @BindView(R.id.activity_chat_with_order_evaluate_details_tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.activity_chat_with_order_evaluate_details_tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.activity_chat_with_order_evaluate_details_ed_input_message)
    EditText edInputMessage;
    @BindView(R.id.activity_chat_with_order_evaluate_details_tv_ratingBar)
    RatingBar ratingBar;
    String anchorName;
    String anchorLabel;
    String orderSn;
    String orderTime;
    int anchorType;
    int anchorId;
    UserInfo userInfo;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_chat_with_order_details_evaluate_tv_evaluate));

        // Moving the stars only shows a toast with the new value; nothing is sent until submit.
        ratingBar.setOnRatingBarChangeListener((RatingBar ratingBar, float rating, boolean fromUser) -> onRatingChanged(ratingBar, rating, fromUser));
    }

    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        showNormalIconToast(XLApplication.getInstance(), String.valueOf(rating));
    }

    @Override
    protected void initInjector() {
        DaggerChatWithOrderEvaluateDetailsActivityInjectorImpl.builder().appComponent(getAppComponent()).chatWithOrderEvaluateDetailsModule
                (new ChatWithOrderEvaluateDetailsModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The key must match the one ChatWithOrderListActivity uses; if the bundle is missing, the
        // getInt below throws a NullPointerException.
        Bundle bundle = intent.getBundleExtra("chat_with_order_date");
        // Holds the order's evaluate value from the list item, not a kind of anchor.
        anchorType = bundle.getInt("chat_with_order_anchor_type");
        anchorName = bundle.getString("chat_with_order_anchor_name");
        anchorLabel = bundle.getString("chat_with_order_anchor_label");
        // This is the order record's id; getOrderId hands it to the presenter.
        anchorId = bundle.getInt("chat_with_order_anchor_id");
        orderSn = bundle.getString("chat_with_order_sn");
        orderTime = bundle.getString("chat_with_order_time");
        // getCurrentUserId depends on userInfo being set here.
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
        tvAnchorName.setText(anchorName);
        tvAnchorTitle.setText(anchorLabel);
        tvOrderSn.setText(orderSn);
        tvOrderTime.setText(orderTime);

        // Only type 1 can still be evaluated; otherwise show the existing evaluation read-only
        if (anchorType == 1) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            edInputMessage.setEnabled(false);
            btnSubmit.setVisibility(View.GONE);
            // The presenter answers through showOrderDetails, which fills the stars and the
            // now-disabled text box.
            mPresenter.loadEvaluation(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_with_order_evaluate_details;
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }


    @Override
    public void onEvaluationSubmitted() { // 评价成功
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_chat_with_order_list_details_tv_thank));
        finish();
    }

    @Override
    public void showOrderDetails(List<ChatWithOrderDetailsBean.RecordsBean> records) { // 查看评价
        // Each pass overwrites the previous one, so with several records the last one is shown; an
        // empty list leaves the defaults.
        if (records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                ratingBar.setRating(records.get(i).getGrade());
                edInputMessage.setText(records.get(i).getContent());
            }
        }
    }

    @Override
    public String getOrderId() {
        return String.valueOf(anchorId);
    }

    @Override
    public String getCurrentUserId() {
        return String.valueOf(userInfo.getId());
    }

    @Override
    public String getComment() {
        return edInputMessage.getText().toString().trim();
    }

    @Override
    public String getGrade() {
        // Stars are doubled before sending, for example 3.5 stars gives "7.0", since
        // String.valueOf on a float keeps the decimal.
        return String.valueOf(ratingBar.getRating() * 2);
    }

    @OnClick(R.id.activity_chat_with_order_evaluate_details_btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_chat_with_order_evaluate_details_btn_submit: // 提交
                // The trimmed comment must be non-empty, so whitespace alone is rejected; a
                // zero-star rating is still allowed.
                if (TextUtils.isEmpty(getComment())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_report_tv_toash_desc_no_input));
                    return;
                }
                mPresenter.submitEvaluation(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the application's activity list once it is destroyed.
        XLApplication.getInstance().removeActivity(this);
    }
}
