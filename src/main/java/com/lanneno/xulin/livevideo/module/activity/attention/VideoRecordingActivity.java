/*
 * Hosts a full-screen camera view that takes a photo or records a video and hands the file on.
 * initData reads a selection type from the launching intent, configures JCameraView and installs
 * its listeners. A photo is saved and returned to the caller. A recorded video either opens
 * PublishMovingActivity directly or is returned as a result, depending on that type. The camera
 * view is resumed and paused along with the activity.
 */
package com.lanneno.xulin.livevideo.module.activity.attention;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.lanneno.xulin.livevideo.module.utils.media.ImageStorage;

import java.io.File;

public class VideoRecordingActivity extends BaseActivity {

    @BindView(R.id.activity_video_recording_jcameraview)
    JCameraView mJcameraview;

    /**
     * Read once in initData. A value of 1 sends a finished recording straight to
     * PublishMovingActivity; any other value returns it to the caller.
     */
    private int selectType;

    @Override
    protected void initInjector() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_recording;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolbarAndImageVisibility();
    }

    /**
     * Directory given to the camera view for recorded videos, set in initData.
     */
    String recordPath;

    @Override
    protected void initData() {
        //获得传过来的值
        selectType = getIntent().getBundleExtra("video_select_bundle").getInt("video_select_type");
        //录制视频的保存路径
        recordPath = DateUtils.getStoragePath(getApplicationContext()) + File.separator + "JCamera";
        // The launching intent must carry a video_select_bundle extra, or the read above throws on
        // the null bundle. recordPath is the storage path plus a JCamera folder: a storage path of
        // /data gives /data/JCamera.
        mJcameraview.setSaveVideoPath(recordPath);
        mJcameraview.setFeatures(258);
        mJcameraview.setTip(getResources().getString(R.string.activity_video_recording_tv_toash));
        mJcameraview.setMediaQuality(1600000);
        // A camera error closes the screen with result code 103 and an empty intent, so the caller
        // gets no path. A missing audio permission only shows a toast and leaves the screen open.
        mJcameraview.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                Logger.d("bqt", "camera error");
                Intent intent = new Intent();
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_video_recording_tv_toash_record));
            }
        });
        //JCameraView监听
        mJcameraview.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // The photo is saved under a JCamera folder, and the value savePicture returns is
                // sent back in the path extra with result code 101.
                String picturePath = ImageStorage.savePicture(VideoRecordingActivity.this, "JCamera" + File.separator, bitmap);
                Intent intent = new Intent();
                intent.putExtra("path", picturePath);
                setResult(101, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                String firstFramePath = ImageStorage.savePicture(VideoRecordingActivity.this, "JCamera" + File.separator, firstFrame);
                Logger.d((Object) ("url = " + url + ", Bitmap = " + firstFramePath));
                // Both branches build the same bundle under publish_dynamic_bundle, so
                // PublishMovingActivity gets one shape either way. Only selectType 1 starts it
                // here; any other value returns the bundle with result code 2.
                if (selectType == 1) {
                    Intent intent = new Intent(VideoRecordingActivity.this, PublishMovingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("record_video_first", firstFramePath);
                    bundle.putString("record_video", url);
                    bundle.putInt("publish_dynamic_intent_type", 2);
                    intent.putExtra("publish_dynamic_bundle", bundle);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("record_video_first", firstFramePath);
                    bundle.putString("record_video", url);
                    bundle.putInt("publish_dynamic_intent_type", 2);
                    intent.putExtra("publish_dynamic_bundle", bundle);
                    setResult(2, intent);
                    finish();
                }
            }
        });

        // The left action finishes without setting a result, so the caller sees RESULT_CANCELED.
        // The right action only shows a toast.
        mJcameraview.setLeftClickListener(this::finishActivity);
        mJcameraview.setRightClickListener(this::showRightToast);
    }

    private void finishActivity() {
        finish();
    }

    private void showRightToast() {
        showNormalIconToast(XLApplication.getInstance(), "Right");
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart, so full screen is restored each time the screen becomes visible
        // again. On KitKat and later the sticky immersive flags also hide the navigation bar;
        // older versions hide only the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with mJcameraview.onPause() in onPause, and both run after the super call.
        mJcameraview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mJcameraview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }
}
