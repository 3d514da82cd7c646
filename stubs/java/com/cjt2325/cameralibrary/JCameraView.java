// Stand-in for CJT2325 CameraLibrary's com.cjt2325.cameralibrary.JCameraView (not served): a device,
// so there is no camera. The view shows the tip and three plain buttons: the capture button takes a
// blank photo on a tap and, held down, "records" an empty video file in the save path (the cache dir
// if none is set); the left and right buttons call their listeners. Nothing is taken while paused.
package com.cjt2325.cameralibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.IOException;

public class JCameraView extends FrameLayout {
    private final TextView tipView;
    private String saveVideoPath;
    private boolean resumed;
    private ErrorListener errorListener;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs goes only to FrameLayout; the library reads its own icon and size attributes from it,
     * which change nothing in this view.
     */
    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        View capture = button("capture", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Color.WHITE);
        capture.setOnClickListener(v -> capture());
        capture.setOnLongClickListener(v -> record());
        button("back", Gravity.BOTTOM | Gravity.START, Color.GRAY).setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        button("right", Gravity.BOTTOM | Gravity.END, Color.GRAY).setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick();
            }
        });
    }

    private View button(String description, int gravity, int color) {
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        View button = new View(getContext());
        button.setContentDescription(description);
        button.setBackgroundColor(color);
        LayoutParams params = new LayoutParams(size, size, gravity);
        params.setMargins(size / 2, size / 2, size / 2, size / 2);
        addView(button, params);
        return button;
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    /** Both a tap (photo) and a hold (video) are always offered. */
    public void setFeatures(int features) {
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /** Nothing is encoded, so the bitrate is not used. */
    public void setMediaQuality(int quality) {
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        rightClickListener = listener;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    private void capture() {
        if (resumed && cameraListener != null) {
            cameraListener.captureSuccess(blankFrame());
        }
    }

    /**
     * A hold gives the file at once with no recording time; the library records for as long as the
     * button is held and reports the video when it is released.
     */
    private boolean record() {
        if (!resumed) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (errorListener != null) {
                errorListener.AudioPermissionError();
            }
            return true;
        }
        File dir = saveVideoPath != null ? new File(saveVideoPath) : getContext().getCacheDir();
        File video = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        try {
            dir.mkdirs();
            if (!video.createNewFile() && !video.isFile()) {
                throw new IOException("cannot create " + video);
            }
        } catch (IOException e) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return true;
        }
        if (cameraListener != null) {
            cameraListener.recordSuccess(video.getAbsolutePath(), blankFrame());
        }
        return true;
    }

    private Bitmap blankFrame() {
        return Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
    }
}
