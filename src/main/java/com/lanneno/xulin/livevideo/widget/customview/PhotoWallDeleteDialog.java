/*
 * Bottom-sheet dialog that asks whether to delete a photo or a video from the photo wall, with a
 * cancel option. The chosen option is reported through PhotoWallDeleteCallback before the sheet
 * dismisses itself. Cancel dismisses without reporting anything.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;

public class PhotoWallDeleteDialog extends BottomSheetDialog {

    Context mContext;
    PhotoWallDeleteCallback mCallback;

    public PhotoWallDeleteDialog(@NonNull Context context, PhotoWallDeleteCallback callback) {
        super(context);
        mContext = context;
        mCallback = callback;
        setContentView(R.layout.layout_personal_info_photo_wall_delete);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_personal_info_photo_wall_delete_cl_photo, R.id.layout_personal_info_photo_wall_delete_cl_video, R.id.layout_personal_info_photo_wall_delete_cl_cancel})
    public void OnClick(View v) {
        // Codes sent to the callback: photo sends 0 and video sends 1. Cancel sends nothing and
        // only closes the sheet.
        switch (v.getId()) {
            case R.id.layout_personal_info_photo_wall_delete_cl_photo:
                mCallback.handPhotoWallDeletePhoto(0);
                dismiss();
                break;
            case R.id.layout_personal_info_photo_wall_delete_cl_video:
                mCallback.handPhotoWallDeletePhoto(1);
                dismiss();
                break;
            case R.id.layout_personal_info_photo_wall_delete_cl_cancel:
                dismiss();
                break;
        }
    }


    /**
     * Implemented by the caller to receive 0 for photo or 1 for video.
     */
    public interface PhotoWallDeleteCallback {

        void handPhotoWallDeletePhoto(int index);
    }
}
