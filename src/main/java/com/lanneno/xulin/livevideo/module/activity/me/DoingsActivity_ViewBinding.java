/*
 * Connects DoingsActivity's three buttons (open now, sign in now and invitation now) to its
 * onViewClicked, which picks the action by view id. The views are held in fields so unbind can
 * remove their listeners, and a second unbind throws IllegalStateException.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class DoingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DoingsActivity target;

    private View openNowView;
    private View signInNowView;
    private View invitationNowView;

    @UiThread
    public DoingsActivity_ViewBinding(final DoingsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the id is missing from source, so all three buttons must exist in the activity
        // layout.
        view = Utils.findRequiredView(source, R.id.activity_doings_btn_open_now, "method 'onViewClicked'");
        openNowView = view;
        // A repeat tap that arrives before the previous click has been dispatched is dropped, so a
        // quick double tap does not send two presenter requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_doings_btn_sign_in_now, "method 'onViewClicked'");
        signInNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_doings_btn_invitation_now, "method 'onViewClicked'");
        invitationNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            // Nulled first, so any later unbind call hits the exception above.
            target = null;
            openNowView.setOnClickListener(null);
            openNowView = null;
            signInNowView.setOnClickListener(null);
            signInNowView = null;
            invitationNowView.setOnClickListener(null);
            invitationNowView = null;
            super.unbind();
        }
    }
}
