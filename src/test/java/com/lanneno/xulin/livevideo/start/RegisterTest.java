/*
 * Registers a new account through the register screen, by e-mail or by phone, and checks the
 * stored account and session. A code request starts a countdown on the code button, and the code
 * itself is read back from the backend's store. The phone test also picks a country code on the
 * picker screen and feeds the result back to the register screen, which changes both the shown
 * prefix and the key the code is stored under. The last test walks the local input checks in order
 * and then the backend's refusal of a wrong code.
 */
package com.lanneno.xulin.livevideo.start;

import static com.lanneno.xulin.livevideo.AppTestSupport.click;
import static com.lanneno.xulin.livevideo.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.login.RegisterActivity;
import com.lanneno.xulin.livevideo.module.activity.login.RegisterCountryCodeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Register by e-mail or phone with a code from the replacement, then logged in to Main. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void emailRegistrationWithInviteCodeLogsIn() throws Exception {
        Backend backend = AppTestSupport.backend();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        AppTestSupport.idle();
        type(register, R.id.activity_register_simple_register_ed_email, "new@example.com");
        // The code request needs an idle before its success toast appears.
        click(register, R.id.activity_register_simple_register_get_code);
        AppTestSupport.idle();
        assertEquals(register.getString(R.string.activity_register_toash_send_email_success), ShadowToast.getTextOfLatestToast());
        TextView codeButton = register.findViewById(R.id.activity_register_simple_register_get_code);
        // While the code is counting down, the button is disabled and shows the remaining seconds;
        // the delta of 3 accepts any value from 54 to 60.
        assertFalse(codeButton.isClickable());
        assertEquals(57, Integer.parseInt(codeButton.getText().toString()), 3);

        type(register, R.id.activity_register_simple_register_ed_code, backend.store.codes.get("new@example.com"));
        type(register, R.id.activity_register_simple_register_ed_password, "secret1");
        // The invitation code is saved on the new account as beInviteCode, as the store lookup
        // below confirms.
        type(register, R.id.activity_register_simple_register_ed_invitation_code, "INV1001");
        click(register, R.id.activity_register_btn_submit);
        AppTestSupport.idle();

        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        UserInfo user = Hawk.get("userInfo");
        JsonObject stored = backend.store.user(user.getId());
        assertEquals("new@example.com", stored.get("umail").getAsString());
        assertEquals("INV1001", stored.get("beInviteCode").getAsString());
        // The stored token maps to the new user's id in the backend's token map.
        assertEquals(Integer.valueOf(user.getId()), backend.store.tokens.get((String) Hawk.get("token")));
        assertEquals("new@example.com", Hawk.get("login_account"));
        assertEquals("secret1", Hawk.get("login_password"));
    }

    @Test
    public void phoneRegistrationUsesTheChosenCountryCode() throws Exception {
        Backend backend = AppTestSupport.backend();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        AppTestSupport.idle();
        // Switching to phone mode shows the default prefix +1.
        click(register, R.id.activity_register_layout_easy_register_tv_way_phone);
        assertEquals("+1", ((TextView) register.findViewById(R.id.activity_register_layout_easy_register_layout_way_phone)).getText().toString());
        // Tapping the prefix opens the country picker for a result, and the test keeps that intent
        // so it can deliver the answer against it.
        click(register, R.id.activity_register_layout_easy_register_layout_way_phone);
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        RegisterCountryCodeActivity countries = Robolectric.buildActivity(RegisterCountryCodeActivity.class, pick).setup().get();
        RecyclerView list = countries.findViewById(R.id.activity_register_country_code_recyclerView);
        // A RecyclerView creates view holders only after a measure and layout pass; the 4000-pixel
        // height gives room for position 1 to be laid out, so findViewHolderForAdapterPosition
        // does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Tapping the row at position 1 makes the picker set result code 2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, shadowOf(countries).getResultCode());
        // Delivering that result to the register screen changes the shown prefix from +1 to +213.
        shadowOf(register).receiveResult(pick, 2, shadowOf(countries).getResultIntent());
        assertEquals("+213", ((TextView) register.findViewById(R.id.activity_register_layout_easy_register_layout_way_phone)).getText().toString());

        // In phone mode the number is typed into the same field the e-mail mode uses.
        type(register, R.id.activity_register_simple_register_ed_email, "5550100");
        click(register, R.id.activity_register_simple_register_get_code);
        AppTestSupport.idle();
        // A phone code is stored under the prefix without its plus, then a plus, then the number:
        // 213 and 5550100 give "213+5550100".
        type(register, R.id.activity_register_simple_register_ed_code, backend.store.codes.get("213+5550100"));
        type(register, R.id.activity_register_simple_register_ed_password, "secret2");
        click(register, R.id.activity_register_btn_submit);
        AppTestSupport.idle();

        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The account stores the number without the country prefix.
        assertEquals("5550100", backend.store.user(((UserInfo) Hawk.get("userInfo")).getId()).get("uph").getAsString());
    }

    @Test
    public void missingInputsAndWrongCodeAreRefused() throws Exception {
        Backend backend = AppTestSupport.backend();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        AppTestSupport.idle();
        // The first refusals toast straight after each click without idling, so they are settled
        // before any request is sent.
        click(register, R.id.activity_register_simple_register_get_code);
        assertEquals(register.getString(R.string.activity_report_tv_toash_email_no_input), ShadowToast.getTextOfLatestToast());
        type(register, R.id.activity_register_simple_register_ed_email, "not-an-email");
        click(register, R.id.activity_register_simple_register_get_code);
        assertEquals(register.getString(R.string.activity_register_simple_register_tv_hint_email_error), ShadowToast.getTextOfLatestToast());
        click(register, R.id.activity_register_btn_submit);
        assertEquals(register.getString(R.string.activity_register_simple_register_tv_hint_email_code), ShadowToast.getTextOfLatestToast());
        type(register, R.id.activity_register_simple_register_ed_code, "000000");
        click(register, R.id.activity_register_btn_submit);
        assertEquals(register.getString(R.string.activity_register_simple_register_tv_hint_email_password), ShadowToast.getTextOfLatestToast());
        type(register, R.id.activity_register_simple_register_ed_password, "secret3");
        // The request reaches the backend only once code and password are both present, and the
        // backend refuses the code "000000".
        click(register, R.id.activity_register_btn_submit);
        AppTestSupport.idle();
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        // The code button still shows its idle label, since both code requests in this test were
        // refused before a countdown could start.
        assertEquals(register.getString(R.string.activity_register_simple_register_tv_code),
                ((TextView) register.findViewById(R.id.activity_register_simple_register_get_code)).getText().toString());

        type(register, R.id.activity_register_simple_register_ed_email, "");
        click(register, R.id.activity_register_layout_easy_register_tv_way_phone);
        click(register, R.id.activity_register_btn_submit);
        assertEquals(register.getString(R.string.activity_report_tv_toash_phone_no_input), ShadowToast.getTextOfLatestToast());
        // The refused attempts left no account in the store for "not-an-email".
        assertEquals(null, backend.store.account("not-an-email"));
    }
}
