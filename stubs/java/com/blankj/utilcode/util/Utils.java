// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.Utils): finds the running application and its live
// activities for the other utils, through the platform's ActivityThread (the app never calls Utils.init).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Utils {

    private Utils() {
    }

    static Application getApp() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    static List<Activity> getActivityList() {
        List<Activity> activities = new ArrayList<>();
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Field recordsField = activityThread.getDeclaredField("mActivities");
            recordsField.setAccessible(true);
            for (Object record : ((Map<?, ?>) recordsField.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null) {
                    activities.add(activity);
                }
            }
        } catch (ReflectiveOperationException e) {
            // No access to the activity records: nothing known to be running.
        }
        return activities;
    }
}
