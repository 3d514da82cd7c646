/*
 * Wires the six tappable rows of the wallet management screen to the activity's single
 * onViewClicked handler, passing the tapped view so the handler can tell the rows apart by id. The
 * constructor looks each row up in the given source view and attaches a debouncing listener.
 * unbind may run only once; it detaches every listener and drops the references before the base
 * binding is released.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class WalletManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can check for a second call; the anonymous listeners capture the constructor
     * parameter instead.
     */
    private WalletManagementActivity target;

    /**
     * Row views are held only so unbind can detach their listeners; none of them is assigned into
     * a field of the activity.
     */
    private View rechargeView;
    private View withdrawView;
    private View incomeView;
    private View giftView;
    private View bankView;
    private View withdrawHistoryView;

    @UiThread
    public WalletManagementActivity_ViewBinding(final WalletManagementActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_wallet_management_cl_recharge, "method 'onViewClicked'");
        rechargeView = view;
        // DebouncingOnClickListener ignores clicks that come too soon after an accepted one, so a
        // fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_wallet_management_cl_withdraw, "method 'onViewClicked'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_wallet_management_cl_income, "method 'onViewClicked'");
        incomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_wallet_management_cl_gift, "method 'onViewClicked'");
        giftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_wallet_management_cl_bank, "method 'onViewClicked'");
        bankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_wallet_management_cl_withdraw_history, "method 'onViewClicked'");
        withdrawHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared below on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Removing each listener drops the anonymous class, and with it the activity it captured.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        incomeView.setOnClickListener(null);
        incomeView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        bankView.setOnClickListener(null);
        bankView = null;
        withdrawHistoryView.setOnClickListener(null);
        withdrawHistoryView = null;

        // The base binding is released last, after this class's own references are cleared.
        super.unbind();
    }
}
