// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.TimeUtils): the current time in milliseconds and
// conversions of millisecond times to a Date or to text in a given pattern.
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
