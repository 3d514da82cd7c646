package com.lanneno.xulin.livevideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

/** Test helpers: the backend replacement, a signed-in user as the login screen stores it, idling, and the
 * taps, texts and lookups several test classes use. */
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

    /** Runs the main looper until the condition holds (the replacement answers on its own threads), at most ~40 s. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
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

    /** The id of the seeded user with this name. */
    public static int userId(Backend backend, String name) {
        for (JsonObject user : backend.store.users.values()) {
            if (user.get("uname").getAsString().equals(name)) {
                return user.get("id").getAsInt();
            }
        }
        throw new AssertionError(name);
    }

    /** The anchor's details screen, opened as the lists open it. */
    public static AnchorDetailsActivity anchorDetails(int anchorId) {
        Bundle data = new Bundle();
        data.putInt("anchorIds", anchorId);
        data.putInt("sourceType", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorDetailsActivity.class).putExtra("anchor_info_details", data);
        AnchorDetailsActivity details = Robolectric.buildActivity(AnchorDetailsActivity.class, intent).setup().get();
        idle();
        return details;
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (ButterKnife's bindings take the next tap only after that). */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The item view at the position, the list laid out first. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    public static void assertToast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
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

    /** The next service the app started (the SDKs start services of their own too, such as the ads identifier, with no component). */
    public static android.content.Intent nextAppService() {
        android.content.Intent service = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        while (service != null && service.getComponent() == null) {
            service = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        return service;
    }
}
