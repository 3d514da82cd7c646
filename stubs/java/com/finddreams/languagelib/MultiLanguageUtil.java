// Stand-in for finddreams languagelib's MultiLanguageUtil (not served by any registry): keeps the chosen
// language code in SharedPreferences and applies its locale to the app's resources and to each
// activity's/fragment's base context. Codes as the app uses them: 0 follow system, 1 English,
// 2 simplified Chinese, 3 traditional Chinese, 4 Indonesian, 5 Vietnamese.
package com.finddreams.languagelib;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class MultiLanguageUtil {
    private static final String PREFS = "multi_language";
    private static final String KEY_TYPE = "language_type";

    private static MultiLanguageUtil instance;
    private final Context context;

    private MultiLanguageUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Binds to the given application (a new one in each test of the host's JVM). */
    public static void init(Context context) {
        instance = new MultiLanguageUtil(context);
    }

    public static MultiLanguageUtil getInstance() {
        return instance;
    }

    /** Stores the code and applies its locale to the application at once. */
    public void updateLanguage(int languageType) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_TYPE, languageType).apply();
        setConfiguration();
    }

    /** Applies the stored language to the application's resources and the default locale. */
    @SuppressWarnings("deprecation")
    public void setConfiguration() {
        Locale locale = localeOf(getLanguageType());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public int getLanguageType() {
        return typeOf(context);
    }

    /** Returns a context whose resources use the stored language; the same context when it follows the system. */
    public static Context attachBaseContext(Context context) {
        int type = typeOf(context);
        if (type == 0) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(localeOf(type));
        return context.createConfigurationContext(configuration);
    }

    private static int typeOf(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_TYPE, 0);
    }

    @SuppressWarnings("deprecation")
    private static Locale localeOf(int type) {
        switch (type) {
            case 1:
                return Locale.ENGLISH;
            case 2:
                return Locale.SIMPLIFIED_CHINESE;
            case 3:
                return Locale.TRADITIONAL_CHINESE;
            case 4:
                return new Locale("in", "ID");
            case 5:
                return new Locale("vi", "VN");
            default:
                return Resources.getSystem().getConfiguration().locale;
        }
    }
}
