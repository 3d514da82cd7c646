/*
 * Binds the password screen's views into the activity. These are two eye icons, two password
 * fields and the user-name text, plus the forget-password link and update button, which have no
 * fields. Each of the four clickable views gets a debouncing listener that forwards to
 * onViewClicked, which switches on the view id. The clickable views are kept in fields so unbind
 * can detach their listeners.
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

public class PassWordModifyActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PassWordModifyActivity target;



    private View oldPassToggleView;

    private View newPassToggleView;

    private View forgetPassView;
    private View updateButtonView;


    @UiThread

    public PassWordModifyActivity_ViewBinding(PassWordModifyActivity target, View source) {

        super(target, source);

        this.target = target;



        View oldPassView;

        // Finds the view, then casts it to ImageView for the field. The raw view is kept in a
        // local so the click listener can be attached to it.
        target.activityPassWordModifyImgOldPass = Utils.castView(oldPassView = Utils.findRequiredView(source, R.id.activity_pass_word_modify_img_old_pass, "field 'activityPassWordModifyImgOldPass' and method 'onViewClicked'"), R.id.activity_pass_word_modify_img_old_pass, "field 'activityPassWordModifyImgOldPass'", ImageView.class);

        oldPassToggleView = oldPassView;

        // ButterKnife's debouncing listener drops taps that arrive right after a previous one, so
        // one tap triggers one onViewClicked call.
        oldPassView.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onViewClicked(v);

            }

        });



        View newPassView;

        target.activityPassWordModifyImgNewPass = Utils.castView(newPassView = Utils.findRequiredView(source, R.id.activity_pass_word_modify_img_new_pass, "field 'activityPassWordModifyImgNewPass' and method 'onViewClicked'"), R.id.activity_pass_word_modify_img_new_pass, "field 'activityPassWordModifyImgNewPass'", ImageView.class);

        newPassToggleView = newPassView;

        newPassView.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onViewClicked(v);

            }

        });



        target.edOldPass = Utils.findRequiredViewAsType(source, R.id.activity_pass_word_modify_ed_old_pass, "field 'edOldPass'", EditText.class);

        target.edNewPass = Utils.findRequiredViewAsType(source, R.id.activity_pass_word_modify_ed_new_pass, "field 'edNewPass'", EditText.class);

        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.activity_pass_word_modify_tv_user_name, "field 'tvUserName'", TextView.class);



        View forgetView;

        // The forget link and update button are bound only for clicks. The activity holds no field
        // for them.
        forgetPassView = Utils.findRequiredView(source, R.id.activity_pass_word_modify_tv_forget_pass, "method 'onViewClicked'");

        forgetView = forgetPassView;

        forgetView.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onViewClicked(v);

            }

        });

        View updateView;

        updateButtonView = Utils.findRequiredView(source, R.id.activity_pass_word_modify_btn_update, "method 'onViewClicked'");

        updateView = updateButtonView;

        updateView.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onViewClicked(v);

            }

        });

    }



    @Override

    public void unbind() {

        PassWordModifyActivity target = this.target;

        // this.target is nulled just after, so a second unbind always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;



        // Clears the activity's view fields first. Listener detachment follows.
        target.activityPassWordModifyImgOldPass = null;

        target.activityPassWordModifyImgNewPass = null;

        target.edOldPass = null;

        target.edNewPass = null;

        target.tvUserName = null;



        // The anonymous listeners capture the activity. Detaching them and dropping the view
        // references stops the views from keeping the activity reachable.
        oldPassToggleView.setOnClickListener(null);

        oldPassToggleView = null;

        newPassToggleView.setOnClickListener(null);

        newPassToggleView = null;

        forgetPassView.setOnClickListener(null);

        forgetPassView = null;

        updateButtonView.setOnClickListener(null);

        updateButtonView = null;


        // The base binding is released last, after this class's own views are cleared.
        super.unbind();

    }

}
