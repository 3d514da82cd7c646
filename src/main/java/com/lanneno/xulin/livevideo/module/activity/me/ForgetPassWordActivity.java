/*
 * Lets a user reset a forgotten password by email or phone: the user picks a way, enters the
 * account, asks for a verification code, then submits the code with a new password. Every click
 * goes through onViewClicked, which checks the inputs and then calls the injected presenter's
 * sendCode or submit. It passes this activity so the presenter can read the account, area code,
 * code, password and account type back through the getters. The presenter answers through
 * showMessage, showError or showResult. Errors and leaving the screen unlock the code button by
 * cancelling the shared countdown timer. On success the stored login state is replaced and the
 * login screen opens on a fresh task.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.di.component.DaggerForgetPassComponent;
import com.lanneno.xulin.livevideo.di.ForgetPassWordModule;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.lanneno.xulin.livevideo.module.activity.login.RegisterCountryCodeActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.ForgetPassWordPresenter;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.view.HttpResultView2;

public class ForgetPassWordActivity extends BaseActivity<ForgetPassWordPresenter> implements HttpResultView2 {

    @BindView(R.id.activity_forget_pass_word_img_pass_see)
    ImageView activityForgetPassWordImgPassSee;
    @BindView(R.id.activity_forget_pass_word_ed_new_pass)
    EditText edNewPass;
    @BindView(R.id.activity_forget_pass_word_tv_get_code)
    TextView tvCode;
    @BindView(R.id.activity_forget_pass_word_ed_phone_or_email)
    EditText edPhoneOrEmail;
    @BindView(R.id.activity_forget_pass_word_ed_code)
    EditText edCode;
    @BindView(R.id.activity_forget_pass_word_tv_way_email)
    TextView mTvWayEmail;
    @BindView(R.id.activity_forget_pass_word_tv_way_phone)
    TextView mTvWayPhone;
    @BindView(R.id.activity_forget_pass_word_tv_phone_code)
    TextView mTvWayPhoneCode;
    /**
     * Created in initData, so resetCodeButton, which cancels it, can only run after initData has
     * run.
     */
    CodeCountDownTimer countDownTimer;
    /**
     * Starts true to match the masking set in initViews; each tap on the eye icon flips it along
     * with the masking and the icon.
     */
    boolean passwordHidden = true; // 是否隐藏密码
    /**
     * 1 means email and 2 means phone. It picks the toasts and the validation in onViewClicked, is
     * returned by getAccountType, and decides whether getAreaCode reads the country code label.
     * The hint chosen in initData does not change it, so the screen starts in email mode.
     */
    int loginWay = 1;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_pass_word_modify_tv_forget_password));
        // Masks the new password from the start, matching passwordHidden = true.
        edNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void initInjector() {
        DaggerForgetPassComponent.builder()
                .appComponent(getAppComponent())
                .forgetPassWordModule(new ForgetPassWordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // Only the hint text depends on the stored user. No user or no umail gives the email hint,
        // a umail containing "@" gives the email hint, and anything else gives the phone hint.
        UserInfo userInfo = (UserInfo) Hawk.get("userInfo");
        if (userInfo != null) {
            if (userInfo.getUmail() == null || TextUtils.isEmpty(userInfo.getUmail())) {
                edPhoneOrEmail.setHint(getResources().getString(R.string.activity_forget_pass_word_tv_please_enter_email));
            } else {
                if (userInfo.getUmail().contains("@")) {
                    edPhoneOrEmail.setHint(getResources().getString(R.string.activity_forget_pass_word_tv_please_enter_email));
                } else {
                    edPhoneOrEmail.setHint(getResources().getString(R.string.activity_forget_pass_word_tv_please_enter_phone_number));
                }
            }

        } else {
            edPhoneOrEmail.setHint(getResources().getString(R.string.activity_forget_pass_word_tv_please_enter_email));
        }
        // 60000 ms in 1000 ms steps, so the code button counts down for about 60 seconds before it
        // can be tapped again.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
    }

    @OnClick({R.id.activity_forget_pass_word_btn_submit, R.id.activity_forget_pass_word_img_pass_see, R.id.activity_forget_pass_word_tv_get_code, R.id.activity_forget_pass_word_tv_way_email, R.id.activity_forget_pass_word_tv_way_phone, R.id.activity_forget_pass_word_tv_phone_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_forget_pass_word_btn_submit:
                // Checks account, then code, then password, and reports only the first one that is
                // missing. submit is sent only when all three are non-empty after trimming.
                if (TextUtils.isEmpty(getAccount())) {
                    if (loginWay == 1) {
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_report_tv_toash_email_no_input));
                    } else {
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_report_tv_toash_phone_no_input));
                    }
                } else if (TextUtils.isEmpty(getCode())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_register_simple_register_tv_hint_email_code));
                } else if (TextUtils.isEmpty(getNewPassword())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_register_simple_register_tv_hint_email_password));
                } else {
                    mPresenter.submit(this);
                }


                break;
            case R.id.activity_forget_pass_word_img_pass_see:
                // Switches between plain and masked text and swaps the eye icon to match the new
                // state.
                if (passwordHidden) {
                    edNewPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    activityForgetPassWordImgPassSee.setBackgroundResource(R.drawable.image_password_see_icon);
                    passwordHidden = false;
                } else {
                    edNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activityForgetPassWordImgPassSee.setBackgroundResource(R.drawable.image_password_no_see_icon);
                    passwordHidden = true;
                }
                break;
            case R.id.activity_forget_pass_word_tv_way_email:
                // Switching the way changes the highlighted label, the input hint and whether the
                // country code picker shows; text already typed in the account field is kept.
                loginWay = 1;
                mTvWayEmail.setTextColor(getResources().getColor(R.color.main_color));
                mTvWayPhone.setTextColor(getResources().getColor(R.color.activity_publish_moving_text_color));
                edPhoneOrEmail.setHint(getResources().getString(R.string.activity_register_simple_register_tv_hint_mailbox));
                mTvWayPhoneCode.setVisibility(View.GONE);
                break;
            case R.id.activity_forget_pass_word_tv_way_phone:
                loginWay = 2;
                mTvWayEmail.setTextColor(getResources().getColor(R.color.activity_publish_moving_text_color));
                mTvWayPhone.setTextColor(getResources().getColor(R.color.main_color));
                edPhoneOrEmail.setHint(getResources().getString(R.string.activity_up_date_bind_phone_two_tv_please_enter_the_phone_number_to_be_bound));
                mTvWayPhoneCode.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_forget_pass_word_tv_get_code:
                // Unlike submit, this checks only the account. An email must also pass
                // DateUtils.isEmail, while a phone number is sent without a format check.
                if (TextUtils.isEmpty(getAccount())) {
                    if (loginWay == 1) {
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_report_tv_toash_email_no_input));
                    } else {
                        showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_report_tv_toash_phone_no_input));
                    }
                } else {
                    if (loginWay == 1) {
                        if (DateUtils.isEmail(getAccount())) {
                            // The timer starts before the request, so the button locks at once; if
                            // the request fails, showError calls resetCodeButton to unlock it.
                            countDownTimer.start();
                            mPresenter.sendCode(this);
                        } else {
                            showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_register_simple_register_tv_hint_email_error));
                        }
                    } else {
                        countDownTimer.start();
                        mPresenter.sendCode(this);
                    }

                }
                break;
            case R.id.activity_forget_pass_word_tv_phone_code:
                // Request code 1 is matched in onActivityResult, which fills in the country code
                // label.
                startActivityForResult(new Intent(this, RegisterCountryCodeActivity.class), 1);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // Because the code button is reset here, any presenter error, from sendCode or from
        // submit, ends a running countdown.
        showErrorIconToast(XLApplication.getInstance(), msg);
        resetCodeButton();
    }

    @Override
    public void showResult(HttpResult httpResult) {
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_pass_word_modify_tv_toash_success));

        // Replaces the stored user with an empty one whose id is 0, saves the new password under
        // login_password and empties the token before the login screen opens.
        UserInfo userInfo = new UserInfo();
        userInfo.setId(0);
        Hawk.put("userInfo", userInfo);
        Hawk.put("login_password", getNewPassword());
        Hawk.put("token", "");
        Intent intent = new Intent(ForgetPassWordActivity.this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so the login
        // screen becomes the only one and Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void showMessage(String msg) {
        // Ignores msg and always shows one fixed success string, whichever way was used.
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_register_toash_send_email_success));
    }

    @Override
    public String getAccount() {
        return edPhoneOrEmail.getText().toString().trim();
    }

    @Override
    public String getAreaCode() {
        // Returns an empty string in email mode. In phone mode it takes everything after the first
        // "+" in the label: "+44" gives an empty prefix and the result "44", and "GB+44" gives the
        // prefix "GB" and the result "44".
        String countryCode = "";
        if (loginWay == 1) {
            countryCode = "";
        } else {
            String substring = mTvWayPhoneCode.getText().toString().substring(0, mTvWayPhoneCode.getText().toString().indexOf("+"));
            countryCode = mTvWayPhoneCode.getText().toString().substring(substring.length() + 1, mTvWayPhoneCode.getText().toString().length());
        }
        return countryCode;
    }

    @Override
    public String getCode() {
        return edCode.getText().toString().trim();
    }

    @Override
    public String getNewPassword() {
        return edNewPass.getText().toString().trim();
    }

    @Override
    public int getAccountType() {
        return loginWay;
    }

    public void resetCodeButton() {
        // Cancels the countdown and restores the button text and clickability, the same end state
        // that onFinish reaches on its own.
        countDownTimer.cancel();
        tvCode.setText(getResources().getString(R.string.activity_register_simple_register_tv_code));
        tvCode.setClickable(true);
    }

    /**
     * An inner class, so its callbacks can update tvCode and read the activity's resources.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: 42700 ms remaining shows "42".
            tvCode.setClickable(false);
            tvCode.setText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            tvCode.setText(getResources().getString(R.string.activity_register_simple_register_tv_code));
            tvCode.setClickable(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Pressing Back cancels any running countdown before the default handling runs.
                resetCodeButton();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Filled from the country picker's result and -1 until a country is picked. Only countryCode
     * is shown, as "+" followed by the number.
     */
    private int countryCode = -1;
    private String countryAbbreviation; //国家缩写
    private String countryName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the country picker opened from onViewClicked, and result 2 is the value
        // this screen acts on. The country details come from the countryInfo bundle inside the
        // returned intent.
        if (requestCode == 1 && resultCode == 2) {
            Bundle bundleExtra = data.getBundleExtra("countryInfo");
            countryName = bundleExtra.getString("countryName");
            countryAbbreviation = bundleExtra.getString("countryAbbreviation");
            countryCode = bundleExtra.getInt("countryCode");
            // getAreaCode looks for this "+" prefix when it extracts the code.
            mTvWayPhoneCode.setText("+"+countryCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its ticks stop updating the views once the screen is gone, then
        // calls removeActivity on the application.
        resetCodeButton();
        XLApplication.getInstance().removeActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass_word;
    }
}
