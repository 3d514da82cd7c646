/*
 * Bottom-sheet dialog that lets the user pick one of four money options and reports the chosen
 * index back through ConditionSelectCallback. The radio group's listener keeps mSelectedMoneyIndex
 * up to date as buttons are checked. Nothing is reported until the submit view is clicked, which
 * hands the stored index to the callback and closes the sheet. Cancel closes the sheet without
 * calling the callback.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;

public class ConditionSelectorDialog extends BottomSheetDialog implements RadioGroup.OnCheckedChangeListener {

    Context mContext;
    ConditionSelectCallback mCallback;
    ////////////// 变量 //////////////
    int mSelectedMoneyIndex = 0;


    public ConditionSelectorDialog(@NonNull Context context, ConditionSelectCallback callback) {
        super(context);
        mContext = context;
        mCallback = callback;
        setContentView(R.layout.layout_withdraws_history_condition_select);
        // The bottom-sheet container gets a transparent background so that only the inflated
        // layout's own background is drawn behind the content.
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        // Binding must run before the next line, because mRgMoney is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        // mSelectedMoneyIndex starts at 0 and changes only here, so submitting without touching
        // the group reports index 0.
        mRgMoney.setOnCheckedChangeListener(this);
    }


    @OnClick({R.id.layout_withdraws_history_condition_layout_cancel_tv_cancel, R.id.layout_withdraws_history_condition_layout_cancel_tv_submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.layout_withdraws_history_condition_layout_cancel_tv_cancel:
                dismiss();
                break;
            case R.id.layout_withdraws_history_condition_layout_cancel_tv_submit:
                // Reports the last stored index, 0 to 3, and dismisses only after the callback
                // returns.
                mCallback.handConditionSelectPhoto(mSelectedMoneyIndex);
                dismiss();
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the four radio button ids to 0 to 3 in layout order. Any other id leaves the
        // previous index unchanged.
        switch (checkedId) {
            case R.id.layout_withdraws_history_condition_layout_money_rg_rb1:
                mSelectedMoneyIndex = 0;
                break;
            case R.id.layout_withdraws_history_condition_layout_money_rg_rb2:
                mSelectedMoneyIndex = 1;
                break;
            case R.id.layout_withdraws_history_condition_layout_money_rg_rb3:
                mSelectedMoneyIndex = 2;
                break;
            case R.id.layout_withdraws_history_condition_layout_money_rg_rb4:
                mSelectedMoneyIndex = 3;
                break;
        }
    }


    /**
     * Implemented by the caller to receive the submitted money index.
     */
    public interface ConditionSelectCallback {
        void handConditionSelectPhoto(int index);
    }


    ///////////////////////////变量区/////////////////////////////////////

    @BindView(R.id.layout_withdraws_history_condition_layout_money)
    ConstraintLayout mLayoutMoney;
    @BindView(R.id.layout_withdraws_history_condition_layout_money_rg)
    RadioGroup mRgMoney;
}
