/*
 * Binds PushNotificationActivity's RecyclerView field to its layout view and clears it again in
 * unbind, which throws if the binding was already cleared.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class PushNotificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PushNotificationActivity activity;

    @UiThread
    public PushNotificationActivity_ViewBinding(PushNotificationActivity clickedView, View source) {
        super(clickedView, source);
        this.activity = clickedView;
        clickedView.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_push_notification_recyclerView, "field \'mRecyclerView\'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            PushNotificationActivity clickedView = this.activity;
            // Nulling this first marks the binding cleared, so a second unbind fails at the check
            // above.
            this.activity = null;
            clickedView.mRecyclerView = null;
            super.unbind();
        }
    }
}
