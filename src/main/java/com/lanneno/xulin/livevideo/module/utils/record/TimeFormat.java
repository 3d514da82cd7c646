/*
 * Formats a duration given in milliseconds as zero-padded hours:minutes:seconds.
 */
package com.lanneno.xulin.livevideo.module.utils.record;

import java.util.Calendar;

public class TimeFormat {

    public static Calendar calendar = Calendar.getInstance();

    public static String formatDuration(long duration) {
        // Leftover milliseconds are dropped first; for example, 3725500 becomes 3725 seconds and
        // prints as 01:02:05.
        duration /= 1000;
        int second = (int) (duration % 60);
        int min = (int) (duration / 60 % 60);
        int hour = (int) (duration / 3600);
        return String.format("%02d:%02d:%02d", hour, min, second);
    }
}
