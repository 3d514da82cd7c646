package com.lanneno.xulin.livevideo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import backend.Backend;

/** Test helpers: the backend replacement, a signed-in user as the login screen stores it, idling. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The replacement with fresh seed data; also lets taps through again (ButterKnife ignores taps
     * until a message of the last test's looper has run, and that message is lost between tests). */
    public static Backend backend() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return Backend.start();
    }

    /** Stores the user and token the way a successful login does (the login job has its own test). */
    public static UserInfo signIn(Backend backend, int userId) {
        JsonObject user = backend.store.user(userId);
        user.addProperty("token", backend.store.issueToken(userId));
        UserInfo info = new Gson().fromJson(user, UserInfo.class);
        Hawk.put("userInfo", info);
        Hawk.put("token", info.getToken());
        Hawk.put("first_install", true);
        return info;
    }

    /** Runs the main looper until the condition holds (the replacement answers on its own threads), at most ~20 s. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
            idle();
        }
        return condition.getAsBoolean();
    }

    /** Lets the main looper run, with time for the replacement's answers to come back (while the
     * app's API calls are on their way, up to 10 s more). */
    public static void idle() {
        long end = System.currentTimeMillis() + 10_000;
        for (int i = 0; i < 20 || runningCalls() > 0 && System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's API calls still on their way (its single OkHttp client, once ApiClient made it). */
    private static int runningCalls() {
        try {
            java.lang.reflect.Field instance = com.lanneno.xulin.livevideo.http.ApiClient.class.getDeclaredField("instance");
            instance.setAccessible(true);
            Object client = instance.get(null);
            if (client == null) {
                return 0;
            }
            java.lang.reflect.Field retrofit = client.getClass().getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            okhttp3.Call.Factory calls = ((retrofit2.Retrofit) retrofit.get(client)).callFactory();
            return ((okhttp3.OkHttpClient) calls).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
