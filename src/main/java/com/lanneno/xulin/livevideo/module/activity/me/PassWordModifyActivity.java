/*
 * A password-change screen. initData reads the stored user from Hawk to get the user id and show
 * the user name. Two eye icons toggle masking on the old and new password fields. The update
 * button validates input and calls the injected presenter, which reads the id and passwords back
 * through this view's getters. On success showHttpResult clears the stored session and relaunches
 * login in a fresh task.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.lanneno.xulin.livevideo.component.PassWordModifyActivityComponentImpl;
import com.lanneno.xulin.livevideo.di.PassWordModifyModule;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.SearchContract;
import com.lanneno.xulin.livevideo.module.view.HttpResultView;

public class PassWordModifyActivity extends BaseActivity<SearchContract> implements HttpResultView {
    @BindView(R.id.activity_pass_word_modify_img_old_pass)
    ImageView activityPassWordModifyImgOldPass;
    @BindView(R.id.activity_pass_word_modify_img_new_pass)
    ImageView activityPassWordModifyImgNewPass;
    @BindView(R.id.activity_pass_word_modify_ed_old_pass)
    EditText edOldPass;
    @BindView(R.id.activity_pass_word_modify_ed_new_pass)
    EditText edNewPass;
    @BindView(R.id.activity_pass_word_modify_tv_user_name)
    TextView tvUserName;
    /**
     * true means the field is masked and the next tap on its icon reveals it. Both fields start
     * masked in initViews, matching these initial values.
     */
    boolean showOldPass = true;
    boolean showNewPass = true;
    UserInfo userInfo;
    /**
     * 0 when there is no stored user or its id is not positive. The presenter then receives "0".
     */
    int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_word_modify;
    }

    @Override
    protected void initInjector() {
        // Builds the component with this activity as the HttpResultView. This fills the mPresenter
        // used by the update button.
        PassWordModifyActivityComponentImpl.builder().appComponent(getAppComponent()).passWordModifyModule(new PassWordModifyModule(this)).build().inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_account_security_tv_password_modify));
        edOldPass.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        edNewPass.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
    }

    @Override
    protected void initData() {
        userInfo = (UserInfo)Hawk.get("userInfo");
        if (userInfo != null && userInfo.getId()>0){
            userId = userInfo.getId();
            // Shows the name only when it is non-null and non-empty. Otherwise a hint is shown, as
            // it is when no valid user is stored.
            if (userInfo.getUname() != null && !TextUtils.isEmpty(userInfo.getUname())){
                tvUserName.setText(userInfo.getUname());
            }else {
                tvUserName.setHint(getResources().getString(R.string.activity_account_security_tv_tv1));
            }
        }else {
            userId = 0;
            tvUserName.setHint(getResources().getString(R.string.activity_account_security_tv_tv1));
        }
    }

    @OnClick({R.id.activity_pass_word_modify_img_old_pass, R.id.activity_pass_word_modify_img_new_pass,
            R.id.activity_pass_word_modify_tv_forget_pass,R.id.activity_pass_word_modify_btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_pass_word_modify_img_old_pass:
                if (showOldPass) {
                    // HideReturnsTransformationMethod shows the password as plain text. Switching
                    // back to PasswordTransformationMethod masks it again.
                    edOldPass.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    activityPassWordModifyImgOldPass.setBackgroundResource(R.drawable.image_password_see_icon);
                    showOldPass = false;
                } else {
                    edOldPass.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    activityPassWordModifyImgOldPass.setBackgroundResource(R.drawable.image_password_no_see_icon);
                    showOldPass = true;
                }
                break;
            case R.id.activity_pass_word_modify_img_new_pass:
                if (showNewPass) {
                    edNewPass.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    activityPassWordModifyImgNewPass.setBackgroundResource(R.drawable.image_password_see_icon);
                    showNewPass = false;
                } else {
                    edNewPass.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    activityPassWordModifyImgNewPass.setBackgroundResource(R.drawable.image_password_no_see_icon);
                    showNewPass = true;
                }
                break;
            case R.id.activity_pass_word_modify_tv_forget_pass:
                Intent intent = new Intent(this, ForgetPassWordActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_pass_word_modify_btn_update:
                // Checks run in order: old password empty, new password empty, new password equal
                // to the stored login password, then the request. The values are trimmed, so
                // spaces alone count as empty.
                if (TextUtils.isEmpty(getOldPassword())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_pass_word_modify_tv_toash_old_no_input));
                } else if (TextUtils.isEmpty(getNewPassword())) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_pass_word_modify_tv_toash_new_no_input));
                } else if (getNewPassword().equals(Hawk.get("login_password"))) {
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_pass_word_modify_tv_toash_new_password_again));
                } else {
                    // Takes no arguments beyond this view. The presenter pulls the user id and
                    // both passwords through the getters below.
                    mPresenter.modifyPassword(this);
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    @Override
    public void showHttpResult(HttpResult httpResult) {
        // The success toast is shown before the session state is rewritten and the screen changes.
        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_pass_word_modify_tv_toash_success));
        UserInfo userInfo = new UserInfo();
        // A stored user with id 0 is what initData treats as no valid user, so later screens see
        // the account as signed out.
        userInfo.setId(0);
        Hawk.put("userInfo" , userInfo);
        // The new password is stored so the next change request compares against it at the
        // equality check.
        Hawk.put("login_password" , getNewPassword());
        Hawk.put("token" , "");
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task ensures Back from login cannot return to screens opened under the old
        // session.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public String getCurrentUserId() {
        return String.valueOf(userId);
    }

    @Override
    public String getOldPassword() {
        // Both getters trim, so the validation and the request see the same values.
        return edOldPass.getText().toString().trim();
    }

    @Override
    public String getNewPassword() {
        return edNewPass.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deregisters from XLApplication after the base teardown, as the nickname screen does.
        XLApplication.getInstance().removeActivity(this);
    }
}
