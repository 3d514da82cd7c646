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

    /** Lets the main looper run, with time for the replacement's answers to come back. */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
