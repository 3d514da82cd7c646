/*
 * Bottom sheet offering two choices plus cancel. Either choice passes the matching string resource
 * to SexSelectListener and closes the sheet. The sheet container is made transparent after
 * setContentView, so that the layout's own background shows, and ButterKnife then binds the three
 * click targets.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;

public class SexSelectorDialog extends BottomSheetDialog {

    Context context;

    SexSelectListener listener;


    public SexSelectorDialog(@NonNull Context context, SexSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.layout_personal_info_sex_select);
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_personal_info_sex_select_boy, R.id.layout_personal_info_sex_select_girl, R.id.layout_personal_info_sex_select_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_personal_info_sex_select_boy:
                // The listener receives the displayed text from resources rather than a code, so
                // the value depends on the current locale.
                listener.handSexSelectPhoto(context.getResources().getString(R.string.layout_personal_info_sex_select_tv_boy));
                dismiss();
                break;
            case R.id.layout_personal_info_sex_select_girl:
                listener.handSexSelectPhoto(context.getResources().getString(R.string.layout_personal_info_sex_select_tv_girl));
                dismiss();
                break;
            case R.id.layout_personal_info_sex_select_cancel:
                dismiss();
                break;
        }
    }


    public interface SexSelectListener{
        /**
         * sex is one of the two string resources used in OnClick.
         */
        void handSexSelectPhoto(String sex);
    }
}
