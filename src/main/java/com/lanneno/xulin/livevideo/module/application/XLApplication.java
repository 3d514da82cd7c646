/*
 * Process-wide entry point. onCreate stores the singleton and builds the dependency component
 * around a shared RxBus. It then starts logging, language handling, key-value storage, downloads,
 * crash reporting, an HTTP response cache, the recorder and analytics. The class also keeps a
 * static stack of activities that screens push and pop themselves, used to find the top screen or
 * to finish them all. Language settings are reapplied on every activity resume and every
 * configuration change.
 */
package com.lanneno.xulin.livevideo.module.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.finddreams.languagelib.MultiLanguageUtil;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.component.AppComponentImpl;
import com.lanneno.xulin.livevideo.di.ApplicationModule;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.IOException;
import java.util.Stack;

import tech.oom.idealrecorder.IdealRecorder;

/**
 * 应用入口
 */
public class XLApplication extends Application {
    private RxBus localStore = new RxBus();
    private static XLApplication instance;
    private static AppComponent appComponent;
    private static Stack<Activity> activityStack;

    public static XLApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that getInstance works for code running during the rest of
        // startup.
        instance = this;
        DateUtils.init(instance);
        initAppComponent();
        PrettyFormatStrategy strategy = PrettyFormatStrategy.newBuilder().tag("qdcasher").build();
        Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter(strategy));
        // MultiLanguageUtil must be initialized before the lifecycle callbacks and updateLanguage
        // call its getInstance.
        MultiLanguageUtil.init(instance);
        registerLifecycleCallbacks();
        MultiLanguageUtil.getInstance().updateLanguage(1);
        Hawk.init(instance).build();
        PRDownloader.initialize(this, PRDownloaderConfig.newBuilder().setDatabaseEnabled(true).build());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // Responses are cached in an svga folder under the cache directory, capped at 128 * 1024 *
        // 1024 = 134,217,728 bytes. If install fails, startup continues without the cache.
        File httpCacheDir = new File(DateUtils.getCacheDir(getApplicationContext()), "svga");
        try {
            HttpResponseCache.install(httpCacheDir, 128 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
        IdealRecorder.getInstance().init(instance);

        UMConfigure.setLogEnabled(true);
        // preInit runs before init, using the same key and channel.
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY","Umeng");
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE,null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }


    private void registerLifecycleCallbacks() {
        // Only onActivityResumed does any work: it reapplies the language configuration each time
        // a screen comes to the front.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                MultiLanguageUtil.getInstance().setConfiguration();
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void initAppComponent() {
        appComponent = AppComponentImpl.builder()
                .applicationModule(new ApplicationModule(this, localStore))
                .build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MultiLanguageUtil.getInstance().setConfiguration();
    }

    /**
     * The stack is created lazily here, so the other stack methods assume addActivity has been
     * called at least once.
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public Activity getTopActivity() {
        // lastElement throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement();
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            // The activity is removed first, then finished only if it is not already finishing, so
            // a screen that is already closing is not asked to finish again.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        // The size is read once and null entries are skipped; the stack is cleared only after
        // every entry has been asked to finish.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Any exception while finishing screens, restarting the package or exiting is printed and
        // swallowed.
        try {
            finishAllActivities();
            ActivityManager mActivityManager = (ActivityManager) instance.getSystemService(Context.ACTIVITY_SERVICE);
            mActivityManager.restartPackage(instance.getPackageName());
            System.exit(0);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext so that secondary dex files are loaded before
        // onCreate touches classes in them.
        MultiDex.install(this);
    }
}
