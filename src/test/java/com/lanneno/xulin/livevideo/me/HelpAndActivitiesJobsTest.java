/*
 * Drives the help, feedback, invite-friends and activities screens under Robolectric against an
 * in-process Backend, whose store the assertions read back. Each test starts a screen with
 * MeJobsTest.start and acts on its views through the AppTestSupport helpers. It then checks the
 * next started intent, the latest toast, or rows and user fields in backend.store. Robolectric
 * only records launches, so a test follows navigation by asserting on next or nextIntent and then
 * starting the target screen itself, passing the recorded intent where the target reads its
 * extras.
 */
package com.lanneno.xulin.livevideo.me;

import static com.lanneno.xulin.livevideo.AppTestSupport.click;
import static com.lanneno.xulin.livevideo.AppTestSupport.string;
import static com.lanneno.xulin.livevideo.AppTestSupport.text;
import static com.lanneno.xulin.livevideo.AppTestSupport.type;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.clickItem;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.next;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.nextIntent;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.pickPicture;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.shown;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.toast;
import static com.lanneno.xulin.livevideo.me.MeJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.InviteFriendsRecordBean;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.login.RegisterActivity;
import com.lanneno.xulin.livevideo.module.activity.me.AccountIssuesActivity;
import com.lanneno.xulin.livevideo.module.activity.me.DoingsActivity;
import com.lanneno.xulin.livevideo.module.activity.me.FeedbackActivity;
import com.lanneno.xulin.livevideo.module.activity.me.HelpAndFeedbackActivity;
import com.lanneno.xulin.livevideo.module.activity.me.InviteFriendsActivity;
import com.lanneno.xulin.livevideo.module.activity.me.InviteFriendsRecordActivity;
import com.lanneno.xulin.livevideo.module.activity.me.helpandfeedback.QuestionDetailsActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Help centre, feedback, invite friends and the activities page. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndActivitiesJobsTest {
    /**
     * A new backend for each test, so tables, users, tokens and codes never carry over between
     * tests.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.backend();
        // User 1 is signed in before any screen is built, so every screen the test starts acts for
        // that user.
        AppTestSupport.signIn(backend, 1);
    }

    @Test
    public void helpQuestionShowsItsAnswerAndThanksOnce() {
        HelpAndFeedbackActivity help = start(HelpAndFeedbackActivity.class, null);
        clickItem(help, R.id.activity_help_and_feedback_recycleView, 0);
        // next consumes the launch, so a later call reads the following one rather than this one
        // again.
        assertEquals(AccountIssuesActivity.class.getName(), next(help));
        AccountIssuesActivity account = start(AccountIssuesActivity.class, null);
        click(account, R.id.activity_account_issues_cl_cache);
        // The recorded intent is passed on because the details screen takes its question from the
        // extras the clicked row put there.
        QuestionDetailsActivity details = start(QuestionDetailsActivity.class, nextIntent(account));
        // The title shows the question text with the thanks string appended directly after it.
        assertEquals(string(R.string.activity_account_issues_tv_cache) + string(R.string.tv_thanks),
                text(details, R.id.activity_more_question_details_tv_title_content));
        click(details, R.id.activity_more_question_details_layout_have);
        assertEquals(string(R.string.activity_more_question_details_tv_feedkback), toast());
        // The "no" button would give the same toast as "have"; a count of 1 shows that the second
        // answer on the same question adds no second thanks.
        click(details, R.id.activity_more_question_details_layout_no);
        assertEquals(1, shown(string(R.string.activity_more_question_details_tv_feedkback)));
    }

    @Test
    public void feedbackChecksEachFieldThenSends() throws Exception {
        HelpAndFeedbackActivity help = start(HelpAndFeedbackActivity.class, null);
        click(help, R.id.base_toolbar_layout_tv_right);
        assertEquals(FeedbackActivity.class.getName(), next(help));
        FeedbackActivity feedback = start(FeedbackActivity.class, null);
        // Each press fails on the first empty field, in the order description, phone, picture, so
        // the test fills one field per step to reach the next message.
        click(feedback, R.id.activity_feedback_btn);
        assertEquals(string(R.string.activity_report_tv_toash_desc_no_input), toast());
        ((EditText) feedback.findViewById(R.id.activity_feedback_ed_input_problem)).setText("Calls drop");
        click(feedback, R.id.activity_feedback_btn);
        assertEquals(string(R.string.activity_report_tv_toash_phone_no_input), toast());
        ((EditText) feedback.findViewById(R.id.activity_feedback_ed_input_phone)).setText("5551234");
        click(feedback, R.id.activity_feedback_btn);
        assertEquals(string(R.string.activity_report_tv_toash_photo_not_select), toast());
        // Item 0 of the picture grid opens the chooser dialog that pickPicture answers with a
        // temporary file.
        clickItem(feedback, R.id.activity_feedback_recyclerView, 0);
        pickPicture(feedback, R.id.layout_personal_info_image_select_select_photo);
        click(feedback, R.id.activity_feedback_btn);
        assertEquals(string(R.string.activity_feedback_tv_toash_feedback_success), toast());
        assertTrue(feedback.isFinishing());
        // The sent report is row 0 of the feedback table, with the typed description stored under
        // infoDesc.
        assertEquals("Calls drop", backend.store.table("feedback").get(0).get("infoDesc").getAsString());
    }

    @Test
    public void theInviteScreenCountsAFriendWhoRegisteredWithTheCode() {
        // a friend registers with the user's code, someone else with none
        for (String email : new String[] {"friend@example.com", "other@example.com"}) {
            // Built fresh for each email, so the second registration starts from an empty form.
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            type(register, R.id.activity_register_simple_register_ed_email, email);
            click(register, R.id.activity_register_simple_register_get_code);
            // Draining the queue lets the code request reach the backend, so store.codes holds the
            // code that is typed on the next line.
            AppTestSupport.idle();
            type(register, R.id.activity_register_simple_register_ed_code, backend.store.codes.get(email));
            type(register, R.id.activity_register_simple_register_ed_password, "secret1");
            // Only the friend enters user 1's inviteCode; the other account sends an empty string
            // and must not count towards the total.
            type(register, R.id.activity_register_simple_register_ed_invitation_code, email.startsWith("friend") ? backend.store.user(1).get("inviteCode").getAsString() : "");
            click(register, R.id.activity_register_btn_submit);
            AppTestSupport.idle();
        }
        // the user opens the app again: its start asks the server for the user
        AppTestSupport.signIn(backend, 1);
        // Setting up the main screen and then idling lets its user request finish before the
        // invite screen reads the count.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.idle();
        InviteFriendsActivity invite = start(InviteFriendsActivity.class, null);
        assertEquals("1", text(invite, R.id.activity_invite_friends_tv_people_num));
        RecyclerView records = start(InviteFriendsRecordActivity.class, null).findViewById(R.id.activity_invite_friends_record_rv);
        // One record, not two: the registration without a code is left out.
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals("friend", ((InviteFriendsRecordBean.RecordsBean) ((BaseQuickAdapter) records.getAdapter()).getData().get(0)).getUname());
    }

    @Test
    public void inviteCopiesTheCodeAndShowsRulesAndRecords() {
        InviteFriendsActivity invite = start(InviteFriendsActivity.class, null);
        String code = text(invite, R.id.activity_invite_friends_tv_invite_code_value);
        // The displayed code equals the inviteCode stored for user 1 on the backend.
        assertEquals(backend.store.user(1).get("inviteCode").getAsString(), code);
        click(invite, R.id.activity_invite_friends_tv_invite_code_copy);
        assertEquals(string(R.string.activity_invite_friends_tv_copy_invite_code), toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy goes to the application's clipboard as a single clip whose item 0 text is the
        // code.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(invite, R.id.activity_invite_friends_tv_activity_rule);
        // The rules open in a dialog, found as the latest one shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(invite, R.id.activity_invite_friends_cl_invite_record);
        assertEquals(InviteFriendsRecordActivity.class.getName(), next(invite));
        click(invite, R.id.activity_invite_friends_btn);
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.layout_share_dialog_rv);
        // A RecyclerView inside a dialog gets no layout pass in a test, so it is measured and laid
        // out by hand. Without this, findViewHolderForAdapterPosition returns null; 800 px of
        // height leaves room for positions 0 to 3.
        channels.measure(0, 0);
        channels.layout(0, 0, 1080, 800);
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first share channel starts a view intent whose data is the fixed page asserted here.
        assertEquals("https://www.whatsapp.com/android/", nextIntent(invite).getDataString());
        channels.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The channel at position 3 shows a toast instead of starting anything.
        assertEquals(string(R.string.activity_invite_friends_tv_facebook_message), toast());
    }

    @Test
    public void activitiesSignInPopupSwitchAndVip() {
        DoingsActivity doings = start(DoingsActivity.class, null);
        click(doings, R.id.activity_doings_btn_sign_in_now);
        Dialog sign = ShadowDialog.getLatestDialog();
        sign.findViewById(R.id.layout_custom_sign_dialog_tv_sign_display).performClick();
        // The default true passed to get means this passes only if the toggle actually stored
        // false under sign_display.
        assertFalse(Hawk.get("sign_display", true));
        sign.findViewById(R.id.layout_custom_sign_dialog_btn_open_now).performClick();
        AppTestSupport.idle();
        assertTrue(toast().startsWith(string(R.string.activity_doings_tv_sign_in_success_tv1)));
        // One sign-in adds 10 to the user's recBalance on the backend.
        assertEquals(10, backend.store.user(1).get("recBalance").getAsInt());
        // This view id comes from the VIP dialog's layout but is looked up inside the sign dialog,
        // where the seven-day gift tile sits.
        sign.findViewById(R.id.layout_custom_vip_dialog_img_seven_day_gift).performClick();
        AppTestSupport.idle();
        // After a single day of signing in, the gift is refused with this fixed text.
        assertEquals("Sign in for 7 days in a row to claim the gift", toast());
        click(doings, R.id.activity_doings_btn_open_now);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_custom_vip_dialog_btn_open_now).performClick();
        AppTestSupport.idle();
        assertEquals(string(R.string.activity_doings_tv_toash_vip_open_success), toast());
        // Confirming in the VIP dialog sets the user's vip flag to true on the backend.
        assertTrue(backend.store.user(1).get("vip").getAsBoolean());
    }
}
