/*
 * Connects PersonalCenterActivity's four annotated view fields and its header click handler to the
 * inflated layout. unbind undoes all of it. The constructor finds each view by id and throws if
 * one is missing or has the wrong type. unbind nulls the fields, detaches the click listener and
 * may run only once.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PersonalCenterActivity target;

    /**
     * Kept only so unbind can detach the header's listener.
     */
    private View layoutTopView;

    @UiThread
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_personal_center_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.activity_personal_center_img_user_icon, "field 'mUserIcon'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.activity_personal_center_tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.activity_personal_center_tv_signature, "field 'mTvSignature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_personal_center_layout_top, "method 'onViewClicked'");
        layoutTopView = view;
        // The listener captures the constructor's target parameter rather than the field, so
        // nulling the field does not release the activity; unbind must remove the listener itself.
        // Taps that follow another too closely are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of nulling
        // everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mUserIcon = null;
        target.mTvUserName = null;
        target.mTvSignature = null;

        layoutTopView.setOnClickListener(null);
        layoutTopView = null;

        // The base unbind runs last, after this class has released its own bindings.
        super.unbind();
    }
}
