/*
 * Runs the registration screen, where a user signs up by email or phone with a verification code
 * and a password, and may add an invitation code and a sex choice. Every bound click goes through
 * onViewClicked, which checks the inputs and asks the injected presenter to send a code or submit.
 * The RegisterView getters expose the form values, and the presenter answers through showError,
 * onVerificationCodeSent and onAuthSuccess. After a code request, a 60-second countdown locks the
 * get-code button; errors, the back key and destruction cancel it. The phone country code comes
 * from a lookup built on a background thread, or from the country picker's result.
 */
package com.lanneno.xulin.livevideo.module.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.RegisterComponentImpl;
import com.lanneno.xulin.livevideo.di.RegisterModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.presenter.ReplayContract;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.view.RegisterView;
import com.lanneno.xulin.livevideo.module.utils.CountryAbbreviationList;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 注册
 *
 */
 
public class RegisterActivity  extends BaseActivity<ReplayContract>
        implements RegisterView {

    @BindView(R.id.activity_forget_pass_word_tv_easy_register)
    TextView activityForgetPassWordTvEasyRegister;

    @BindView(R.id.activity_register_layout_complex_register)
    ConstraintLayout activityRegisterLayoutComplexRegister;
    @BindView(R.id.activity_register_layout_easy_register)
    ConstraintLayout activityRegisterLayoutEasyRegister;
    @BindView(R.id.activity_register_simple_register_get_code)
    TextView tvSimpleRegisterCode;
    @BindView(R.id.activity_register_simple_register_ed_email)
    EditText mEdAccount;
    @BindView(R.id.activity_register_simple_register_ed_code)
    EditText edSimpleRegisterCode;
    @BindView(R.id.activity_register_simple_register_ed_password)
    EditText edSimpleRegisterPassword;
    @BindView(R.id.activity_register_simple_register_ed_password_display)
    ImageView imageSimpleRegisterPassword;
    @BindView(R.id.activity_register_layout_sex_img_female)
    ImageView mImgFeMale;
    @BindView(R.id.activity_register_layout_sex_male)
    FrameLayout mFlMale;
    @BindView(R.id.activity_register_layout_sex_female)
    FrameLayout mFlFeMale;
    @BindView(R.id.activity_register_layout_easy_register_tv_way_email)
    TextView mTvWayEmail;
    @BindView(R.id.activity_register_layout_easy_register_tv_way_phone)
    TextView mTvWayPhone;
    @BindView(R.id.activity_register_layout_easy_register_layout_way_phone)
    TextView mTvWayPhoneCode;
    @BindView(R.id.activity_register_simple_register_ed_invitation_code)
    EditText mEdInvitationCode;
    @BindView(R.id.activity_register_layout_sex_img_male)
    ImageView mImgMale;
    /**
     * Starts false, so the first click on the toggle link sets it true and shows the easy layout.
     */
    boolean complexMode = false;
    /**
     * Starts true to match the password masking applied in initViews; the eye icon click flips it.
     */
    boolean passwordHidden = true;
    /**
     * 1 for male and 0 for female, as set by the sex clicks; it stays 1 when the choosers are
     * hidden.
     */
    int sex = 1;
    /**
     * 1 means email and 2 means phone. It picks which empty-account toast appears, whether the
     * email format is checked, and what getAreaCode returns.
     */
    int registerType = 1;//默认是邮箱
    /**
     * Created once in initViews and shared by the get-code click, resetCodeButton, the back key
     * and onDestroy.
     */
    CodeCountDownTimer codeCountDownTimer;


    // 国家信息
    private String countryName;
    /**
     * Written together with countryName, only from the country picker's result bundle.
     */
    private String countryAbbreviation;
    /**
     * The numeric code last picked; the label shows it as "+" followed by this number.
     */
    private int countryCode;

    /**
     * Assigned on an IO thread in initData and null before that, so updateCountryCode may only run
     * after that assignment.
     */
    CountryAbbreviationList countryCodeProvider;

    /**
     * A non-empty value saved under "guidepages_sex" hides the sex choosers, leaving sex at its
     * default.
     */
    String guidepagesSex;
    /**
     * Read from Hawk under "channel_name" and returned unchanged by getClientCode.
     */
    String channelName;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_login_tv_register));

        // Underlines the link that switches between the two registration layouts.
        activityForgetPassWordTvEasyRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线
        activityForgetPassWordTvEasyRegister.getPaint().setAntiAlias(true);//抗锯齿

        // 60 000 ms in total with one tick per 1000 ms, so the button counts down about 60
        // seconds.
        codeCountDownTimer = new CodeCountDownTimer(60*1000,1000);
        // The password starts masked, in line with passwordHidden being true.
        edSimpleRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        guidepagesSex = Hawk.get("guidepages_sex","");
        channelName = (String) Hawk.get("channel_name");
        // The sex choosers are shown only when no sex was saved beforehand.
        if(TextUtils.isEmpty(guidepagesSex)) {
            mFlMale.setVisibility(View.VISIBLE);
            mFlFeMale.setVisibility(View.VISIBLE);
        }else{
            mFlMale.setVisibility(View.GONE);
            mFlFeMale.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initInjector() {
        // Builds the registration component from the app component and a module that receives this
        // activity as its view, then injects this activity's members.
        RegisterComponentImpl.builder().initialize(getAppComponent()).registerModule(new RegisterModule(this)).build().injectMembers(this);
    }

    @Override
    protected void initData() {
        // The country lookup is built off the main thread. Only after it is assigned is one empty
        // string emitted. observeOn moves onNext to the main thread so the label can be updated.
        // If building throws, the label stays unchanged, because onError does nothing.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                countryCodeProvider = new CountryAbbreviationList(RegisterActivity.this);
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        updateCountryCode((String) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateCountryCode(String countryCode){
        // Produces text such as "+86", the "+N" form that getAreaCode later splits apart.
        mTvWayPhoneCode.setText("+"  + countryCodeProvider.findCurrentCountry().getCountryCode());
    }

    @OnClick({R.id.activity_forget_pass_word_tv_easy_register, R.id.activity_register_btn_submit,R.id.activity_register_layout_easy_register_tv_way_phone,
            R.id.activity_register_layout_easy_register_tv_way_email,
            R.id.activity_register_layout_easy_register_layout_way_phone, R.id.activity_register_layout_sex_female,
            R.id.activity_register_layout_sex_male,
            R.id.activity_register_simple_register_ed_password_display,
            R.id.activity_register_simple_register_get_code
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_forget_pass_word_tv_easy_register:
                // The link text always names the other mode. In easy mode (complexMode true) it
                // offers the complex text, and the reverse in complex mode.
                if (complexMode) {
                    complexMode = false;
                    activityForgetPassWordTvEasyRegister.setText(getResources().getString(R.string.activity_register_tv_easy_registration));
                    activityRegisterLayoutComplexRegister.setVisibility(View.VISIBLE);
                    activityRegisterLayoutEasyRegister.setVisibility(View.GONE);
                } else {
                    complexMode = true;
                    activityForgetPassWordTvEasyRegister.setText(getResources().getString(R.string.activity_register_tv_complex_registration));
                    activityRegisterLayoutComplexRegister.setVisibility(View.GONE);
                    activityRegisterLayoutEasyRegister.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.activity_register_btn_submit:
                // Checks run in order: account, then code, then password. The first empty one
                // shows its toast and stops; the invitation code and sex are never checked.
                if (TextUtils.isEmpty(mEdAccount.getText().toString())) {
                    if (registerType == 1) {
                        showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_report_tv_toash_email_no_input));
                    }else {
                        showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_report_tv_toash_phone_no_input));
                    }
                    return;
                }
                if (TextUtils.isEmpty(edSimpleRegisterCode.getText().toString())) {
                    showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_register_simple_register_tv_hint_email_code));
                    return;
                }
                if (TextUtils.isEmpty(edSimpleRegisterPassword.getText().toString())) {
                    showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_register_simple_register_tv_hint_email_password));
                    return;
                }

                // Reached only when all three required fields are filled; the presenter gets this
                // view, whose getters expose the form.
                mPresenter.openChat(this);
                break;

            case R.id.activity_register_simple_register_get_code:
                // The same empty-account check as submit, with the toast worded for the current
                // registerType.
                if (TextUtils.isEmpty(mEdAccount.getText().toString())) {
                    if (registerType == 1) {
                        showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_report_tv_toash_email_no_input));
                    }else {
                        showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_report_tv_toash_phone_no_input));
                    }
                    return;
                }
                //邮箱
                if (registerType == 1) {
                    // Only email mode checks the format; a phone number of any form goes straight
                    // to the request.
                    if (DateUtils.isEmail(mEdAccount.getText().toString()) == true) {
                        // The timer starts before the request, so the button locks at once;
                        // showError unlocks it if the request fails.
                        codeCountDownTimer.start();
                        mPresenter.sendCode(this);
                    } else {
                        showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_register_simple_register_tv_hint_email_error));
                        return;
                    }
                } else {
                    codeCountDownTimer.start();
                    mPresenter.sendCode(this);
                    //获取注册的验证码
                }
                break;
            case R.id.activity_register_simple_register_ed_password_display:
                if (passwordHidden) {
                    // HideReturnsTransformationMethod shows the password as plain text, and the
                    // icon switches to the "see" image.
                    edSimpleRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imageSimpleRegisterPassword.setBackgroundResource(R.drawable.image_password_see_icon);
                    passwordHidden = false;
                } else {
                    edSimpleRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageSimpleRegisterPassword.setBackgroundResource(R.drawable.image_password_no_see_icon);
                    passwordHidden = true;
                }
                break;

            // Email mode hides the country code label, and getAreaCode then returns an empty
            // string.
            case R.id.activity_register_layout_easy_register_tv_way_email:
                //选择注册方式
                registerType = 1;

                mTvWayEmail.setTextColor(getResources().getColor(R.color.main_color));
                mTvWayPhone.setTextColor(getResources().getColor(R.color.activity_publish_moving_text_color));
                mEdAccount.setHint(getResources().getString(R.string.activity_register_simple_register_tv_hint_mailbox));
                mTvWayPhoneCode.setVisibility(View.GONE);
                break;

            // Phone mode shows the country code label, whose "+N" text getAreaCode parses.
            case R.id.activity_register_layout_easy_register_tv_way_phone:
                registerType = 2;
                mTvWayEmail.setTextColor(getResources().getColor(R.color.activity_publish_moving_text_color));
                mTvWayPhone.setTextColor(getResources().getColor(R.color.main_color));
                mEdAccount.setHint(getResources().getString(R.string.activity_up_date_bind_phone_two_tv_please_enter_the_phone_number_to_be_bound));
                mTvWayPhoneCode.setVisibility(View.VISIBLE);
                break;

            case R.id.activity_register_layout_easy_register_layout_way_phone:
                // Request code 1 is matched in onActivityResult when the picker returns.
                startActivityForResult(new Intent(this, RegisterCountryCodeActivity.class), 1);
                break;

            case R.id.activity_register_layout_sex_female:
                //选择性别 女
                mImgFeMale.setImageResource(R.drawable.ic_register_sex_check);
                mImgMale.setImageResource(R.drawable.ic_register_sex_uncheck);
                sex = 0;
                break;

            case R.id.activity_register_layout_sex_male:
                //选择性别 男
                mImgFeMale.setImageResource(R.drawable.ic_register_sex_uncheck);
                mImgMale.setImageResource(R.drawable.ic_register_sex_check);
                sex = 1;
                break;

        }
    }

    @Override
    public void showError(String errorMsg) {
        // Resetting the button lets the user ask for a new code straight after a failure, without
        // waiting for the countdown.
        showErrorIconToast(XLApplication.getInstance(),errorMsg);
        resetCodeButton();
    }

    @Override
    public void onVerificationCodeSent(String msg) {
        //发送验证码成功
        showSuccessIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_register_toash_send_email_success));
    }

    @Override
    public void onAuthSuccess(UserInfo mUserInfo,int registerType) {
        // The parameter, not the registerType field, picks the branch. Type 1 stores the user
        // under "userInfo" and calls the presenter's closeChat. Any other value also saves the
        // entered account and password, then leaves for MainActivity.
        if (registerType == 1){
            //注册成功
            showSuccessIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_register_toash_register_success));
            Hawk.put("userInfo", mUserInfo);
            mPresenter.closeChat(this);
        }
        else {
            Hawk.put("userInfo", mUserInfo);
            // The account and password are read from the bound fields before finish() ends this
            // screen.
            Hawk.put("login_account",getAccount());
            Hawk.put("login_password",getPassword());
            Hawk.put("register_type",1);
            // Clearing "guidepages_sex" makes the next registration screen show its sex choosers
            // again.
            Hawk.put("guidepages_sex","");
            // Closes any open LoginActivity, so going back from MainActivity does not return to
            // the login screen.
            com.blankj.utilcode.util.ActivityUtils.finishActivity(LoginActivity.class);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public String getAccount() {
        // Trimmed, so leading or trailing spaces never reach the presenter.
        return mEdAccount.getText().toString().trim();
    }

    @Override
    public String getAreaCode() {
        // In email mode no area code is sent. In phone mode, "+86" has indexOf("+") equal to 0, so
        // the prefix is "" and the substring from index 1 gives "86".
        if (registerType == 1){
            return "";
        }else {
            String countryCode = mTvWayPhoneCode.getText().toString().substring(0,mTvWayPhoneCode.getText().toString().indexOf("+"));
            return mTvWayPhoneCode.getText().toString().substring(countryCode.length() + 1 , mTvWayPhoneCode.getText().toString().length());
        }
    }

    @Override
    public int getSex() {
        return sex;
    }

    @Override
    public int getAccountType() {
        return registerType;
    }

    @Override
    public String getCode() {
        return edSimpleRegisterCode.getText().toString().trim();
    }

    @Override
    public String getInviteCode() {
        // May be empty, since submit never requires an invitation code.
        return mEdInvitationCode.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return edSimpleRegisterPassword.getText().toString().trim();
    }

    @Override
    public String getClientCode() {
        return channelName;
    }


    /**
     * An inner class, so its callbacks can reach the activity's get-code button and resources.
     */
    class CodeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clicks are disabled again on every tick. The seconds use integer division, so 59 500
            // ms left shows "59".
            tvSimpleRegisterCode.setClickable(false);
            tvSimpleRegisterCode.setText("" + millisUntilFinished / 1000);
        }
        @Override
        public void onFinish() {   // 计时完毕执行该方法
            // At the end the button gets back its original text and accepts clicks again.
            tvSimpleRegisterCode.setText(getResources().getString(R.string.activity_register_simple_register_tv_code));
            tvSimpleRegisterCode.setClickable(true);
        }
    }

    /**
     * cancel() stops further ticks, and the label and clickability are restored by hand.
     * showError, the back key and onDestroy all call this.
     */
    public void resetCodeButton() {
        codeCountDownTimer.cancel();
        tvSimpleRegisterCode.setText(getResources().getString(R.string.activity_register_simple_register_tv_code));
        tvSimpleRegisterCode.setClickable(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The reset happens before the default back handling, which then proceeds unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            resetCodeButton();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 国家返回
        if (requestCode == 1 & resultCode == 2) {
            Bundle bundle = data.getBundleExtra("countryInfo");
            countryName = bundle.getString("countryName");
            countryAbbreviation = bundle.getString("countryAbbreviation");
            countryCode = bundle.getInt("countryCode");
            // Written in the same "+N" form that updateCountryCode uses and getAreaCode parses.
            mTvWayPhoneCode.setText("+" + countryCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from running after destruction; the
        // screen is also removed from the application's activity list.
        resetCodeButton();
        XLApplication.getInstance().removeActivity(this);
    }
}
