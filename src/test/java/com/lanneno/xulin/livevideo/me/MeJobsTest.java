/*
 * Tests the Me tab, the personal centre and the profile, password, certification and
 * anchor-application screens with user 1 signed in. This class also holds the static helpers that
 * HelpAndActivitiesJobsTest imports: start, next, nextIntent, nextForResult, toast, shown,
 * clickItem, withText and pickPicture. Screens are built by Robolectric and drained with
 * AppTestSupport.idle. Navigation is read from the shadow's queues of started intents, skipping
 * the permission-request intents the app fires, and toast text is read by reflection from
 * ShadowToast. Every helper that reads a started intent removes it from its queue, so successive
 * calls return successive launches and must follow the app's launch order.
 */
package com.lanneno.xulin.livevideo.me;

import static com.lanneno.xulin.livevideo.AppTestSupport.click;
import static com.lanneno.xulin.livevideo.AppTestSupport.string;
import static com.lanneno.xulin.livevideo.AppTestSupport.tap;
import static com.lanneno.xulin.livevideo.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.login.LoginActivity;
import com.lanneno.xulin.livevideo.module.activity.me.CertificationInfoSubmitActivity;
import com.lanneno.xulin.livevideo.module.activity.me.NicknameModifyActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PassWordModifyActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalCenterActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalInfoActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PersonalInfoModifyActivity;
import com.lanneno.xulin.livevideo.module.activity.me.SettingActivity;
import com.lanneno.xulin.livevideo.module.activity.me.WalletManagementActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

