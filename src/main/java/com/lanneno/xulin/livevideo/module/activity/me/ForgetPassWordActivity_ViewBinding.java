/*
 * Binds the forget-password screen's views to its fields and routes its clicks. The constructor
 * finds each view by id, fails if one is missing or of the wrong type, and stores it on the
 * activity. For the six clickable views it also keeps a reference and attaches a debouncing
 * listener that forwards to onViewClicked. unbind reverses this: it clears the activity's fields,
 * detaches and drops every listener, then lets the base class unbind.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class ForgetPassWordActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null between construction and unbind; unbind uses the null state to detect a second
     * call.
     */
    private ForgetPassWordActivity target;

    /**
     * The views that got a click listener, kept so unbind can detach those listeners. The submit
     * button is held only here, because no activity field is bound to it.
     */
    private View imgPassSeeView;
    private View getCodeView;
    private View wayEmailView;
    private View wayPhoneView;
    private View phoneCodeView;
    private View submitView;

    @UiThread
    public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string names the field and the method, so a missing view produces a
        // readable error; castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.activity_forget_pass_word_img_pass_see, "field 'activityForgetPassWordImgPassSee' and method 'onViewClicked'");
        target.activityForgetPassWordImgPassSee = Utils.castView(view, R.id.activity_forget_pass_word_img_pass_see, "field 'activityForgetPassWordImgPassSee'", ImageView.class);
        imgPassSeeView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
        // hands the view to onViewClicked; the activity tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one call and need no stored
        // reference.
        target.edNewPass = Utils.findRequiredViewAsType(source, R.id.activity_forget_pass_word_ed_new_pass, "field 'edNewPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_forget_pass_word_tv_get_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.activity_forget_pass_word_tv_get_code, "field 'tvCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edPhoneOrEmail = Utils.findRequiredViewAsType(source, R.id.activity_forget_pass_word_ed_phone_or_email, "field 'edPhoneOrEmail'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.activity_forget_pass_word_ed_code, "field 'edCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_forget_pass_word_tv_way_email, "field 'mTvWayEmail' and method 'onViewClicked'");
        target.mTvWayEmail = Utils.castView(view, R.id.activity_forget_pass_word_tv_way_email, "field 'mTvWayEmail'", TextView.class);
        wayEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_forget_pass_word_tv_way_phone, "field 'mTvWayPhone' and method 'onViewClicked'");
        target.mTvWayPhone = Utils.castView(view, R.id.activity_forget_pass_word_tv_way_phone, "field 'mTvWayPhone'", TextView.class);
        wayPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_forget_pass_word_tv_phone_code, "field 'mTvWayPhoneCode' and method 'onViewClicked'");
        target.mTvWayPhoneCode = Utils.castView(view, R.id.activity_forget_pass_word_tv_phone_code, "field 'mTvWayPhoneCode'", TextView.class);
        phoneCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button only needs its click handler, so it is looked up but not cast or
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.activity_forget_pass_word_btn_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPassWordActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields lets the views be released even if the activity
        // object lives on.
        target.activityForgetPassWordImgPassSee = null;
        target.edNewPass = null;
        target.tvCode = null;
        target.edPhoneOrEmail = null;
        target.edCode = null;
        target.mTvWayEmail = null;
        target.mTvWayPhone = null;
        target.mTvWayPhoneCode = null;

        // Removing each listener stops the anonymous listeners, which hold target, from keeping
        // the activity reachable through the views.
        imgPassSeeView.setOnClickListener(null);
        imgPassSeeView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        wayEmailView.setOnClickListener(null);
        wayEmailView = null;
        wayPhoneView.setOnClickListener(null);
        wayPhoneView = null;
        phoneCodeView.setOnClickListener(null);
        phoneCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        // The base class unbinds its own views last.
        super.unbind();
    }
}
