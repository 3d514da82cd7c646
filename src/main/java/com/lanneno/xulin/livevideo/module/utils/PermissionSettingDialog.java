package com.lanneno.xulin.livevideo.module.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.lanneno.xulin.livevideo.R;

/**
 * Shown when a permission was denied for good: explains that the app needs it and offers to open
 * the app's page in the system settings, where it can be granted.
 */
public class PermissionSettingDialog {

    public PermissionSettingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_setting_dialog_title)
                .setMessage(R.string.permission_setting_dialog_message)
                .setPositiveButton(R.string.permission_setting_dialog_go_setting, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(R.string.tv_cancel, null)
                .show();
    }
}
