/*
 * Manages paths for recordings: createRecordDir builds a path under the storage directory's record
 * folder and keeps it in a static field, setRecordDir replaces that value, getRecordDir returns
 * whichever was set last, and deleteFile removes a file by its path.
 */
package com.lanneno.xulin.livevideo.module.utils.record;

import android.text.TextUtils;

import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import java.io.File;

public class RecordFileUtils {

    /**
     * Returns false for a null or empty path and for a missing file; otherwise it returns what
     * File.delete reports.
     */
    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        boolean result = false;
        if (file.exists()) {
            result = file.delete();
        }
        return result;
    }

    /**
     * Shared by the create, set and get methods; it stays null until createRecordDir or
     * setRecordDir runs.
     */
    private static String recordDir;

    public static String createRecordDir(String name) {

        // For example, name "abc" gives the storage dir plus /record/abc, the file the recorder
        // writes, so only its record folder is made here.
        recordDir = DateUtils.getStorageDir(XLApplication.getInstance()) + "/record/" + name;

        File file = new File(recordDir);
        if (!file.getParentFile().exists()) {
            // mkdirs creates every missing level of the folder, not only the last one.
            file.getParentFile().mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Returns its argument unchanged, so a caller can store and use the path in one step.
     */
    public static String setRecordDir(String recordDir) {
        RecordFileUtils.recordDir = recordDir;
        return recordDir;
    }

    public static String getRecordDir() {
        return recordDir;
    }
}
