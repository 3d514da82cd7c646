/*
 * Connects a PersonalInfoModifyActivity to its inflated layout in ButterKnife style. The
 * constructor looks up nine display views, one CircleImageView and eight TextViews, and assigns
 * them into the activity's fields. It then finds eleven clickable views and routes each one's
 * click to the activity's single onViewClicked method. The clickable views are also kept in this
 * object's own fields so that unbind can later detach their listeners. The activity field doubles
 * as the bound flag: it is set in the constructor and cleared first in unbind, so unbind may run
 * only once per binding.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人信息修改
 */
public class PersonalInfoModifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind treats null as already cleared and throws.
     */
    private PersonalInfoModifyActivity activity;
    /**
     * Each click-view field below holds a view whose listener was set in the constructor, kept
     * only so unbind can null that listener and drop the reference.
     */
    private View clickRow11;
    private View clickRow9;
    private View clickRow1;
    private View clickRow2;
    private View clickRow3;
    private View clickRow7;
    private View clickRow10;
    private View clickRow6;
    private View clickRow5;
    private View loginOutButton;
    private View frameClickView;

    @UiThread
    public PersonalInfoModifyActivity_ViewBinding(final PersonalInfoModifyActivity clickedView, View source) {
        // The base binding runs first, so anything it binds on the activity is in place before the
        // fields below are filled.
        super(clickedView, source);
        this.activity = clickedView;
        // Each required lookup fails with an exception if the id is missing from source or the
        // view is not of the given class, and the quoted description names the field in that
        // error. A layout change that drops or retypes one of these views therefore breaks here at
        // bind time rather than at first use.
        clickedView.mUserIcon = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_modify_img_user_icon, "field 'mUserIcon'", CircleImageView.class);
        clickedView.mTvSign = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_modify_tv_sign_value, "field 'mTvSign'", TextView.class);
        clickedView.mTvNickName = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_modify_tv_user_name_value, "field 'mTvNickName'", TextView.class);
        clickedView.mTvSex = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_modify_tv_sex_value, "field 'mTvSex'", TextView.class);
        clickedView.mTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_modify_tv_address_value, "field 'mTvAddress'", TextView.class);
        clickedView.mTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_modify_tv_phone_value, "field 'mTvPhone'", TextView.class);
        clickedView.mTvSanWei = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_modify_tv_sanwei_value, "field 'mTvSanWei'", TextView.class);
        clickedView.mTvWeight = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_modify_tv_weight_value, "field 'mTvWeight'", TextView.class);
        clickedView.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_modify_tv_birthday_value, "field 'mTvBirthday'", TextView.class);
        // One local is reused for every click target, so after each lookup the view is also stored
        // in its own field before the next lookup overwrites the local.
        View view;
        view = Utils.findRequiredView(source, R.id.constraintLayout11, "method 'onViewClicked'");
        clickRow11 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, and doClick
        // forwards the clicked view itself so onViewClicked can tell the eleven targets apart by
        // v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayout9, "method 'onViewClicked'");
        clickRow9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayout1, "method 'onViewClicked'");
        clickRow1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayout2, "method 'onViewClicked'");
        clickRow2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayout3, "method 'onViewClicked'");
        clickRow3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayout7, "method 'onViewClicked'");
        clickRow7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayout10, "method 'onViewClicked'");
        clickRow10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayout6, "method 'onViewClicked'");
        clickRow6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayout5, "method 'onViewClicked'");
        clickRow5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView.onViewClicked(v);
            }
        });
        // The logout button shares the same onViewClicked handler as the rows, so that method must
        // branch on this id too.
        view = Utils.findRequiredView(source, R.id.activity_personal_info_modify_btn_login_out, "method 'onViewClicked'");
        loginOutButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frameLayout5, "method 'onViewClicked'");
        frameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind on the same binding throws here instead of running again.
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        PersonalInfoModifyActivity target = this.activity;
        // Cleared before anything else is released, so the binding counts as cleared from this
        // point on.
        activity = null;
        // The activity's view fields are nulled so it no longer holds the views; code in the
        // activity that touches them after unbinding sees null.
        target.mUserIcon = null;
        target.mTvSign = null;
        target.mTvNickName = null;
        target.mTvSex = null;
        target.mTvAddress = null;
        target.mTvPhone = null;
        target.mTvSanWei = null;
        target.mTvWeight = null;
        target.mTvBirthday = null;
        // Removing each listener detaches the anonymous listener, which captures the activity,
        // from its view; the field is cleared right after.
        clickRow11.setOnClickListener(null);
        clickRow11 = null;
        clickRow9.setOnClickListener(null);
        clickRow9 = null;
        clickRow1.setOnClickListener(null);
        clickRow1 = null;
        clickRow2.setOnClickListener(null);
        clickRow2 = null;
        clickRow3.setOnClickListener(null);
        clickRow3 = null;
        clickRow7.setOnClickListener(null);
        clickRow7 = null;
        clickRow10.setOnClickListener(null);
        clickRow10 = null;
        clickRow6.setOnClickListener(null);
        clickRow6 = null;
        clickRow5.setOnClickListener(null);
        clickRow5 = null;
        loginOutButton.setOnClickListener(null);
        loginOutButton = null;
        frameClickView.setOnClickListener(null);
        frameClickView = null;
        // The base class is unbound last, after this class's own fields, the reverse of the
        // constructor where it was bound first.
        super.unbind();
    }
}
