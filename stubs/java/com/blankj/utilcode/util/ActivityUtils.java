// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.ActivityUtils): finishes running activities by class.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Finishes every live activity of exactly this class. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : Utils.getActivityList()) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
