/*
 * Wires PersonalInfoActivity to the inflated layout: an avatar, seven value TextViews, six image
 * views with six matching video ImageViews, and twelve click-only views. Every click goes to the
 * single onViewClicked method. The constructor finds each view by id, casts it when the activity
 * has a field for it, and stores every clickable view in a private field. unbind reverses this by
 * nulling the activity's fields, removing each listener and then calling the base unbind. A second
 * unbind throws.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared first in unbind; null means the bindings were already
     * released.
     */
    private PersonalInfoActivity target;

    /**
     * One field for each view that gets a listener, 19 in all, so unbind can detach them.
     */
    private View userIconView;
    private View imageMainView;
    private View imageFirstView;
    private View imageTwoView;
    private View imageThreeView;
    private View imageFourView;
    private View imageFiveView;
    /**
     * From here on the activity has no field for the view, so this class holds the only reference
     * it keeps.
     */
    private View loginOutView;
    private View editView;
    private View sexView;
    private View birthdayView;
    private View nicknameView;
    private View addressView;
    private View occupationView;
    private View signatureView;
    private View passwordView;
    private View phoneView;
    private View bankcardView;
    private View certificationView;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // One lookup serves both the click and the field: the id must name a CircleImageView, or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.activity_personal_info_img_user_icon, "field 'userIcon' and method 'onViewClicked'");
        target.userIcon = Utils.castView(view, R.id.activity_personal_info_img_user_icon, "field 'userIcon'", CircleImageView.class);
        userIconView = view;
        // Each listener captures the constructor's target parameter, not the field, so it keeps
        // the activity reachable until unbind removes it. All listeners call the same
        // onViewClicked, which must tell sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Seven display-only TextViews get no listener, so unbind only nulls these fields.
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_tv_sex_value, "field 'tvSex'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_tv_birthday_value, "field 'tvBirthday'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_tv_user_name_value, "field 'tvUserName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_tv_address_value, "field 'tvAddress'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_tv_job_value, "field 'tvJob'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_tv_sign_value, "field 'tvSign'", TextView.class);
        target.tvCertification = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_tv_certification_value, "field 'tvCertification'", TextView.class);
        // Six image slots, main then first to five, are each bound both as a field and as a click
        // source, reusing the local view variable.
        view = Utils.findRequiredView(source, R.id.activity_personal_info_image_main, "field 'imageMain' and method 'onViewClicked'");
        target.imageMain = Utils.castView(view, R.id.activity_personal_info_image_main, "field 'imageMain'", ImageView.class);
        imageMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_image_first, "field 'imageFirst' and method 'onViewClicked'");
        target.imageFirst = Utils.castView(view, R.id.activity_personal_info_image_first, "field 'imageFirst'", ImageView.class);
        imageFirstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_image_two, "field 'imageTwo' and method 'onViewClicked'");
        target.imageTwo = Utils.castView(view, R.id.activity_personal_info_image_two, "field 'imageTwo'", ImageView.class);
        imageTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_image_three, "field 'imageThree' and method 'onViewClicked'");
        target.imageThree = Utils.castView(view, R.id.activity_personal_info_image_three, "field 'imageThree'", ImageView.class);
        imageThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_image_four, "field 'imageFour' and method 'onViewClicked'");
        target.imageFour = Utils.castView(view, R.id.activity_personal_info_image_four, "field 'imageFour'", ImageView.class);
        imageFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_image_five, "field 'imageFive' and method 'onViewClicked'");
        target.imageFive = Utils.castView(view, R.id.activity_personal_info_image_five, "field 'imageFive'", ImageView.class);
        imageFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The six video ImageViews take no clicks and are only assigned to fields.
        target.imageMainVideo = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_image_main_video, "field 'imageMainVideo'", ImageView.class);
        target.imageFirstVideo = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_image_first_video, "field 'imageFirstVideo'", ImageView.class);
        target.imageTwoVideo = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_image_two_video, "field 'imageTwoVideo'", ImageView.class);
        target.imageThreeVideo = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_image_three_video, "field 'imageThreeVideo'", ImageView.class);
        target.imageFourVideo = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_image_four_video, "field 'imageFourVideo'", ImageView.class);
        target.imageFiveVideo = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_image_five_video, "field 'imageFiveVideo'", ImageView.class);
        // Only findRequiredView is used here because there is no field to cast into; the
        // description names just the method, for the error message if the id is missing.
        view = Utils.findRequiredView(source, R.id.activity_personal_info_btn_login_out, "method 'onViewClicked'");
        loginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_tv_edit, "method 'onViewClicked'");
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining ten ids, sex through certification, are each bound only to onViewClicked.
        view = Utils.findRequiredView(source, R.id.activity_personal_info_cl_sex, "method 'onViewClicked'");
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_cl_birthday, "method 'onViewClicked'");
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_cl_nickname, "method 'onViewClicked'");
        nicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_cl_address, "method 'onViewClicked'");
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_cl_occupation, "method 'onViewClicked'");
        occupationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_cl_signature, "method 'onViewClicked'");
        signatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_cl_password, "method 'onViewClicked'");
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_cl_phone, "method 'onViewClicked'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_cl_bankcard, "method 'onViewClicked'");
        bankcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_info_cl_certification, "method 'onViewClicked'");
        certificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // Fails fast if unbind already ran, since the stored target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty activity fields set by the constructor are nulled, so the activity keeps no
        // view references; reading them afterwards gives null.
        target.userIcon = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.tvUserName = null;
        target.tvAddress = null;
        target.tvJob = null;
        target.tvSign = null;
        target.tvCertification = null;
        target.imageMain = null;
        target.imageFirst = null;
        target.imageTwo = null;
        target.imageThree = null;
        target.imageFour = null;
        target.imageFive = null;
        target.imageMainVideo = null;
        target.imageFirstVideo = null;
        target.imageTwoVideo = null;
        target.imageThreeVideo = null;
        target.imageFourVideo = null;
        target.imageFiveVideo = null;

        // This list must match the 19 clickable views the constructor stored. A view left out
        // would keep a listener that calls into the released activity.
        userIconView.setOnClickListener(null);
        userIconView = null;
        imageMainView.setOnClickListener(null);
        imageMainView = null;
        imageFirstView.setOnClickListener(null);
        imageFirstView = null;
        imageTwoView.setOnClickListener(null);
        imageTwoView = null;
        imageThreeView.setOnClickListener(null);
        imageThreeView = null;
        imageFourView.setOnClickListener(null);
        imageFourView = null;
        imageFiveView.setOnClickListener(null);
        imageFiveView = null;
        loginOutView.setOnClickListener(null);
        loginOutView = null;
        editView.setOnClickListener(null);
        editView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        occupationView.setOnClickListener(null);
        occupationView = null;
        signatureView.setOnClickListener(null);
        signatureView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        bankcardView.setOnClickListener(null);
        bankcardView = null;
        certificationView.setOnClickListener(null);
        certificationView = null;

        // The base unbind runs last, after this class has released its own bindings.
        super.unbind();
    }
}