/** The Me tab, the personal centre and the profile jobs with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * A new backend for each test; assertions read its store to see what the screens sent.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        // The password test types this value as the old password and afterwards expects it to be
        // replaced by the new one.
        Hawk.put("login_password", "123456");
    }


    /**
     * With a null intent, an explicit intent naming the class is built. setup takes the activity
     * through create, start and resume, and idle lets its startup requests finish before it is
     * returned.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent == null
                ? new Intent(RuntimeEnvironment.getApplication(), type) : intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    static String next(Activity activity) {
        Intent intent = nextIntent(activity);
        // Returns the launched class name, or intent.toString() for an intent with no component,
        // or null when nothing was launched.
        return intent == null ? null : intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName();
    }

    /** The next screen the app started, passing over the system's permission requests. */
    static Intent nextIntent(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Any number of permission requests in a row are dropped; they stay consumed even though
        // they are not returned.
        while (intent != null && PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Same skipping as nextIntent, but on the for-result queue. The returned intent is what
     * receiveResult needs in order to answer the screen's request.
     */
    static Intent nextForResult(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        while (started != null && PERMISSIONS.equals(started.intent.getAction())) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        return started == null ? null : started.intent;
    }

    /**
     * The action that Android's permission-request intent carries; both intent lookups compare
     * against it.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** The latest toast's text, passing over the analytics SDK's own notice of a missing companion library. */
    static String toast() {
        java.util.List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Walks from the newest toast back, so the first text that passes the filter is the latest
        // one shown. Toasts with no text are passed over, and null is returned if none is left.
        for (int i = shown.size() - 1; i >= 0; i--) {
            String text = toastText(shown.get(i));
            if (text != null && !text.contains("umeng")) {
                return text;
            }
        }
        return null;
    }

    /** How many toasts showed this text. */
    static int shown(String text) {
        int count = 0;
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Comparing from the argument means toasts with a null text never match; a null
            // argument would throw instead.
            count += text.equals(toastText(t)) ? 1 : 0;
        }
        return count;
    }

    private static String toastText(Toast toast) {
        try {
            // ShadowToast keeps the text in a private field, read here from the shadow of the
            // given toast. A missing field becomes an AssertionError so the test fails rather than
            // returning null.
            java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return (String) text.get(Shadow.extract(toast));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void clickItem(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        // Tests give no layout pass, so the list is laid out at 1080×4000 before holders are
        // looked up. A position outside that area has no holder and throws a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppTestSupport.idle();
    }

    @Test
    public void meTabShowsStoredUserAndOpensItsRows() {
        MainActivity main = start(MainActivity.class, null);
        ((CommonTabLayout) main.findViewById(R.id.tl_3)).setCurrentTab(4);
        AppTestSupport.idle();
        assertEquals("Tom", text(main, R.id.fragment_me_tv_user_name));
        // The stored balance is shown in its double form, so 1000 reads as "1000.0".
        assertEquals("1000.0", text(main, R.id.fragment_me_tv_balance));
        // Each click is read back with next before the following one, so the queue stays in step
        // with the clicks.
        click(main, R.id.fragment_me_img_setting);
        assertEquals(SettingActivity.class.getName(), next(main));
        click(main, R.id.fragment_me_layout_wallet_management);
        assertEquals(WalletManagementActivity.class.getName(), next(main));
        click(main, R.id.fragment_me_layout_people_info);
        assertEquals(PersonalInfoActivity.class.getName(), next(main));
    }

    @Test
    public void personalCentreOpensItsRows() {
        PersonalCenterActivity centre = start(PersonalCenterActivity.class, null);
        // Row 1 of the centre list leads to wallet management.
        clickItem(centre, R.id.activity_personal_center_recyclerView, 1);
        assertEquals(WalletManagementActivity.class.getName(), next(centre));
        click(centre, R.id.activity_personal_center_layout_top);
        assertTrue(next(centre).endsWith("PersonalInfoModifyActivity"));
    }

    @Test
    public void editNicknameIsSavedToTheServer() {
        PersonalInfoActivity info = start(PersonalInfoActivity.class, null);
        click(info, R.id.activity_personal_info_cl_nickname);
        Intent modifyIntent = nextIntent(info);
        // The same intent starts the screen and is later given to receiveResult, so the shadow
        // pairs the result with the right request.
        NicknameModifyActivity modify = start(NicknameModifyActivity.class, modifyIntent);
        ((EditText) modify.findViewById(R.id.activity_nickname_modify_ed_nickname)).setText("Tommy");
        click(modify, R.id.base_toolbar_layout_img_next);
        assertTrue(modify.isFinishing());
        // Robolectric does not return results between screens, so the modify screen's result code
        // and intent are handed to the info screen by hand.
        shadowOf(info).receiveResult(modifyIntent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        click(info, R.id.base_toolbar_layout_tv_right);
        assertEquals(string(R.string.activity_personal_info_tv_toash_update_success), toast());
        // The save updates both the server's uname and the userInfo object cached in Hawk.
        assertEquals("Tommy", backend.store.user(1).get("uname").getAsString());
        assertEquals("Tommy", ((UserInfo) Hawk.get("userInfo")).getUname());
    }

    /** Each profile screen sends "" for the fields it doesn't show: saving one keeps what the other shows. */
    @Test
    public void savingOneProfileScreenKeepsTheOthersFields() {
        backend.store.user(1).addProperty("uph", "5551234");
        // Signing in again after editing the server user makes the cached copy include the phone
        // number.
        AppTestSupport.signIn(backend, 1);
        // Saves the info screen unchanged. That screen sends "" for the modify screen's fields, so
        // the next asserts check that those fields survived.
        click(start(PersonalInfoActivity.class, null), R.id.base_toolbar_layout_tv_right);
        assertEquals(string(R.string.activity_personal_info_tv_toash_update_success), toast());
        PersonalInfoModifyActivity modify = start(PersonalInfoModifyActivity.class, null);
        // The measurements seeded in the store survive the first save.
        assertEquals("86/62/88", text(modify, R.id.activity_personal_info_modify_tv_sanwei_value));
        assertEquals("5551234", text(modify, R.id.activity_personal_info_modify_tv_phone_value));
        click(modify, R.id.base_toolbar_layout_img_next);
        assertEquals(string(R.string.activity_personal_info_tv_toash_update_success), toast());
        // The job field survives a save made from the modify screen.
        assertEquals("Designer", text(start(PersonalInfoActivity.class, null), R.id.activity_personal_info_tv_job_value));
    }

    @Test
    public void modifyScreenRefusesEmptyAndTrimsTooLongInput() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NicknameModifyActivity.class);
        Bundle bundle = new Bundle();
        // The screen reads intent_type from a bundle nested under intent_bundle, not from the
        // top-level extras.
        bundle.putInt("intent_type", 1001);
        intent.putExtra("intent_bundle", bundle);
        NicknameModifyActivity modify = start(NicknameModifyActivity.class, intent);
        click(modify, R.id.base_toolbar_layout_img_next);
        // An empty submit toasts the same string the field uses.
        assertEquals(string(R.string.activity_nickname_modify_ed_nickname), toast());
        EditText field = modify.findViewById(R.id.activity_nickname_modify_ed_nickname);
        field.setText("12345678901234567890");
        // With the caret after all 20 characters, the append tries to add a 21st. The field
        // refuses it, keeps 20 characters, and toasts a message naming the limit.
        field.setSelection(20);
        field.append("1");
        assertEquals(20, field.getText().length());
        assertTrue(toast().contains("20"));
    }

    @Test
    public void changePasswordChecksInputThenLogsOut() {
        PassWordModifyActivity screen = start(PassWordModifyActivity.class, null);
        // The checks run in order: old password empty, new password empty, new password equal to
        // the old one. Only a different new password gets through.
        click(screen, R.id.activity_pass_word_modify_btn_update);
        assertEquals(string(R.string.activity_pass_word_modify_tv_toash_old_no_input), toast());
        ((EditText) screen.findViewById(R.id.activity_pass_word_modify_ed_old_pass)).setText("123456");
        click(screen, R.id.activity_pass_word_modify_btn_update);
        assertEquals(string(R.string.activity_pass_word_modify_tv_toash_new_no_input), toast());
        ((EditText) screen.findViewById(R.id.activity_pass_word_modify_ed_new_pass)).setText("123456");
        click(screen, R.id.activity_pass_word_modify_btn_update);
        assertEquals(string(R.string.activity_pass_word_modify_tv_toash_new_password_again), toast());
        ((EditText) screen.findViewById(R.id.activity_pass_word_modify_ed_new_pass)).setText("654321");
        click(screen, R.id.activity_pass_word_modify_btn_update);
        assertEquals(string(R.string.activity_pass_word_modify_tv_toash_success), toast());
        assertEquals(LoginActivity.class.getName(), next(screen));
        // A successful change empties the token, keeps the new password in Hawk and opens the
        // login screen.
        assertEquals("", Hawk.get("token"));
        assertEquals("654321", Hawk.get("login_password"));
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() {
        // The token is captured before logging out to check that the backend forgets it.
        String token = Hawk.get("token");
        PersonalInfoActivity info = start(PersonalInfoActivity.class, null);
        click(info, R.id.activity_personal_info_btn_login_out);
        assertEquals(LoginActivity.class.getName(), next(info));
        assertEquals("", Hawk.get("token"));
        // The cached user is replaced by one with id 0 rather than removed, so the cast and getId
        // do not fail.
        assertEquals(0, ((UserInfo) Hawk.get("userInfo")).getId());
        assertTrue(!backend.store.tokens.containsKey(token));
    }

    @Test
    public void quickCertificationAsksThenApplies() {
        PersonalInfoActivity info = start(PersonalInfoActivity.class, null);
        click(info, R.id.activity_personal_info_cl_certification);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms the question dialog; idle lets the apply request finish before its toast is
        // read.
        dialog.findViewById(R.id.positiveButton).performClick();
        AppTestSupport.idle();
        assertEquals(string(R.string.activity_personal_info_tv_toash_snchor_apply_success), toast());
        // The cached user now has realNameAuth 1, so a second click toasts "already certified"
        // instead of asking again.
        assertEquals(1, ((UserInfo) Hawk.get("userInfo")).getRealNameAuth());
        click(info, R.id.activity_personal_info_cl_certification);
        assertEquals(string(R.string.activity_personal_info_tv_yes_certified), toast());
    }

    @Test
    public void modifyProfileMeasurementsWeightAndAvatar() throws Exception {
        String oldAvatar = backend.store.user(1).get("uimg").getAsString();
        // The register_type value for which the password row gives the message asserted at the
        // next password click.
        Hawk.put("register_type", 2);
        PersonalInfoModifyActivity modify = start(PersonalInfoModifyActivity.class, null);
        click(modify, R.id.constraintLayout2);
        assertEquals(string(R.string.tv_features_not_open), toast());
        click(modify, R.id.constraintLayout9);
        assertEquals(string(R.string.tv_three_party_modify_pwd_fail), toast());
        click(modify, R.id.constraintLayout6);
        Dialog sizes = ShadowDialog.getLatestDialog();
        tap(sizes.findViewById(R.id.layout_personal_info_sanwei_select_sumbit));
        // An empty submit names the first missing measurement.
        assertEquals(string(R.string.layout_personal_info_sanwei_select_tv_xiong_no_input), toast());
        ((EditText) sizes.findViewById(R.id.layout_personal_info_sanwei_select_ed_xiong)).setText("86");
        ((EditText) sizes.findViewById(R.id.layout_personal_info_sanwei_select_ed_yao)).setText("62");
        ((EditText) sizes.findViewById(R.id.layout_personal_info_sanwei_select_ed_pigu)).setText("90");
        tap(sizes.findViewById(R.id.layout_personal_info_sanwei_select_sumbit));
        click(modify, R.id.constraintLayout5);
        Dialog weight = ShadowDialog.getLatestDialog();
        tap(weight.findViewById(R.id.layout_personal_info_weight_select_sumbit));
        assertEquals(string(R.string.layout_personal_info_weight_select_tv_height_no_input), toast());
        ((EditText) weight.findViewById(R.id.layout_personal_info_weight_select_ed_height)).setText("170");
        ((EditText) weight.findViewById(R.id.layout_personal_info_weight_select_ed_weight)).setText("55");
        tap(weight.findViewById(R.id.layout_personal_info_weight_select_sumbit));
        // Both dialogs have closed, and the row shows the three measurements joined with slashes.
        assertEquals("86/62/90", text(modify, R.id.activity_personal_info_modify_tv_sanwei_value));
        click(modify, R.id.constraintLayout3);
        // Confirms the picker dialog by finding its OK text under the dialog's decor view, since
        // the button has no id used here.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), modify.getString(android.R.string.ok)));
        click(modify, R.id.frameLayout5);
        pickPicture(modify, R.id.layout_personal_info_image_select_select_photo);
        click(modify, R.id.base_toolbar_layout_img_next);
        assertEquals(string(R.string.activity_personal_info_tv_toash_update_success), toast());
        String outward = backend.store.user(1).get("outward").getAsString();
        // outward is stored as a JSON string, so the keys are matched as text. On failure, the
        // whole string is printed.
        assertTrue(outward, outward.contains("\"Waist\":\"62\"") && outward.contains("\"bodyWeight\":\"55\""));
        // The upload replaced the avatar, and Hawk's user_icon follows the new server value.
        assertTrue(!oldAvatar.equals(backend.store.user(1).get("uimg").getAsString()));
        assertEquals(backend.store.user(1).get("uimg").getAsString(), Hawk.get("user_icon"));
        // The picker confirmed with its starting value, so the birthday sent lies within the last
        // 2 × 86,400,000 ms, which is 48 hours.
        assertTrue(backend.store.user(1).get("ubirthday").getAsLong() > System.currentTimeMillis() - 2 * 86_400_000L);
    }

    /** The view showing this text under root (the picker's Confirm). */
    static View withText(View root, String text) {
        // contentEquals compares the view's CharSequence by content, including styled text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // A depth-first, pre-order walk; the first match wins and null means no match.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Chooses the dialog's option, then answers the system picker with a picture file. */
    static void pickPicture(Activity activity, int option) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        AppTestSupport.idle();
        // The request is found after the option is clicked and idled, so it is the picker that the
        // option launched.
        Intent pick = nextForResult(activity);
        File png = File.createTempFile("pick", ".png");
        // A four-byte file with a .png name is enough for the screens under test.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The picture is handed back as the result's data Uri, with RESULT_OK.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppTestSupport.idle();
    }

    @Test
    public void photoWallAddViewAndDelete() throws Exception {
        PersonalInfoActivity info = start(PersonalInfoActivity.class, null);
        click(info, R.id.activity_personal_info_image_main);
        // The photo-wall dialog's photo option adds one picture, and the toolbar save sends it.
        pickPicture(info, R.id.layout_personal_info_photo_wall_update_cl_photo);
        click(info, R.id.base_toolbar_layout_tv_right);
        assertEquals(string(R.string.activity_personal_info_tv_toash_update_success), toast());
        assertEquals(1, backend.store.user(1).getAsJsonArray("imgList").size());
        // Restarting the screen loads the saved photo, so the next click opens the dialog for an
        // existing picture.
        info = start(PersonalInfoActivity.class, null);
        click(info, R.id.activity_personal_info_image_main);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_personal_info_photo_wall_delete_cl_video).performClick();
        // The next consumed here is the look-up screen that this option started.
        assertTrue(next(info).endsWith("PhotoOrVideoLookUpActivity"));
        click(info, R.id.activity_personal_info_image_main);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_personal_info_photo_wall_delete_cl_photo).performClick();
        AppTestSupport.idle();
        assertEquals(string(R.string.activity_personal_info_tv_toash_delete_success), toast());
        // The delete goes to the server straight from the dialog, without a toolbar save.
        assertEquals(0, backend.store.user(1).getAsJsonArray("imgList").size());
    }

    @Test
    public void anchorApplicationNamesEachMissingPartThenSends() throws Exception {
        CertificationInfoSubmitActivity apply = start(CertificationInfoSubmitActivity.class, null);
        click(apply, R.id.activity_certification_info_submit_btn);
        // With nothing added, the first missing part is named; tv2 and tv3 later name the next
        // ones.
        assertEquals(string(R.string.activity_certification_info_submit_tv1), toast());
        click(apply, R.id.activity_certification_info_submit_img_audio_play);
        assertEquals(string(R.string.fragment_hot_chat_audio_tv_no_audio), toast());
        clickItem(apply, R.id.activity_certification_info_submit_recyclerView_photo, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_personal_info_image_select_select_photo).performClick();
        AppTestSupport.idle();
        Intent pick = nextForResult(apply);
        // The three files come back as one multiple selection: the first item creates the ClipData
        // and the rest are added to it.
        ClipData three = null;
        for (int i = 0; i < 3; i++) {
            File png = File.createTempFile("photo", ".png");
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            ClipData.Item item = new ClipData.Item(Uri.fromFile(png));
            if (three == null) {
                three = new ClipData("photos", new String[]{"image/png"}, item);
            } else {
                three.addItem(item);
            }
        }
        Intent picked = new Intent();
        picked.setClipData(three);
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, picked);
        AppTestSupport.idle();
        click(apply, R.id.activity_certification_info_submit_btn);
        assertEquals(string(R.string.activity_certification_info_submit_tv2), toast());
        clickItem(apply, R.id.activity_certification_info_submit_recyclerView_video, 0);
        Intent chooseVideo = nextForResult(apply);
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        // The video chooser is answered with result code 10005 rather than RESULT_OK. Cover and
        // path extras both point to the same file.
        shadowOf(apply).receiveResult(chooseVideo, 10005, new Intent()
                .putExtra("image_cover", video.getPath()).putExtra("image_path", video.getPath()));
        AppTestSupport.idle();
        click(apply, R.id.activity_certification_info_submit_btn);
        assertEquals(string(R.string.activity_certification_info_submit_tv3), toast());
        // Granting RECORD_AUDIO lets the long press start recording without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View record = apply.findViewById(R.id.activity_certification_info_submit_btn_long);
        record.performLongClick();
        AppTestSupport.idle();
        // An ACTION_UP touch ends the recording that the long press started.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppTestSupport.idle();
        click(apply, R.id.activity_certification_info_submit_btn);
        assertEquals(string(R.string.activity_personal_info_tv_toash_snchor_apply_success), toast());
        assertTrue(apply.isFinishing());
        JsonObject application = backend.store.table("application").get(0);
        // imgUrl holds the three uploaded pictures, joined by commas.
        assertEquals(3, application.get("imgUrl").getAsString().split(",").length);
        assertTrue(!application.get("videoUrl").isJsonNull() && !application.get("voiceUrl").isJsonNull());
    }

    /** With six photos and a video sent before, the add tiles say the limits the screen keeps. */
    @Test
    public void anchorApplicationAddTilesSayTheLimits() {
        JsonObject sent = new JsonObject();
        // nextId supplies the row id, and uid 1 ties the earlier application to the signed-in
        // user.
        sent.addProperty("id", backend.store.nextId());
        sent.addProperty("uid", 1);
        // The comma list gives six photos, which the screen loads as its current ones.
        sent.addProperty("imgUrl", "1.png,2.png,3.png,4.png,5.png,6.png");
        sent.addProperty("videoUrl", "1.mp4");
        backend.store.table("application").add(sent);
        CertificationInfoSubmitActivity apply = start(CertificationInfoSubmitActivity.class, null);
        // With six photos loaded, position 6 is the add tile that refuses more.
        clickItem(apply, R.id.activity_certification_info_submit_recyclerView_photo, 6);
        assertEquals("You can add at most 6 photos", toast());
        // With one video loaded, position 1 is the add tile that refuses another.
        clickItem(apply, R.id.activity_certification_info_submit_recyclerView_video, 1);
        assertEquals("You can add only 1 video", toast());
    }
}
