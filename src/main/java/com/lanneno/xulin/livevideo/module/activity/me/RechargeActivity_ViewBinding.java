/*
 * Binds RechargeActivity's two RecyclerView fields to their layout views and wires the recharge
 * button so a debounced click calls the activity's onViewClicked with that button. The button is
 * also kept in a field so unbind can detach its listener. unbind throws if run a second time;
 * otherwise it clears the activity reference, both list fields and the button before unbinding the
 * base class.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RechargeActivity activity;
    private View rechargeButton;

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity clickedView, View target) {
        super(clickedView, target);
        this.activity = clickedView;
        clickedView.mRechargeRcViewList = Utils.findRequiredViewAsType(target, R.id.activity_recharge_rcView, "field \'mRechargeRcViewList\'", RecyclerView.class);
        clickedView.mRechargeRcViewPayWay = Utils.findRequiredViewAsType(target, R.id.activity_recharge_recycleView_pay_way, "field \'mRechargeRcViewPayWay\'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(target, R.id.activity_recharge_btn_recharge, "method \'onViewClicked\'");
        rechargeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            RechargeActivity clickedView = this.activity;
            this.activity = null;
            clickedView.mRechargeRcViewList = null;
            clickedView.mRechargeRcViewPayWay = null;
            // The null is cast to View.OnClickListener; removing the listener detaches the
            // anonymous class that holds the activity from the button.
            rechargeButton.setOnClickListener((View.OnClickListener) null);
            rechargeButton = null;
            super.unbind();
        }
    }
}
