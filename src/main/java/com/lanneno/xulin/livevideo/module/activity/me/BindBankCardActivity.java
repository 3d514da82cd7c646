/*
 * Lets the user enter or edit the bank account used for payouts and submit it. initViews loads the
 * cached user from Hawk, and initData fills the four fields from the JSON held in that user's
 * bankCard, or shows hints when none is stored. The submit button checks the fields in order and,
 * once all are filled, hands the activity to the presenter, which reads the values through the
 * getters. showUserInfo takes the updated user, writes it and its avatar to Hawk, posts a
 * UserInfoEvent on the app's event bus and closes the screen.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.component.BindBankCardActivityInjectorImpl;
import com.lanneno.xulin.livevideo.di.BindBankCardModule;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.BindBankCardPresenter;
import com.lanneno.xulin.livevideo.module.view.UserEditView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for the payout bank card. It reuses UserEditView, so the bank fields travel through the
 * getters below.
 */
public class BindBankCardActivity extends BaseActivity<BindBankCardPresenter> implements UserEditView {

    @BindView(R.id.activity_bind_bank_card_tv_name_value)
    EditText mEdName;
    @BindView(R.id.activity_bind_bank_card_tv_phone_value)
    EditText mEdPhone;
    @BindView(R.id.activity_bind_bank_card_tv_ifsc_value)
    EditText mTvIFSC;
    @BindView(R.id.activity_bind_bank_card_tv_card_number_value)
    EditText mEdBankCode;

    /**
     * Cached user; initData and getCurrentUserId dereference it, so Hawk must hold a "userInfo"
     * entry. showUserInfo replaces it after a successful bind.
     */
    UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_bind_bank_card_tv_title));
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
    }

    @Override
    protected void initInjector() {
        BindBankCardActivityInjectorImpl.builder()
                .appComponent(getAppComponent())
                .bindBankCardModule(new BindBankCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // Both a null and an empty bankCard lead to the hint branch.
        if (userInfo.getBankCard() != null && !TextUtils.isEmpty(userInfo.getBankCard())) {
            // the stored bank card is a JSON string with escaped quotes
            String bankCard = userInfo.getBankCard().replace("\\","");
            try {
                // Removing every backslash turns {\"code\":\"123\"} into {"code":"123"}, which
                // JSONObject can parse; a backslash inside a value is removed as well.
                JSONObject jsonObject = new JSONObject(bankCard);
                // JSONObject.get throws JSONException on a missing key, which skips the remaining
                // fields while those already set keep their text.
                mEdName.setText(jsonObject.get("userName").toString());
                mEdPhone.setText(jsonObject.get("phone").toString());
                mTvIFSC.setText(jsonObject.get("ifsc").toString());
                mEdBankCode.setText(jsonObject.get("code").toString());

            } catch (JSONException e) {
                // A parse failure is only logged; the fields left unset stay empty and get no
                // hints.
                e.printStackTrace();
            }
        } else {
            // Hints appear only when no card is stored; the phone, IFSC and card-number fields
            // share one hint text.
            mEdName.setHint(getResources().getString(R.string.activity_bind_bank_card_tv_name_hint));
            mEdPhone.setHint(getResources().getString(R.string.activity_bind_bank_card_tv_correct));
            mTvIFSC.setHint(getResources().getString(R.string.activity_bind_bank_card_tv_correct));
            mEdBankCode.setHint(getResources().getString(R.string.activity_bind_bank_card_tv_correct));
        }
    }

    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    /**
     * Getter mapping: getCurrentUserId is the user id, getIfsc the IFSC, getBankCode the card
     * number, getPhone the phone and getAccountName the holder name.
     */
    @Override
    public String getCurrentUserId() {
        // The view interface takes the id as a String, so it is converted here.
        return String.valueOf(userInfo.getId());
    }

    @Override
    public String getIfsc() {
        return mTvIFSC.getText().toString().trim();
    }

    @Override
    public String getBankCode() {
        return mEdBankCode.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEdPhone.getText().toString().trim();
    }

    @Override
    public String getAccountName() {
        return mEdName.getText().toString().trim();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // The cached user is replaced first, so the Hawk writes and the event carry the updated
        // record.
        this.userInfo = userInfo;
        com.orhanobut.hawk.Hawk.put("userInfo", this.userInfo);
        com.orhanobut.hawk.Hawk.put("user_icon", userInfo.getUimg());
        XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_bind_bank_card_tv_success));
        finish();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }

    @OnClick({R.id.activity_bind_bank_card_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_bind_bank_card_btn_submit:
                // Checks run in field order and stop at the first empty one, so each tap shows one
                // error; the getters trim, so a whitespace-only field counts as empty.
                if (TextUtils.isEmpty(getAccountName())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_bind_bank_card_tv_name_hint));
                    return;
                }
                if (TextUtils.isEmpty(getPhone())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_forget_pass_word_tv_please_enter_phone_number));
                    return;

                }
                if (TextUtils.isEmpty(getIfsc())) {
                    // The IFSC and card-number errors reuse the text of their hints.
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_bind_bank_card_tv_correct));

                    return;

                }
                if (TextUtils.isEmpty(getBankCode())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_bind_bank_card_tv_correct));
                    return;
                }
                // Only the activity is passed, as the UserEditView whose getters expose the
                // trimmed field values.
                mPresenter.bindBankCard(this);
                break;
        }
    }


}
