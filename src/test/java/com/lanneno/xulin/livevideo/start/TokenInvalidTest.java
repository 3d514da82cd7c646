/*
 * Checks, under Robolectric, what happens when MainActivity starts while Hawk holds a token the
 * backend has dropped: the next started activity must be LoginActivity with
 * FLAG_ACTIVITY_CLEAR_TASK set, Main must be finishing, and Hawk must keep a user with id 0 and an
 * empty token.
 */
package com.lanneno.xulin.livevideo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A token the server no longer accepts logs the user out to Login with the store cleared. */
@RunWith(RobolectricTestRunner.class)
public class TokenInvalidTest {

    @Test
    public void rejectedTokenLogsOutToLogin() throws Exception {
        Backend backend = AppTestSupport.backend();
        UserInfo user = AppTestSupport.signIn(backend, 1);
        // Removing the token that signIn issued from the backend's store leaves the app holding a
        // token the backend no longer knows.
        backend.store.tokens.remove(user.getToken());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
        assertEquals(0, ((UserInfo) Hawk.get("userInfo")).getId());
        assertEquals("", Hawk.get("token"));
    }
}
