// Stand-in for CJT2325 CameraLibrary's com.cjt2325.cameralibrary.listener.JCameraListener (not served).
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
