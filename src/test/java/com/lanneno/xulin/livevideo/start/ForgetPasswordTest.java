/*
 * Checks the forgotten-password screen from both sides. The first test requests a code for an
 * e-mail address, reads the code from the backend's store, sets a new password and checks that the
 * session is cleared and Login is opened as a fresh task. It then confirms through the logIn
 * helper that the old password is refused and the new one reaches Main. The second test covers the
 * local input checks, which toast before any request is sent.
 */
package com.lanneno.xulin.livevideo.start;

import static com.lanneno.xulin.livevideo.AppTestSupport.click;
import static com.lanneno.xulin.livevideo.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.lanneno.xulin.livevideo.module.activity.me.ForgetPassWordActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Reset a forgotten password with a code; the new one logs in, the old one no longer does. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /**
     * Opens a new Login screen, submits the account with the given password and idles, so the
     * backend's answer has been handled before the caller reads the toast or the started screen.
     */
    private static LoginActivity logIn(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.activity_login_ed_phone, "user@example.com");
        type(login, R.id.activity_login_ed_password, password);
        click(login, R.id.activity_login_btn_submit);
        AppTestSupport.idle();
        return login;
    }

    @Test
    public void resetPasswordLogsInWithTheNewOneOnly() throws Exception {
        Backend backend = AppTestSupport.backend();
        ForgetPassWordActivity forget = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        type(forget, R.id.activity_forget_pass_word_ed_phone_or_email, "user@example.com");
        // Requesting a code needs an idle, because the success toast only appears once the backend
        // has answered.
        click(forget, R.id.activity_forget_pass_word_tv_get_code);
        AppTestSupport.idle();
        assertEquals(forget.getString(R.string.activity_register_toash_send_email_success), ShadowToast.getTextOfLatestToast());
        // The backend stores each code under the address it was sent to, so the test looks it up
        // with the same address it typed.
        type(forget, R.id.activity_forget_pass_word_ed_code, backend.store.codes.get("user@example.com"));
        type(forget, R.id.activity_forget_pass_word_ed_new_pass, "fresh99");
        click(forget, R.id.activity_forget_pass_word_btn_submit);
        AppTestSupport.idle();

        assertEquals(forget.getString(R.string.activity_pass_word_modify_tv_toash_success), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes Login the only screen left, so Back cannot return to the
        // reset flow.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The reset clears the session: the stored user has id 0 and the token is an empty string,
        // while login_password already holds the new password.
        assertEquals(0, ((UserInfo) Hawk.get("userInfo")).getId());
        assertEquals("fresh99", Hawk.get("login_password"));
        assertEquals("", Hawk.get("token"));

        // The old password 123456 is now refused: no screen starts, and the backend's message is
        // shown as a toast.
        assertEquals(null, shadowOf(logIn("123456")).getNextStartedActivity());
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(logIn("fresh99")).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingInputsAreRefused() throws Exception {
        AppTestSupport.backend();
        ForgetPassWordActivity forget = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        click(forget, R.id.activity_forget_pass_word_tv_get_code);
        assertEquals(forget.getString(R.string.activity_report_tv_toash_email_no_input), ShadowToast.getTextOfLatestToast());
        // An address without an @ passes the empty-field check but fails the format check.
        type(forget, R.id.activity_forget_pass_word_ed_phone_or_email, "user.example.com");
        click(forget, R.id.activity_forget_pass_word_tv_get_code);
        assertEquals(forget.getString(R.string.activity_register_simple_register_tv_hint_email_error), ShadowToast.getTextOfLatestToast());
        // On submit, a present address leads to the missing-code toast first; once a code is
        // typed, the missing password is refused next.
        click(forget, R.id.activity_forget_pass_word_btn_submit);
        assertEquals(forget.getString(R.string.activity_register_simple_register_tv_hint_email_code), ShadowToast.getTextOfLatestToast());
        type(forget, R.id.activity_forget_pass_word_ed_code, "123456");
        click(forget, R.id.activity_forget_pass_word_btn_submit);
        assertEquals(forget.getString(R.string.activity_register_simple_register_tv_hint_email_password), ShadowToast.getTextOfLatestToast());
        // After the field is cleared and the screen is switched to phone mode, the empty-field
        // toast uses the phone wording instead of the e-mail wording.
        type(forget, R.id.activity_forget_pass_word_ed_phone_or_email, "");
        click(forget, R.id.activity_forget_pass_word_tv_way_phone);
        click(forget, R.id.activity_forget_pass_word_btn_submit);
        assertEquals(forget.getString(R.string.activity_report_tv_toash_phone_no_input), ShadowToast.getTextOfLatestToast());
    }
}
