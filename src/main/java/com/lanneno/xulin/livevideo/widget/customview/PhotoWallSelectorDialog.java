/*
 * Shows a bottom sheet with photo, video and cancel rows and reports the pick to a caller-supplied
 * listener. The photo row passes 0, the video row passes 1, and cancel passes nothing.
 * ButterKnife.bind wires the clicks and must run after setContentView, so that the ids exist in
 * the inflated layout; every choice closes the sheet.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;

public class PhotoWallSelectorDialog extends BottomSheetDialog {

    Context context;

    PhotoWallSelectListener listener;


    public PhotoWallSelectorDialog(@NonNull Context context, PhotoWallSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.layout_personal_info_photo_wall_updata);
        ButterKnife.bind(this);
    }

    /**
     * The listener is called before dismiss, so it runs while the sheet is still showing. listener
     * is used without a null check, so a null listener throws on the photo or video row.
     */
    @OnClick({R.id.layout_personal_info_photo_wall_update_cl_photo, R.id.layout_personal_info_photo_wall_update_cl_video, R.id.layout_personal_info_photo_wall_update_cl_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_personal_info_photo_wall_update_cl_photo:
                listener.handPhotoWallSelectPhoto(0);
                dismiss();
                break;
            case R.id.layout_personal_info_photo_wall_update_cl_video:
                listener.handPhotoWallSelectPhoto(1);
                dismiss();
                break;
            case R.id.layout_personal_info_photo_wall_update_cl_cancel:
                dismiss();
                break;
        }
    }


    public interface PhotoWallSelectListener{
        /**
         * type is 0 for photo and 1 for video; this dialog sends no other value.
         */
        void handPhotoWallSelectPhoto(int type);
    }
}
