// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.AppUtils): the app's version name, whether another
// package is installed, and handing an APK file to the system installer.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isAppInstalled(String pkgName) {
        try {
            Utils.getApp().getPackageManager().getApplicationInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Empty when the version can't be read. */
    public static String getAppVersionName() {
        Application app = Utils.getApp();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the system installer on the file. The file is shared through a FileProvider with authority
     * "&lt;package&gt;.utilcode.provider" when the manifest declares one, else as a file: uri.
     */
    public static void installApp(File file) {
        if (file == null || !file.isFile()) {
            return;
        }
        Application app = Utils.getApp();
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(app, app.getPackageName() + ".utilcode.provider", file);
        } catch (IllegalArgumentException noProvider) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        app.startActivity(intent);
    }
}
