// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.DeviceUtils): the device maker's name.
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
