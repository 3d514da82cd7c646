/*
 * Checks the password login screen. A correct account and password make it store the user, the
 * backend token, the account, the password and the login type, open Main and finish. A new Login
 * screen then shows the remembered account already filled in. Empty fields are refused locally,
 * one at a time, and a wrong password is refused by the backend without storing a token.
 */
package com.lanneno.xulin.livevideo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Log in with account and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void typedAccountLogsInAndOpensMain() throws Exception {
        Backend backend = AppTestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_ed_phone)).setText("user@example.com");
        ((EditText) login.findViewById(R.id.activity_login_ed_password)).setText("123456");
        // The text is set on the fields directly, and the idle lets the backend's login answer be
        // handled.
        login.findViewById(R.id.activity_login_btn_submit).performClick();
        AppTestSupport.idle();

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        UserInfo user = Hawk.get("userInfo");
        assertEquals(1, user.getId());
        // The stored token is one the backend issued for user 1, which the backend's token map
        // confirms.
        assertEquals(Integer.valueOf(1), backend.store.tokens.get((String) Hawk.get("token")));
        assertEquals("user@example.com", Hawk.get("login_account"));
        assertEquals("123456", Hawk.get("login_password"));
        // register_type 1 marks a password login; a Google sign-in stores 2 instead.
        assertEquals(Integer.valueOf(1), Hawk.get("register_type"));
        assertTrue(login.isFinishing());

        // A new Login screen fills in the account it reads from login_account.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("user@example.com", ((EditText) again.findViewById(R.id.activity_login_ed_phone)).getText().toString());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
        AppTestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.activity_login_ed_phone);
        EditText password = login.findViewById(R.id.activity_login_ed_password);
        login.findViewById(R.id.activity_login_btn_submit).performClick();
        // With both fields empty, the account field is the first one refused.
        assertEquals(login.getString(R.string.activity_register_simple_register_tv_hint_email_air), ShadowToast.getTextOfLatestToast());
        account.setText("user@example.com");
        // Running the main looper's queued tasks lets any work posted by the text change finish
        // before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.activity_login_btn_submit).performClick();
        assertEquals(login.getString(R.string.activity_register_simple_register_tv_hint_email_password), ShadowToast.getTextOfLatestToast());
        password.setText("654321");
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.activity_login_btn_submit).performClick();
        AppTestSupport.idle();
        // The backend's message is shown as it is, and since the token was never written its key
        // stays absent, so the lookup returns null.
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Hawk.get("token"));
    }
}
