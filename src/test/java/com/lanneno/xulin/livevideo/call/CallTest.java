/*
 * Tests call flows under Robolectric. Each test starts a fresh backend replacement and signs a
 * user in, then plays the other party by posting to the replacement's call paths through `as`.
 * Outgoing calls go through the anchor details screen and its minutes dialog. Robolectric only
 * records the started call-screen intent, so each test builds that screen as its own activity.
 * Billing is checked through the replacement's order table, both users' stored balances and the
 * user saved in Hawk.
 */
package com.lanneno.xulin.livevideo.call;

import static com.lanneno.xulin.livevideo.AppTestSupport.anchorDetails;
import static com.lanneno.xulin.livevideo.AppTestSupport.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.chat.ChatRoomTest;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SoundCallDisplayActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeListActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.VideoCallDisplayActivity;
import com.lanneno.xulin.livevideo.module.activity.me.ChatWithOrderListActivity;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.orhanobut.hawk.Hawk;

import io.agora.rtc.IRtcEngineEventHandler;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import backend.Backend;

/** Calls between the signed-in user and an anchor, the other party acting through the replacement. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    /** The other party's client: a call to the replacement under that user's token. */
    static String as(Backend backend, int userId, String path) throws Exception {
        // Sends a POST with an empty JSON body to the replacement's URL from the livevideo.api.url
        // property. The header carries a token issued for that user, so the replacement takes the
        // request as coming from that user's device.
        Request request = new Request.Builder().url(System.getProperty("livevideo.api.url") + path)
                .header("Authorizations", backend.store.issueToken(userId))
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // A separate OkHttpClient, so AppTestSupport's count of the app's running calls ignores
        // these requests. Try-with-resources closes the response after its body is read as text.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Robolectric's MediaPlayer plays only sources it was told about; the ring tones are 1 s clips here. */
    @Before
    public void tonesPlay() {
        // Every source reports as a 1000 ms clip prepared with no delay, so the call screens' ring
        // players can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static void grantCallPermissions() {
        // Grants audio, camera and storage up front so the call screens go ahead without asking.
        // The permission-refusal tests leave this out on purpose.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Whether a toast with this text was shown (the app's toasts carry their text in their own view). */
    static boolean toasted(String text) {
        // Searches each shown toast's view for a view containing the text; findViewsWithText
        // matches substrings without regard to case. Toasts without a view are skipped.
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            if (toast.getView() != null) {
                toast.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
            if (!found.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the main looper's clock ahead by the whole span first, firing due timers such as the
     * call timer's, then idles so replies from the replacement come back.
     */
    static void idleFor(Duration time) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(time);
        AppTestSupport.idle();
    }

    @Test
    public void videoCallToAnAnchorIsBilledAndSettled() throws Exception {
        // Fresh replacement and user 1 signed in, as in every test. The main screen is started
        // before the call so its connection to the replacement exists.
        Backend backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        grantCallPermissions();
        ChatRoomTest.startMain(backend, 1);
        AnchorDetailsActivity details = anchorDetails(2);
        details.findViewById(R.id.acitivty_anchor_details_layout_video_play).performClick();
        AppTestSupport.idle();
        // 1000 coins at 60 a minute: the dialog tells 16 minutes; confirm
        Dialog minutes = ShadowDialog.getLatestDialog();
        minutes.findViewById(R.id.positiveButton).performClick();
        AppTestSupport.idle();
        // The details screen asked to start the call screen. Robolectric only records that intent,
        // so the next line builds the screen from it.
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoCallDisplayActivity.class.getName(), call.getComponent().getClassName());

        VideoCallDisplayActivity screen = Robolectric.buildActivity(VideoCallDisplayActivity.class, call).setup().get();
        AppTestSupport.idle();
        // Opening the call screen marks anchor 2 with status 3 in the store. After hanging up, the
        // test expects 2 again.
        assertEquals(3, backend.store.user(2).get("status").getAsInt());
        // Alice accepts on her phone
        as(backend, 2, "agora/status/view/3/2/1");
        // waitFor idles up to 20 rounds. The call timer becoming visible is the sign that the call
        // connected.
        assertTrue(AppTestSupport.waitFor(() -> screen.findViewById(R.id.activity_video_call_display_tv_time).getVisibility() == View.VISIBLE));
        assertTrue(toasted(screen.getString(R.string.activity_sound_call_display_tv_show_connect)));
        // Connecting created an order whose number starts with "CALL".
        assertEquals("CALL", backend.store.table("order").get(0).get("orderNo").getAsString().substring(0, 4));

        // beauty settings are kept
        screen.findViewById(R.id.activity_video_call_display_img_beauty).performClick();
        // The beauty popup is not in the activity's view tree, so it is read from the screen's
        // private field.
        PopupWindow beauty = (PopupWindow) org.robolectric.util.ReflectionHelpers.getField(screen, "beautyPopup");
        ((SeekBar) beauty.getContentView().findViewById(R.id.popup_window_beauty_seekBar_rosy)).setProgress(80);
        ((SeekBar) beauty.getContentView().findViewById(R.id.popup_window_beauty_seekBar_whitening)).setProgress(20);
        // Moving the seek bars saves the values in Hawk at once, under "rosy" and "whitening".
        assertEquals(80, (int) Hawk.get("rosy"));
        assertEquals(20, (int) Hawk.get("whitening"));
        beauty.dismiss();
        // Mute and camera switch have no assertion; these taps only have to run without failing.
        screen.findViewById(R.id.activity_video_call_display_btn_mute).performClick();
        AppTestSupport.idle();
        screen.findViewById(R.id.activity_video_call_display_btn_switch_camera).performClick();

        // talk for a while, then hang up: the minutes begun are billed at Alice's price
        idleFor(Duration.ofSeconds(130));
        screen.findViewById(R.id.activity_video_call_display_img_end).performClick();
        assertTrue(AppTestSupport.waitFor(screen::isFinishing));
        int billed = backend.store.table("order").get(0).get("goldNum").getAsInt();
        // Only a positive multiple of the 60 price is required; 130 s begins three minutes, which
        // would give 180.
        assertTrue(billed > 0 && billed % 60 == 0);
        // The bill is taken from the locally stored user and from the replacement's record, and
        // the anchor is credited the whole bill. That means the anchor starts the test at 0.
        assertEquals(1000 - billed, ((UserInfo) Hawk.get("userInfo")).getBalance(), 0);
        assertEquals(1000 - billed, backend.store.user(1).get("balance").getAsDouble(), 0);
        assertEquals(billed, backend.store.user(2).get("balance").getAsDouble(), 0);
        // After hanging up, the anchor's status returns from 3 to 2.
        assertEquals(2, backend.store.user(2).get("status").getAsInt());
    }

    @Test
    public void incomingVideoCallIsAcceptedAndEndedByTheCaller() throws Exception {
        Backend backend = AppTestSupport.backend();
        // Signed in as the anchor this time, so the call arrives over her own main screen.
        AppTestSupport.signIn(backend, 2);
        grantCallPermissions();
        MainActivity main = ChatRoomTest.startMain(backend, 2);
        // Tom calls Alice from his phone: the replacement rings her over her socket
        as(backend, 1, "agora/baseinfo/2/1/2/3");
        Intent ring = ringing(main);
        // The ringing intent carries the caller's name in the video bundle.
        assertEquals("Tom", ring.getBundleExtra("intent_bundleVideo").getString("intent_bundleVideo_receiveName"));
        VideoCallDisplayActivity screen = Robolectric.buildActivity(VideoCallDisplayActivity.class, ring).setup().get();
        AppTestSupport.idle();
        // The start button answers the ringing call.
        screen.findViewById(R.id.activity_video_call_display_img_start).performClick();
        assertTrue(AppTestSupport.waitFor(() -> screen.findViewById(R.id.activity_video_call_display_tv_time).getVisibility() == View.VISIBLE));
        assertTrue(toasted(screen.getString(R.string.activity_sound_call_display_tv_show_connect)));
        // Tom hangs up
        as(backend, 1, "agora/status/view/4/2/1");
        assertTrue(AppTestSupport.waitFor(screen::isFinishing));
        // The screen shows the disconnect toast when the caller ends the call.
        assertTrue(toasted(screen.getString(R.string.activity_sound_call_display_tv_show_disconnect_end)));
    }

    /** Alice refuses the camera and microphone on a ringing call: the screen closes without a call engine and stops ringing. */
    @Test
    public void aRingingCallWithThePermissionsRefusedClosesAndStopsRinging() throws Exception {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 2);
        // Permissions are not granted, so the screen asks for them when it is set up.
        MainActivity main = ChatRoomTest.startMain(backend, 2);
        as(backend, 1, "agora/baseinfo/2/1/2/3");
        ActivityController<VideoCallDisplayActivity> call = Robolectric.buildActivity(VideoCallDisplayActivity.class, ringing(main)).setup();
        AppTestSupport.idle();
        VideoCallDisplayActivity screen = call.get();
        // The ringtone player is read before the screen is destroyed, so its state can be checked
        // afterwards.
        MediaPlayer ring = ReflectionHelpers.getField(screen, "ringtone");
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Each requested permission is reported as denied, with the same list that was asked.
        screen.onRequestPermissionsResult(22, asked, refused);
        assertTrue(screen.isFinishing());
        // Drives the rest of the lifecycle; the ring player must then be released, in state END.
        call.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
    }

    /** The video call screen that the ringing call opened over the main screen. */
    static Intent ringing(MainActivity main) {
        // Each pass drains all intents started so far, because the main screen may start other
        // activities too. Once any of them is the call screen, the last one is returned and must
        // itself be the call screen.
        java.util.List<Intent> started = new java.util.ArrayList<>();
        assertTrue(AppTestSupport.waitFor(() -> {
            for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
                started.add(next);
            }
            return started.stream().anyMatch(i -> i.getComponent() != null
                    && i.getComponent().getClassName().equals(VideoCallDisplayActivity.class.getName()));
        }));
        Intent ring = started.get(started.size() - 1);
        assertEquals(VideoCallDisplayActivity.class.getName(), ring.getComponent().getClassName());
        return ring;
    }

    @Test
    public void anchorCallsTheUserWhoPaysTheAnchorsPrice() throws Exception {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        grantCallPermissions();
        MainActivity main = ChatRoomTest.startMain(backend, 1);
        // Alice calls Tom from her phone (authority type 2: the called user pays)
        as(backend, 2, "agora/baseinfo/1/2/2/2");
        // The anchor's call rings on user 1's main screen; user 1 answers it here.
        VideoCallDisplayActivity screen = Robolectric.buildActivity(VideoCallDisplayActivity.class, ringing(main)).setup().get();
        AppTestSupport.idle();
        // The screen shows the price per minute that the called user pays.
        assertEquals("60", AppTestSupport.text(screen, R.id.activity_video_call_display_tv_cost));
        screen.findViewById(R.id.activity_video_call_display_img_start).performClick();
        AppTestSupport.idle();
        Dialog minutes = ShadowDialog.getLatestDialog();
        // 16 is 1000 coins over the 60 price with the remainder dropped, set between the dialog's
        // string resources.
        assertEquals(screen.getString(R.string.activity_sound_call_display_tv_show_toash5) + "(16)" + screen.getString(R.string.activity_sound_call_display_tv_show_toash4)
                + " " + screen.getString(R.string.activity_sound_call_display_tv_show_toash3), ((android.widget.TextView) minutes.findViewById(R.id.message)).getText().toString());
        minutes.findViewById(R.id.positiveButton).performClick();
        assertTrue(AppTestSupport.waitFor(() -> screen.findViewById(R.id.activity_video_call_display_tv_time).getVisibility() == View.VISIBLE));
        // 70 seconds start a second minute. Only a positive multiple of 60 is checked.
        idleFor(Duration.ofSeconds(70));
        screen.findViewById(R.id.activity_video_call_display_img_end).performClick();
        assertTrue(AppTestSupport.waitFor(screen::isFinishing));
        int billed = backend.store.table("order").get(0).get("goldNum").getAsInt();
        assertTrue(billed > 0 && billed % 60 == 0);
        // User 1 pays even though the anchor placed the call.
        assertEquals(1000 - billed, backend.store.user(1).get("balance").getAsDouble(), 0);
        assertEquals(1000 - billed, ((UserInfo) Hawk.get("userInfo")).getBalance(), 0);
        assertEquals(billed, backend.store.user(2).get("balance").getAsDouble(), 0);
    }

    @Test
    public void voiceCallWithMuteSpeakerAndTheAnchorHangingUp() throws Exception {
        Backend backend = AppTestSupport.backend();
        // Voice button on the details screen; answeredCall returns once the anchor has accepted.
        SoundCallDisplayActivity screen = answeredCall(backend, R.id.acitivty_anchor_details_layout_sound_call,
                SoundCallDisplayActivity.class, R.id.activity_sound_call_display_tv_time);
        View mute = screen.findViewById(R.id.activity_sound_call_display_img_mute1);
        mute.performClick();
        AppTestSupport.idle();
        View speaker = screen.findViewById(R.id.activity_sound_call_display_img_speaker);
        speaker.performClick();
        // Both toggles mark themselves selected when tapped.
        assertTrue(mute.isSelected() && speaker.isSelected());
        idleFor(Duration.ofSeconds(70));
        // Alice hangs up: Tom's side settles the order and closes
        as(backend, 2, "agora/status/view/5/2/1");
        assertTrue(AppTestSupport.waitFor(screen::isFinishing));
        int billed = backend.store.table("order").get(0).get("goldNum").getAsInt();
        // Voice calls bill in steps of 30, the voice price here.
        assertTrue(billed > 0 && billed % 30 == 0);
        assertEquals(1000 - billed, ((UserInfo) Hawk.get("userInfo")).getBalance(), 0);
    }

    @Test
    public void theOrderListShowsTheMinutesOfTheCallsTimerAtTheAnchorsPrice() throws Exception {
        Backend backend = AppTestSupport.backend();
        // Lowers the anchor's first charge entry to 45 before the call; this video call is billed
        // at that price.
        backend.store.user(2).getAsJsonArray("charges").get(0).getAsJsonObject().addProperty("money", 45);
        VideoCallDisplayActivity screen = answeredCall(backend, R.id.acitivty_anchor_details_layout_video_play,
                VideoCallDisplayActivity.class, R.id.activity_video_call_display_tv_time);
        idleFor(Duration.ofSeconds(125));
        // the timer reads 00:02:xx (the host never shows the window, so its text isn't drawn; its time is)
        android.widget.Chronometer timer = screen.findViewById(R.id.activity_video_call_display_tv_time);
        // Elapsed milliseconds over 60000, truncated: 125 s gives 2.
        assertEquals(2, (android.os.SystemClock.elapsedRealtime() - timer.getBase()) / 60_000);
        screen.findViewById(R.id.activity_video_call_display_img_end).performClick();
        assertTrue(AppTestSupport.waitFor(screen::isFinishing));
        // three minutes begun at 45 a minute
        ChatWithOrderListActivity orders = Robolectric.buildActivity(ChatWithOrderListActivity.class).setup().get();
        AppTestSupport.idle();
        View row = AppTestSupport.item(orders.findViewById(R.id.activity_chat_with_order_recycleView), 0);
        assertEquals("45", ((TextView) row.findViewById(R.id.layout_item_chat_with_order_item_tv_money)).getText().toString());
        // 45 times 3 gives the 135 total, which must also appear as the first row of the gold
        // table.
        assertEquals("× 3", ((TextView) row.findViewById(R.id.layout_item_chat_with_order_item_tv_number)).getText().toString());
        assertEquals("135", ((TextView) row.findViewById(R.id.layout_item_chat_with_order_item_tv_all_money)).getText().toString());
        assertEquals(135, backend.store.table("gold").get(0).get("goldNum").getAsInt());
    }

    @Test
    public void aDroppedVoiceCallIsSettledAtTheVoicePrice() throws Exception {
        Backend backend = AppTestSupport.backend();
        SoundCallDisplayActivity screen = answeredCall(backend, R.id.acitivty_anchor_details_layout_sound_call,
                SoundCallDisplayActivity.class, R.id.activity_sound_call_display_tv_time);
        // Alice's connection drops: the channel reports her gone, the call screen settles the order
        IRtcEngineEventHandler channel = org.robolectric.util.ReflectionHelpers.getField(screen, "rtcEventHandler");
        // Reports user 2, the anchor, as offline on the channel, as a dropped connection would.
        channel.onUserOffline(2, 1);
        assertTrue(AppTestSupport.waitFor(screen::isFinishing));
        // A call dropped right after connecting is billed one begun minute at the voice price of
        // 30.
        assertEquals(1000 - 30, ((UserInfo) Hawk.get("userInfo")).getBalance(), 0);
        SystemNoticeListActivity notices = Robolectric.buildActivity(SystemNoticeListActivity.class).setup().get();
        AppTestSupport.idle();
        View row = AppTestSupport.item(notices.findViewById(R.id.activity_system_notice_list_recyclerView), 0);
        // The newest notice shows the project label followed by the audio expenditure text.
        assertEquals(screen.getString(R.string.layout_item_system_notice_list_tv_project) + ": "
                + screen.getString(R.string.layout_item_system_notice_list_tv_project_audio_expenditure),
                ((TextView) row.findViewById(R.id.layout_item_system_notice_list_tv_project)).getText().toString());
    }

    /** Tom calls Alice from her details screen with this button; she answers and the call's timer shows. */
    private static <T extends Activity> T answeredCall(Backend backend, int button, Class<T> type, int timer) throws Exception {
        // Shared setup: user 1 signed in with permissions granted, and the main screen running.
        AppTestSupport.signIn(backend, 1);
        grantCallPermissions();
        ChatRoomTest.startMain(backend, 1);
        AnchorDetailsActivity details = anchorDetails(2);
        details.findViewById(button).performClick();
        AppTestSupport.idle();
        // Confirms the minutes dialog, which leads to the call screen being started.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        AppTestSupport.idle();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(type.getName(), call.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, call).setup().get();
        AppTestSupport.idle();
        // The anchor accepts; the method waits until the given timer view is visible.
        as(backend, 2, "agora/status/view/3/2/1");
        assertTrue(AppTestSupport.waitFor(() -> screen.findViewById(timer).getVisibility() == View.VISIBLE));
        return screen;
    }

    @Test
    public void callChecksBeforeAndAtTheStart() throws Exception {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        // busy and offline anchors
        int bella = userId(backend, "Bella");
        int chloe = userId(backend, "Chloe");
        // Status 3 gets the busy toast and status 1 the not-online toast. Both appear only after
        // the minutes dialog is confirmed.
        backend.store.user(bella).addProperty("status", 3);
        AnchorDetailsActivity details = anchorDetails(bella);
        details.findViewById(R.id.acitivty_anchor_details_layout_video_play).performClick();
        AppTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        AppTestSupport.idle();
        assertTrue(toasted(details.getString(R.string.activity_anchor_details_tv_show_anchor_busy)));
        backend.store.user(chloe).addProperty("status", 1);
        details = anchorDetails(chloe);
        details.findViewById(R.id.acitivty_anchor_details_layout_video_play).performClick();
        AppTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        AppTestSupport.idle();
        assertTrue(toasted(details.getString(R.string.activity_anchor_details_tv_show_anchor_not_online)));
        // Neither check started a call screen.
        assertEquals(null, shadowOf(details).getNextStartedActivity());
        // an anchor who blocked the user can't be called
        int daisy = userId(backend, "Daisy");
        // A block row with the anchor as uid and user 1 as target.
        com.google.gson.JsonObject block = new com.google.gson.JsonObject();
        block.addProperty("uid", daisy);
        block.addProperty("targetId", 1);
        backend.store.table("block").add(block);
        details = anchorDetails(daisy);
        details.findViewById(R.id.acitivty_anchor_details_layout_video_play).performClick();
        AppTestSupport.idle();
        // The block toast appears straight after the tap, with no minutes dialog confirmed first.
        assertTrue(toasted(details.getString(R.string.activity_anchor_details_tv_show_anchor_condition)));

        // too few coins for a minute: the dialog offers Recharge
        backend.store.user(1).addProperty("balance", 10);
        details = anchorDetails(2);
        details.findViewById(R.id.acitivty_anchor_details_layout_video_play).performClick();
        AppTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // camera or microphone refused on a ringing call: the call screen says so and closes
        Bundle bundle = new Bundle();
        // A hand-built ringing bundle in the shape the call screen reads; the first image is left
        // empty.
        bundle.putInt("intent_bundleVideo_type", 2);
        bundle.putInt("intent_bundleVideo_authority_type", 3);
        bundle.putString("intent_bundleVideo_receiveId", "2");
        bundle.putString("intent_bundleVideo_senderId", "1");
        bundle.putString("intent_bundleVideo_receiveFirstImg", "");
        bundle.putString("intent_bundleVideo_videoMoney", "60");
        Intent call = new Intent(RuntimeEnvironment.getApplication(), VideoCallDisplayActivity.class).putExtra("intent_bundleVideo", bundle);
        VideoCallDisplayActivity screen = Robolectric.buildActivity(VideoCallDisplayActivity.class, call).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(22, asked, denied);
        assertTrue(screen.isFinishing());
        // The toast names the audio permission as the one needed.
        assertTrue(toasted("Need permissions " + Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void callEndsWhenTheCoinsRunOut() throws Exception {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        // Exactly one minute's worth at 60 a minute.
        backend.store.user(1).addProperty("balance", 60);
        grantCallPermissions();
        ChatRoomTest.startMain(backend, 1);
        AnchorDetailsActivity details = anchorDetails(2);
        details.findViewById(R.id.acitivty_anchor_details_layout_video_play).performClick();
        AppTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        AppTestSupport.idle();
        VideoCallDisplayActivity screen = Robolectric.buildActivity(VideoCallDisplayActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        AppTestSupport.idle();
        as(backend, 2, "agora/status/view/3/2/1");
        assertTrue(AppTestSupport.waitFor(() -> screen.findViewById(R.id.activity_video_call_display_tv_time).getVisibility() == View.VISIBLE));
        // one minute is all 60 coins buy at 60 a minute
        idleFor(Duration.ofSeconds(61));
        assertTrue(AppTestSupport.waitFor(screen::isFinishing));
        // The balance is fully used up, and the anchor's status is back to 2.
        assertEquals(0, ((UserInfo) Hawk.get("userInfo")).getBalance(), 0);
        assertEquals(2, backend.store.user(2).get("status").getAsInt());
    }
}
