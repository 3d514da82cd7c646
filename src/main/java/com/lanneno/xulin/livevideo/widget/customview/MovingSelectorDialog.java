/*
 * Bottom-sheet dialog for choosing how to create a post: take a photo, select a photo, or record a
 * video. The mode passed in decides which options are shown. A click on a visible option reports
 * its code through MovingSelectCallback and then closes the sheet, while cancel only closes it.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;

public class MovingSelectorDialog extends BottomSheetDialog {

    Context mContext;
    MovingSelectCallback mCallback;
    int mMode;


    public MovingSelectorDialog(@NonNull Context context, int MODE, MovingSelectCallback callback) {
        super(context);
        mContext = context;
        mCallback = callback;
        // Mode 0 shows all three options, mode 1 hides select-photo, and any other value hides
        // record-video. Take-photo is shown in every mode.
        mMode = MODE;
        setContentView(R.layout.layout_moving_way_select);
        // The visibility calls below need the bound layout fields, so binding has to happen first.
        ButterKnife.bind(this);
        if (mMode == 0) {
            mLayoutTakePhoto.setVisibility(View.VISIBLE);
            mLayoutSelectPhoto.setVisibility(View.VISIBLE);
            mLayoutrecordvideo.setVisibility(View.VISIBLE);
        } else if (mMode == 1) {
            mLayoutTakePhoto.setVisibility(View.VISIBLE);
            mLayoutSelectPhoto.setVisibility(View.GONE);
            mLayoutrecordvideo.setVisibility(View.VISIBLE);
        } else {
            mLayoutTakePhoto.setVisibility(View.VISIBLE);
            mLayoutSelectPhoto.setVisibility(View.VISIBLE);
            mLayoutrecordvideo.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.layout_moving_way_select_select_photo, R.id.layout_moving_way_select_record_video, R.id.layout_moving_way_cancel, R.id.layout_moving_way_select_take_photo})
    public void OnClick(View v) {
        // Codes sent to the callback: take photo sends 0, select photo sends 1 and record video
        // sends 2. Cancel sends nothing.
        switch (v.getId()) {
            case R.id.layout_moving_way_select_select_photo:
                mCallback.movingSelectPhoto(1);
                dismiss();
                break;
            case R.id.layout_moving_way_select_record_video:
                mCallback.movingSelectPhoto(2);
                dismiss();
                break;
            case R.id.layout_moving_way_select_take_photo:
                mCallback.movingSelectPhoto(0);
                dismiss();
                break;
            case R.id.layout_moving_way_cancel:
                dismiss();
                break;
        }
    }


    /**
     * Implemented by the caller to receive the chosen option code.
     */
    public interface MovingSelectCallback {

        void movingSelectPhoto(int index);
    }


    ///////////////////////////变量区/////////////////////////////////////
    @BindView(R.id.layout_moving_way_select_select_photo)
    ConstraintLayout mLayoutSelectPhoto;
    @BindView(R.id.layout_moving_way_select_take_photo)
    ConstraintLayout mLayoutTakePhoto;
    @BindView(R.id.layout_moving_way_select_record_video)
    ConstraintLayout mLayoutrecordvideo;
}
