/*
 * Bottom-sheet dialog offering two ways to get a picture, either choosing an existing photo or
 * taking a new one, plus cancel. A click reports the choice through HeadSelectCallback and then
 * dismisses the sheet. Cancel dismisses without a callback.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;

public class HeadSelectorDialog extends BottomSheetDialog {

    Context mContext;
    HeadSelectCallback mCallback;

    public HeadSelectorDialog(@NonNull Context context, HeadSelectCallback callback) {
        super(context);
        mContext = context;
        mCallback = callback;
        setContentView(R.layout.layout_personal_info_image_select);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.layout_personal_info_image_select_select_photo, R.id.layout_personal_info_image_cancel, R.id.layout_personal_info_image_select_take_photo})
    public void OnClick(View v) {
        // Codes sent to the callback: choosing an existing photo sends 1 and taking a photo sends
        // 0. Cancel sends nothing.
        switch (v.getId()) {
            case R.id.layout_personal_info_image_select_select_photo:
                mCallback.handSelectPhoto(1);
                dismiss();
                break;
            case R.id.layout_personal_info_image_select_take_photo:
                mCallback.handSelectPhoto(0);
                dismiss();
                break;
            case R.id.layout_personal_info_image_cancel:
                dismiss();
                break;
        }
    }


    /**
     * Implemented by the caller to receive the chosen code.
     */
    public interface HeadSelectCallback {

        void handSelectPhoto(int index);
    }
}
