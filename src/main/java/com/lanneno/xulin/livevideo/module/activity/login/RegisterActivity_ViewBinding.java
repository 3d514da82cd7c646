/*
 * Connects RegisterActivity's annotated fields and its click handler to the views of an inflated
 * layout. The constructor first lets the base binding run. It then finds each view by id, casts it
 * to its field type and stores it in the activity. Clickable views also get a debouncing listener
 * that forwards to onViewClicked and are kept in private fields. unbind undoes all this: it nulls
 * the activity's fields, removes each listener it set and calls the base unbind. A second call
 * throws.
 */
package com.lanneno.xulin.livevideo.module.activity.login;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    private RegisterActivity target;

    /**
     * Each view with a listener is kept here so unbind can detach it. The submit button lives only
     * in viewSubmit, since the activity has no field for it.
     */
    private View viewEasyRegister;
    private View viewGetCode;
    private View viewPasswordDisplay;
    private View viewSexMale;
    private View viewSexFemale;
    private View viewWayEmail;
    private View viewWayPhone;
    private View viewWayPhoneCode;
    private View viewSubmit;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        super(target, source);

        this.target = target;

        // A scratch reference reused for every view that needs both a field and a listener.
        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error. castView then checks the type.
        view = Utils.findRequiredView(source, R.id.activity_forget_pass_word_tv_easy_register, "field 'activityForgetPassWordTvEasyRegister' and method 'onViewClicked'");
        target.activityForgetPassWordTvEasyRegister = Utils.castView(view, R.id.activity_forget_pass_word_tv_easy_register, "field 'activityForgetPassWordTvEasyRegister'", TextView.class);
        viewEasyRegister = view;
        // The debouncing listener drops clicks repeated in quick succession, and passes the rest
        // to the activity's single switch-based handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one step with
        // findRequiredViewAsType.
        target.activityRegisterLayoutComplexRegister = Utils.findRequiredViewAsType(source, R.id.activity_register_layout_complex_register, "field 'activityRegisterLayoutComplexRegister'", ConstraintLayout.class);
        target.activityRegisterLayoutEasyRegister = Utils.findRequiredViewAsType(source, R.id.activity_register_layout_easy_register, "field 'activityRegisterLayoutEasyRegister'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_register_simple_register_get_code, "field 'tvSimpleRegisterCode' and method 'onViewClicked'");
        target.tvSimpleRegisterCode = Utils.castView(view, R.id.activity_register_simple_register_get_code, "field 'tvSimpleRegisterCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEdAccount = Utils.findRequiredViewAsType(source, R.id.activity_register_simple_register_ed_email, "field 'mEdAccount'", EditText.class);
        target.edSimpleRegisterCode = Utils.findRequiredViewAsType(source, R.id.activity_register_simple_register_ed_code, "field 'edSimpleRegisterCode'", EditText.class);
        target.edSimpleRegisterPassword = Utils.findRequiredViewAsType(source, R.id.activity_register_simple_register_ed_password, "field 'edSimpleRegisterPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_register_simple_register_ed_password_display, "field 'imageSimpleRegisterPassword' and method 'onViewClicked'");
        target.imageSimpleRegisterPassword = Utils.castView(view, R.id.activity_register_simple_register_ed_password_display, "field 'imageSimpleRegisterPassword'", ImageView.class);
        viewPasswordDisplay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mImgFeMale = Utils.findRequiredViewAsType(source, R.id.activity_register_layout_sex_img_female, "field 'mImgFeMale'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activity_register_layout_sex_male, "field 'mFlMale' and method 'onViewClicked'");
        target.mFlMale = Utils.castView(view, R.id.activity_register_layout_sex_male, "field 'mFlMale'", FrameLayout.class);
        viewSexMale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_register_layout_sex_female, "field 'mFlFeMale' and method 'onViewClicked'");
        target.mFlFeMale = Utils.castView(view, R.id.activity_register_layout_sex_female, "field 'mFlFeMale'", FrameLayout.class);
        viewSexFemale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_register_layout_easy_register_tv_way_email, "field 'mTvWayEmail' and method 'onViewClicked'");
        target.mTvWayEmail = Utils.castView(view, R.id.activity_register_layout_easy_register_tv_way_email, "field 'mTvWayEmail'", TextView.class);
        viewWayEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_register_layout_easy_register_tv_way_phone, "field 'mTvWayPhone' and method 'onViewClicked'");
        target.mTvWayPhone = Utils.castView(view, R.id.activity_register_layout_easy_register_tv_way_phone, "field 'mTvWayPhone'", TextView.class);
        viewWayPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id keeps its layout name, while the view is bound as the TextView that shows the
        // "+N" country code.
        view = Utils.findRequiredView(source, R.id.activity_register_layout_easy_register_layout_way_phone, "field 'mTvWayPhoneCode' and method 'onViewClicked'");
        target.mTvWayPhoneCode = Utils.castView(view, R.id.activity_register_layout_easy_register_layout_way_phone, "field 'mTvWayPhoneCode'", TextView.class);
        viewWayPhoneCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mImgMale = Utils.findRequiredViewAsType(source, R.id.activity_register_layout_sex_img_male, "field 'mImgMale'", ImageView.class);
        target.mEdInvitationCode = Utils.findRequiredViewAsType(source, R.id.activity_register_simple_register_ed_invitation_code, "field 'mEdInvitationCode'", EditText.class);
        // The submit button needs only the click handler, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.activity_register_btn_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Fails on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityForgetPassWordTvEasyRegister = null;
        target.activityRegisterLayoutComplexRegister = null;
        target.activityRegisterLayoutEasyRegister = null;
        target.tvSimpleRegisterCode = null;
        target.mEdAccount = null;
        target.edSimpleRegisterCode = null;
        target.edSimpleRegisterPassword = null;
        target.imageSimpleRegisterPassword = null;
        target.mImgFeMale = null;
        target.mFlMale = null;
        target.mFlFeMale = null;
        target.mTvWayEmail = null;
        target.mTvWayPhone = null;
        target.mTvWayPhoneCode = null;
        target.mImgMale = null;
        target.mEdInvitationCode = null;

        // The anonymous listeners capture the final target, so removing them stops the views from
        // holding on to the activity.
        viewEasyRegister.setOnClickListener(null);
        viewEasyRegister = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewPasswordDisplay.setOnClickListener(null);
        viewPasswordDisplay = null;
        viewSexMale.setOnClickListener(null);
        viewSexMale = null;
        viewSexFemale.setOnClickListener(null);
        viewSexFemale = null;
        viewWayEmail.setOnClickListener(null);
        viewWayEmail = null;
        viewWayPhone.setOnClickListener(null);
        viewWayPhone = null;
        viewWayPhoneCode.setOnClickListener(null);
        viewWayPhoneCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        // The base bindings are released last, after this class's fields and listeners.
        super.unbind();
    }
}
