/*
 * Drives the Google, Facebook and Huawei sign-in buttons on the Login screen and plays the answer
 * each provider's page would return. The tap helper clicks a button, idles and returns the
 * activity that was started for a result, so the test can deliver a cancel, an error or a
 * signed-in account against that request. On success, each test checks that Main opens and that
 * the backend holds a user whose thirdParty is a provider number and an id: 1 for Google, 2 for
 * Facebook and 3 for Huawei. The Huawei test changes the reported manufacturer, which makes the
 * screen show the Huawei button in place of the Google one.
 */
package com.lanneno.xulin.livevideo.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;
import android.util.Base64;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

import androidx.test.platform.app.InstrumentationRegistry;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Google, Facebook and Huawei sign-in through their SDK or stand-in up to user/with/sign/in;
 * the test plays the provider's sign-in page.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Clicks the button, idles so its handler finishes, and returns the activity it started for a
     * result, or null if it started none.
     */
    private static ShadowActivity.IntentForResult tap(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        AppTestSupport.idle();
        return shadowOf(login).getNextStartedActivityForResult();
    }

    /**
     * Looks up the backend's stored record for the user id the app saved in Hawk.
     */
    private static JsonObject signedInUser(Backend backend) {
        return backend.store.user(((UserInfo) Hawk.get("userInfo")).getId());
    }

    @Test
    public void googleAccountSignsInAndCancelOrFacebookCancelShowTheirToasts() throws Exception {
        Backend backend = AppTestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.IntentForResult google = tap(login, R.id.activity_login_img_google);
        // The Google sign-in page is started with request code 9001, and results are delivered
        // under that code.
        assertEquals(9001, google.requestCode);
        // A canceled Google result shows the Google failure toast.
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_CANCELED, null);
        AppTestSupport.idle();
        assertEquals(login.getString(R.string.activity_login_tv_google_fail), ShadowToast.getTextOfLatestToast());

        ShadowActivity.IntentForResult facebook = tap(login, R.id.activity_login_img_facebook);
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        AppTestSupport.idle();
        // A canceled Facebook result shows the generic cancel toast.
        assertEquals(login.getString(R.string.tv_cancel), ShadowToast.getTextOfLatestToast());
        facebook = tap(login, R.id.activity_login_img_facebook);
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, null);
        AppTestSupport.idle();
        // An OK result with no data makes the SDK report an error, and the Login screen shows that
        // error's message as a toast.
        assertEquals("Unexpected call to LoginManager.onActivityResult", ShadowToast.getTextOfLatestToast());

        String claims = "{\"sub\":\"g-42\",\"name\":\"Gina\",\"email\":\"gina@example.com\"}";
        // The ID token has three parts joined by dots; the claims go in the middle part, encoded
        // as URL-safe Base64 without padding or line breaks, the form a JWT part takes.
        String idToken = "e30." + Base64.encodeToString(claims.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".sig";
        // The account is built from JSON through GoogleSignInAccount.zaa, using the same id and
        // claims as the token and an expiration time far in the future.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-42\",\"tokenId\":\"" + idToken
                + "\",\"email\":\"gina@example.com\",\"displayName\":\"Gina\",\"expirationTime\":\"" + Long.MAX_VALUE / 2
                + "\",\"obfuscatedIdentifier\":\"g-42\",\"grantedScopes\":[\"email\"]}");
        google = tap(login, R.id.activity_login_img_google);
        // The result intent carries the account and a success status under the extra keys the
        // Google sign-in result is read from.
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        AppTestSupport.idle();

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The Google id is stored with provider number 1, and the profile name becomes uname.
        assertEquals("1:g-42", signedInUser(backend).get("thirdParty").getAsString());
        assertEquals("Gina", signedInUser(backend).get("uname").getAsString());
        assertEquals(Integer.valueOf(2), Hawk.get("register_type"));
    }

    @Test
    public void facebookAccountSignsInWithTheProfileTheGraphGives() throws Exception {
        Backend backend = AppTestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.IntentForResult page = tap(login, R.id.activity_login_img_facebook);
        // The sign-in page's answer, as the SDK's login screen hands it back: a token for the request
        String token = backend.graph.signIn("fb-9", "Fiona", "fiona@example.com", "female");
        // The request parcel is taken from the intent the SDK started, so the built result answers
        // that same request.
        Parcelable request = page.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "fb-9",
                Arrays.asList("public_profile", "email"), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        // LoginClient.Result's createTokenResult is not public, so reflection with setAccessible
        // is used to build the result the login screen would return.
        Method result = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        result.setAccessible(true);
        shadowOf(login).receiveResult(page.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, accessToken)));
        // The test polls until the user is stored instead of idling once, because the sign-in
        // finishes only after the token is answered.
        AppTestSupport.waitFor(() -> Hawk.contains("userInfo"));

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2:fb-9", signedInUser(backend).get("thirdParty").getAsString());
        assertEquals("Fiona", signedInUser(backend).get("uname").getAsString());
        // The graph profile's "female" is stored on the account as usex 0.
        assertEquals(0, signedInUser(backend).get("usex").getAsInt());
    }

    @Test
    public void huaweiAnswersGiveTheirToastsThenTheAccountSignsIn() throws Exception {
        // The manufacturer is set before any Login screen is built, because the screen checks it
        // when choosing which sign-in button to show.
        ShadowBuild.setManufacturer("HUAWEI");
        Backend backend = AppTestSupport.backend();
        // a Login screen closed without a Huawei tap (password login, then log out) leaves no hold on the next one
        Robolectric.buildActivity(LoginActivity.class).setup().destroy();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.activity_login_img_huawei).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.activity_login_img_google).getVisibility());
        // Status codes and expected toasts are paired by index: 2012 and 2013 each have their own
        // string, and 2005 falls back to the unknown-error toast.
        int[] codes = {2012, 2013, 2005};
        int[] toasts = {R.string.tv_huawei2012, R.string.tv_huawei2013, R.string.tv_toash_error_unknown_error};
        for (int i = 0; i < codes.length; i++) {
            ShadowActivity.IntentForResult page = tap(login, R.id.activity_login_img_huawei);
            // Each Huawei tap starts the sign-in page with request code 1002.
            assertEquals(1002, page.requestCode);
            // No idle is needed here, because the toast appears while the canceled result is
            // handled.
            shadowOf(login).receiveResult(page.intent, Activity.RESULT_CANCELED, new Intent().putExtra("statusCode", codes[i]));
            assertEquals(login.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        // the HUAWEI ID page answers the screen that opened it
        InstrumentationRegistry.getInstrumentation().addMonitor(new IntentFilter("com.huawei.hms.account.SIGN_IN"),
                new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().putExtra("openId", "hw-7")
                        .putExtra("displayName", "Hana").putExtra("email", "hana@example.com")), true);
        // Because the monitor blocks the launch and returns its canned OK result, this one tap
        // completes the whole Huawei sign-in without a receiveResult call.
        tap(login, R.id.activity_login_img_huawei);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3:hw-7", signedInUser(backend).get("thirdParty").getAsString());
        // The token saved in Hawk maps in the backend to the same id as the stored user.
        assertEquals(Integer.valueOf(backend.store.tokens.get((String) Hawk.get("token"))), Integer.valueOf(((UserInfo) Hawk.get("userInfo")).getId()));
    }
}
