/*
 * Binds the withdrawal screen's views into the activity's fields and routes three clicks to
 * onViewClicked: the country code label, the submit button and the all-amount button. unbind may
 * run only once; it nulls each field and detaches the three listeners before releasing the base
 * binding.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class WithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WithdrawActivity target;

    /**
     * Only the clicked views are kept here, so unbind can remove their listeners. The other views
     * need no reference because they live in the activity's fields.
     */
    private View countryCodeView;
    private View withdrawButtonView;
    private View allMoneyView;

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        // super runs first so the base binding sets up its shared views before these fields are
        // filled.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is absent or its view has another class, so these
        // ids and widget types must match the inflated layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_recycleView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_tv_all_money, "field 'tvAllMoney'", TextView.class);
        target.tvApplyMoney = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_tv_apply_text_value, "field 'tvApplyMoney'", TextView.class);
        target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_tv_get_money, "field 'tvGetMoney'", TextView.class);
        target.tvGameMoney = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_tv_game_money, "field 'tvGameMoney'", TextView.class);
        target.tvChatMoney = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_tv_chat_money, "field 'tvChatMoney'", TextView.class);
        target.mTvChatMoneyUSD = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_tv_game_money_toash, "field 'mTvChatMoneyUSD'", TextView.class);
        target.edGoldNum = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_editText, "field 'edGoldNum'", EditText.class);
        target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_editText_phone, "field 'mEdPhone'", EditText.class);
        target.mEdName = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_editText_name, "field 'mEdName'", EditText.class);
        // The country code label is both a field and a click target, so it is looked up once and
        // then cast. The message names both uses for when the lookup fails.
        view = Utils.findRequiredView(source, R.id.activity_register_layout_easy_register_layout_way_code, "field 'mTvCountryCode' and method 'onViewClicked'");
        target.mTvCountryCode = Utils.castView(view, R.id.activity_register_layout_easy_register_layout_way_code, "field 'mTvCountryCode'", TextView.class);
        countryCodeView = view;
        // Each of the three listeners calls the same handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_withdraw_btn, "method 'onViewClicked'");
        withdrawButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_withdraw_tv_all, "method 'onViewClicked'");
        allMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's fields be cleared after this.target has already been
        // set to null.
        WithdrawActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields means the activity no longer holds these views after unbind.
        target.mRecyclerView = null;
        target.tvTotalMoney = null;
        target.tvAllMoney = null;
        target.tvApplyMoney = null;
        target.tvGetMoney = null;
        target.tvGameMoney = null;
        target.tvChatMoney = null;
        target.mTvChatMoneyUSD = null;
        target.edGoldNum = null;
        target.mEdPhone = null;
        target.mEdName = null;
        target.mTvCountryCode = null;

        // Detaching each listener releases the activity captured by its anonymous class.
        countryCodeView.setOnClickListener(null);
        countryCodeView = null;
        withdrawButtonView.setOnClickListener(null);
        withdrawButtonView = null;
        allMoneyView.setOnClickListener(null);
        allMoneyView = null;

        super.unbind();
    }
}
