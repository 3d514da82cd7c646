package com.lanneno.xulin.livevideo.module.utils.chat.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system picker for an image or a video; the activity gets the pick in
 * onActivityResult under the given request code.
 */
public class MediaPicker {

    public static void pickImage(Activity activity, int requestCode) {
        pick(activity, "image/*", requestCode);
    }

    public static void pickVideo(Activity activity, int requestCode) {
        pick(activity, "video/*", requestCode);
    }

    private static void pick(Activity activity, String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
