/*
 * Saves a bitmap as a full-quality JPEG in a subfolder of the app's storage root and returns the
 * new file's path. savePicture first clears the shared static cacheDir, and getSubDir then
 * rebuilds it from getStorageRoot plus the subfolder name, creating the folder if it is absent.
 */
package com.lanneno.xulin.livevideo.module.utils.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageStorage {

    /**
     * Path of the last subfolder that was built; an empty value tells getSubDir to build it again.
     */
    private static String cacheDir = "";

    private static String getSubDir(Context context, String subDir) {
        // The path is only rebuilt while cacheDir is empty, so without the reset in savePicture a
        // later call with another subDir would still get the first folder.
        if (cacheDir.equals("")) {
            cacheDir = getStorageRoot(context) + File.separator + subDir;
            File cacheDoc = new File(cacheDir);
            if (!cacheDoc.exists()) {
                // mkdir creates only this last level, so the storage root must already exist.
                cacheDoc.mkdir();
            }
        }
        return cacheDir;
    }

    /**
     * Uses the first app-specific external files directory when external storage is mounted, and
     * the internal files directory otherwise.
     */
    public static String getStorageRoot(Context context) {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0].getAbsolutePath();
        } else {
            path = context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
        return path;
    }

    public static String savePicture(Context mContext, String subDir, Bitmap bm) {
        cacheDir = "";
        String cacheDir  = getSubDir(mContext, subDir);
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        long mTime = System.currentTimeMillis();
        // For example, a save at time 1234 ms gives the path <folder>/picture_1234.jpg.
        String fileName = cacheDir + File.separator + "picture_" + mTime + ".jpg";
        try {
            fos = new FileOutputStream(fileName);
            bos = new BufferedOutputStream(fos);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            // On any write failure an empty string is returned instead of a path, so callers must
            // check for it.
            return "";
        }
        return fileName;
    }
}
