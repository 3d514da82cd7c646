package com.lanneno.xulin.livevideo.module.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.io.File;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The app's small helpers: its folders, dates and times as text, dp/px, e-mail check, age,
 * clipboard and the password digest that login and registration send.
 */
public class DateUtils {

    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss SSS";
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Called once by the application; the helpers take their context per call and make their
     * folders where they are used (RecordFileUtils its record folder), so nothing is kept here.
     */
    public static void init(Context context) {
    }

    // ---- folders ----

    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /** External files folder of the app when storage is mounted, else its internal files folder. */
    public static String getStorageDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File[] dirs = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null);
            if (dirs.length > 0 && dirs[0] != null) {
                return dirs[0].getAbsolutePath();
            }
        }
        return context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    public static String getStoragePath(Context context) {
        return getStorageDir(context);
    }

    /** Folder the new app version is downloaded into. */
    public static String getApkDirPath(Context context) {
        File dir = new File(getStorageDir(context), "apk");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    // ---- password ----

    /** Lowercase hex MD5 of the text: the form in which the backend keeps passwords. */
    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Same digest as encrypt: registration sends this one and login the other. */
    public static String encryptPassword(String text) {
        return encrypt(text);
    }

    // ---- checks ----

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** Whole years from the birthday to today. */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    // ---- dates as text and back ----

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String format(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String longToString(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** A picked date as yyyy-MM-dd. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static String format(Date date) {
        return formatDate(date);
    }

    /** The moment the given number of days before now, as yyyy-MM-dd HH:mm:ss. */
    public static String format(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
    }

    /** Text in the pattern to a date. */
    public static Date parseDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    public static Date formatDate(String text, String pattern) throws ParseException {
        return parseDate(text, pattern);
    }

    public static Date stringToDate(String text, String pattern) throws ParseException {
        return parseDate(text, pattern);
    }

    /** "yyyy-MM-dd HH:mm:ss SSS" text to epoch milliseconds; text that does not fit gives 0. */
    public static long parseDate(String text) {
        try {
            return parseDate(text, FULL_PATTERN).getTime();
        } catch (ParseException e) {
            Log.e("DateUtils", "not a date: " + text);
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss SSS" text to epoch milliseconds, as text. */
    public static String convert(String text) {
        return String.valueOf(parseDate(text));
    }

    // ---- times shown in lists ----

    /** "5 minutes ago", "Yesterday", or the date for older times. */
    public static String getFriendlyTime(Context context, Date date) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(),
                System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String formatRelativeTime(Context context, Date date) {
        return getFriendlyTime(context, date);
    }

    /**
     * Today's times show the time of day only; older ones the date, followed by the time of day
     * when showTime is set.
     */
    public static String formatChatTime(Context context, Long millis, boolean showTime) {
        int flags;
        if (android.text.format.DateUtils.isToday(millis)) {
            flags = android.text.format.DateUtils.FORMAT_SHOW_TIME;
        } else {
            flags = android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_NUMERIC_DATE;
            if (showTime) {
                flags |= android.text.format.DateUtils.FORMAT_SHOW_TIME;
            }
        }
        return android.text.format.DateUtils.formatDateTime(context, millis, flags);
    }

    public static String formatMessageTime(Context context, Date date) {
        return formatChatTime(context, date.getTime(), false);
    }

    public static String formatTime(Context context, Date date) {
        return formatChatTime(context, date.getTime(), true);
    }

    public static String format(Context context, Date date) {
        return formatChatTime(context, date.getTime(), true);
    }

    /** Downloaded and total size in megabytes, e.g. "2.86Mb/11.44Mb". */
    public static String formatDownloadSize(long current, long total) {
        return String.format(Locale.US, "%.2fMb/%.2fMb", current / 1048576.0, total / 1048576.0);
    }

    // ---- sizes ----

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dimenToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int convert(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int pxToSp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    // ---- other ----

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Lays out and redraws the view (and its children) again. */
    public static void refreshView(View view) {
        view.requestLayout();
        view.invalidate();
    }

    /**
     * Upper-case country code of the device locale, e.g. "US" (the system's: the app's own
     * language setting replaces its locale with a bare language such as English).
     */
    public static String getCountryAbbreviation(Context context) {
        return Resources.getSystem().getConfiguration().locale.getCountry();
    }
}
