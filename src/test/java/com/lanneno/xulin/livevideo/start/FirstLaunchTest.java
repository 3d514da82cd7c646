/*
 * Drives the splash screen through a first install and through later launches, checking which
 * dialogs and screens follow each choice. The first test goes from the privacy dialog through the
 * second-chance dialog and the sex dialog to the guide pages, and then to Login. The second test
 * refuses the privacy terms twice, then marks the install as seen and checks that the splash sends
 * a user with no stored account to Login and a signed-in user to Main. Each new dialog becomes the
 * latest shown one, so the test reaches each dialog in the order the clicks open them.
 */
package com.lanneno.xulin.livevideo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.module.activity.GuidePagesActivity;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.SplashActivity;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The first launch's dialogs and guide pages, and the routing of later launches. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @Test
    public void firstLaunchRunsPolicySexAndGuideToLogin() throws Exception {
        AppTestSupport.backend();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling lets the splash finish its startup work, so the privacy dialog is already showing
        // when the test fetches it.
        AppTestSupport.idle();
        // The analytics SDK toasts at start when its companion library (asms) is missing.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // getLatestDialog returns the most recently shown dialog, which at this point is the
        // privacy dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        WebView web = privacy.findViewById(R.id.layout_custom_privacy_authority_dialog_layout_wb);
        // The policy page stays hidden until the link in the dialog text is tapped.
        assertEquals(View.GONE, web.getVisibility());
        TextView link = privacy.findViewById(R.id.layout_custom_privacy_authority_dialog_layout_sl_tv3);
        Spanned text = (Spanned) link.getText();
        // The link is a ClickableSpan inside the TextView's text, not a view with its own
        // listener, so the test calls the first span's onClick itself.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The policy is loaded from the app's bundled assets, not from the network.
        assertEquals("file:///android_asset/web/policy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.layout_custom_privacy_authority_dialog_img_back).getVisibility());
        // The back button returns the dialog to its text by hiding the web view again.
        privacy.findViewById(R.id.layout_custom_privacy_authority_dialog_img_back).performClick();
        assertEquals(View.GONE, web.getVisibility());

        // Disagreeing does not end the flow on the first refusal; it opens a second dialog whose
        // agree button continues setup.
        privacy.findViewById(R.id.layout_custom_privacy_authority_dialog_tv_disagree).performClick();
        Dialog secondChance = ShadowDialog.getLatestDialog();
        secondChance.findViewById(R.id.layout_custom_disagree_privacy_authority_dialog_tv_agree).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        // Picking female and then confirming stores "female" under guidepages_sex and makes the
        // splash start the guide pages.
        sex.findViewById(R.id.layout_custom_sex_choose_dialog_sex_female).performClick();
        sex.findViewById(R.id.layout_custom_sex_choose_dialog_tv_agree).performClick();
        assertEquals("female", Hawk.get("guidepages_sex"));
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuidePagesActivity.class.getName(), guide.getComponent().getClassName());

        // The guide screen is built from the intent the splash sent, so it starts with the same
        // extras the app would pass it.
        GuidePagesActivity pages = Robolectric.buildActivity(GuidePagesActivity.class, guide).setup().get();
        // Skipping the guide opens Login and finishes the guide screen, so Back cannot return to
        // it.
        pages.findViewById(R.id.activity_guide_pages_tv_guide_skip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(pages).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pages.isFinishing());
    }

    @Test
    public void laterLaunchRoutesByStoredUserAndExitEndsTheFirst() throws Exception {
        AppTestSupport.backend();
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idle();
        // Refusing in both dialogs finishes the splash without starting any other screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_custom_privacy_authority_dialog_tv_disagree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_custom_disagree_privacy_authority_dialog_tv_disagree).performClick();
        assertTrue(first.isFinishing());
        assertEquals(null, shadowOf(first).getNextStartedActivity());

        // Setting first_install marks the install as already seen, so the next splash shows no
        // dialogs and routes by the stored user.
        Hawk.put("first_install", true);
        SplashActivity loggedOut = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idle();
        // With no user stored, the splash routes to Login.
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        // Signing in user 1 stores a session, so the next splash goes straight to Main.
        AppTestSupport.signIn(AppTestSupport.backend(), 1);
        SplashActivity loggedIn = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(loggedIn).getNextStartedActivity().getComponent().getClassName());
    }
}
