/*
 * Robolectric tests for the anchor-facing screens: the details page with its album and moments
 * tabs, follow, unfollow and block from that page, the report form's checks, and the gift sheet.
 * Each test gets a fresh backend from AppTestSupport with user 1 signed in. It drives the screens
 * with taps, then checks what they show or launch and the rows left in the backend store. A screen
 * started by another screen is caught as its started intent. Where the test needs to go on inside
 * that screen, it builds a real activity from the intent.
 */
package com.lanneno.xulin.livevideo.main;

import static com.lanneno.xulin.livevideo.AppTestSupport.anchorDetails;
import static com.lanneno.xulin.livevideo.AppTestSupport.assertToast;
import static com.lanneno.xulin.livevideo.AppTestSupport.fragment;
import static com.lanneno.xulin.livevideo.AppTestSupport.item;
import static com.lanneno.xulin.livevideo.AppTestSupport.string;
import static com.lanneno.xulin.livevideo.AppTestSupport.tap;
import static com.lanneno.xulin.livevideo.AppTestSupport.text;
import static com.lanneno.xulin.livevideo.AppTestSupport.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.GiftDialogActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.ReportActivity;
import com.lanneno.xulin.livevideo.module.activity.me.PhotoOrVideoLookUpActivity;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.lanneno.xulin.livevideo.module.fragment.hot.AnchorDetailsMovingFragment;
import com.lanneno.xulin.livevideo.module.fragment.hot.AnchorDetailsShowFragment;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Anchor details, follow, block, report, full-screen photos and the gift sheet. */
@RunWith(RobolectricTestRunner.class)
public class AnchorJobsTest {

    /**
     * Replaced in setUp before every test; tests read its store tables to see what the app sent.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.backend();
        // Every screen here acts as user 1, and the gift test's balance checks read user 1's row.
        AppTestSupport.signIn(backend, 1);
    }

    /**
     * Builds and fully starts an activity whose intent carries the bundle under key, the way these
     * screens receive their input. The idle call lets queued main-thread work, such as the first
     * requests, finish before the test reads any view.
     */
    private static <T extends Activity> T open(Class<T> type, String key, Bundle extras) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(key, extras)).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    @Test
    public void anchorDetailsShowProfileAlbumMomentsPricesAndGifts() throws Exception {
        // anchorDetails opens the details screen for the id that userId looks up by name in the
        // backend.
        AnchorDetailsActivity d = anchorDetails(userId(backend, "Alice"));
        assertEquals("Alice", text(d, R.id.activity_anchor_details_tv_nickName));
        // The video price shows 60 and the voice price 30; the feed tests in MainJobsTest use the
        // same two prices.
        assertEquals("60", text(d, R.id.activity_anchor_details_tv_video_money));
        assertEquals("30", text(d, R.id.activity_anchor_details_tv_sound_money));
        // Two pager pages: the album fragment first and the moments fragment second, which the
        // test reaches with setCurrentItem(1) below.
        assertEquals(2, ((ViewPager) d.findViewById(R.id.activity_anchor_details_viewpager)).getAdapter().getCount());
        // Opening the details page alone writes one row to the browse table.
        assertEquals(1, backend.store.table("browse").size());

        RecyclerView album = fragment(d, AnchorDetailsShowFragment.class).getView()
                .findViewById(R.id.fragment_anchor_details_show_recyclerview);
        // The album loads asynchronously, so the test waits for its three items before it counts
        // or taps them.
        AppTestSupport.waitFor(() -> album.getAdapter().getItemCount() == 3);
        assertEquals(3, album.getAdapter().getItemCount());
        tap(item(album, 0));
        Intent look = shadowOf(d).getNextStartedActivity();
        assertEquals(PhotoOrVideoLookUpActivity.class.getName(), look.getComponent().getClassName());
        // Building the viewer from the started intent gives it the same extras the album passed;
        // its pager has one page per album item, three here.
        PhotoOrVideoLookUpActivity photos = Robolectric.buildActivity(PhotoOrVideoLookUpActivity.class, look).setup().get();
        ViewPager pager = photos.findViewById(R.id.activity_photo_or_video_look_up_vp);
        assertEquals(3, pager.getAdapter().getCount());
        // A hand-built bundle that carries a video path opens the viewer with its video player
        // visible, a separate case from the album's image pages.
        Bundle video = new Bundle();
        video.putInt("imageDetailsType", 0);
        video.putString("imageDetailsPath", "");
        video.putString("videoDetailsPath", backend.fileUrl("Alice.mp4"));
        PhotoOrVideoLookUpActivity player = Robolectric.buildActivity(PhotoOrVideoLookUpActivity.class,
                new Intent(d, PhotoOrVideoLookUpActivity.class).putExtra("imageDetailsBundle", video)).setup().get();
        assertEquals(View.VISIBLE, player.findViewById(R.id.activity_photo_or_video_look_up_nice_video_player).getVisibility());

        ((ViewPager) d.findViewById(R.id.activity_anchor_details_viewpager)).setCurrentItem(1);
        // Idling after the page switch lets the moments fragment attach and finish its first
        // request.
        AppTestSupport.idle();
        RecyclerView moments = fragment(d, AnchorDetailsMovingFragment.class).getView()
                .findViewById(R.id.fragment_anchor_details_moving_recyclerview);
        AppTestSupport.waitFor(() -> moments.getAdapter().getItemCount() == 1);
        assertEquals(1, moments.getAdapter().getItemCount());

        // The gift button passes the anchor id as a string inside gift_bundle, the same form the
        // gift test below builds by hand.
        tap(d.findViewById(R.id.activity_anchor_details_layout_gift));
        Intent gift = shadowOf(d).getNextStartedActivity();
        assertEquals(GiftDialogActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals(String.valueOf(userId(backend, "Alice")), gift.getBundleExtra("gift_bundle").getString("gift_anchor_id"));
    }

    @Test
    public void followUnfollowAndBlockFromTheDetails() throws Exception {
        AnchorDetailsActivity d = anchorDetails(userId(backend, "Bella"));
        View thumb = d.findViewById(R.id.activity_anchor_details_thumb);
        // The thumb toggles: the first tap follows and the second unfollows, so the follow table
        // goes from one row back to zero.
        tap(thumb);
        assertToast(string(R.string.activity_anchor_details_tv_toash_attention_success));
        assertEquals(1, backend.store.table("follow").size());
        tap(thumb);
        assertToast(string(R.string.activity_anchor_details_tv_toash_un_attention_success));
        assertEquals(0, backend.store.table("follow").size());

        tap(d.findViewById(R.id.activity_anchor_details_layout_more));
        // The more button shows a PopupWindow, not a dialog, so the test takes it from the
        // application shadow's latest popup.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.layout_anchor_details_pop_add_lahe));
        assertToast(string(R.string.activity_anchor_details_tv_toash_pull_black_success));
        // The block row holds the anchor's id as an int under targetId.
        assertEquals(userId(backend, "Bella"), backend.store.table("block").get(0).get("targetId").getAsInt());

        tap(d.findViewById(R.id.activity_anchor_details_layout_more));
        // The popup is fetched again after the second tap so the report row is looked up in the
        // popup now showing.
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.layout_anchor_details_pop_add_report));
        Intent report = shadowOf(d).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the id as an int under anchor_bundle, unlike the gift sheet's
        // string id.
        assertEquals(userId(backend, "Bella"), report.getBundleExtra("anchor_bundle").getInt("anchor_id"));
    }

    @Test
    public void reportNeedsDescriptionPhoneAndAPhoto() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("anchor_id", userId(backend, "Chloe"));
        ReportActivity report = open(ReportActivity.class, "anchor_bundle", bundle);
        View submit = report.findViewById(R.id.activity_report_btn_submit);
        // The fields are checked in order, description, then phone, then photo, and each tap shows
        // only the first missing field's toast.
        tap(submit);
        assertToast(string(R.string.activity_report_tv_toash_desc_no_input));
        ((EditText) report.findViewById(R.id.activity_report_ed_input_problem)).setText("Rude in a call");
        tap(submit);
        assertToast(string(R.string.activity_report_tv_toash_phone_no_input));
        ((EditText) report.findViewById(R.id.activity_report_ed_input_phone)).setText("5551234");
        tap(submit);
        assertToast(string(R.string.activity_report_tv_toash_photo_not_select));

        // A real 8 by 8 PNG in the cache dir gives the picker result a file the form can read.
        File photo = new File(report.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView photos = report.findViewById(R.id.activity_report_recyleView3);
        tap(item(photos, 0));
        // Tapping the first photo slot opens a chooser dialog, and its select-photo row launches a
        // picker for a result.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_personal_info_image_select_select_photo));
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        // One URI in the new ClipData plus four added in the loop give five picks of the same
        // file.
        ClipData picked = ClipData.newRawUri("photos", Uri.fromFile(photo));
        for (int i = 1; i < 5; i++) {
            picked.addItem(new ClipData.Item(Uri.fromFile(photo)));
        }
        Intent answer = new Intent();
        answer.setClipData(picked);
        // Returns the picker's result to the form as if the user had chosen five photos.
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, answer);
        // With five photos chosen, tapping slot 5 shows the photo-limit toast.
        tap(item(photos, 5));
        assertToast(string(R.string.tv_photo_select_toash));
        tap(submit);
        assertToast(string(R.string.activity_report_tv_toash_report_success));
        assertTrue(report.isFinishing());
        // The report row keeps targetId as a string, unlike the block row's int, and holds all
        // five photos.
        assertEquals(String.valueOf(userId(backend, "Chloe")), backend.store.table("report").get(0).get("targetId").getAsString());
        assertEquals(5, backend.store.table("report").get(0).getAsJsonArray("photos").size());
    }

    @Test
    public void sendAGiftAndTooFewCoinsOpensRecharge() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("gift_view_type", 3);
        bundle.putString("gift_anchor_id", String.valueOf(userId(backend, "Alice")));
        // The order id is filled with the anchor's id too.
        bundle.putString("gift_order_id", String.valueOf(userId(backend, "Alice")));
        GiftDialogActivity sheet = open(GiftDialogActivity.class, "gift_bundle", bundle);
        View send = sheet.findViewById(R.id.activity_gift_dialog_tv_send);
        RecyclerView grid = sheet.findViewById(R.id.girdView_class_sel_gv);
        assertNotNull(grid);
        // Send stays disabled until a gift in the grid is picked.
        assertFalse(send.isEnabled());
        tap(item(grid, 0));
        assertTrue(send.isEnabled());
        tap(send);
        // The wait matches on a prefix because the balance may show a decimal; the assert then
        // strips .0 before comparing.
        AppTestSupport.waitFor(() -> text(sheet, R.id.activity_gift_dialog_tv_balance).startsWith("990"));
        assertEquals("990", text(sheet, R.id.activity_gift_dialog_tv_balance).replace(".0", ""));
        UserInfo stored = Hawk.get("userInfo");
        // 990 is the 1000 coins user 1 holds at sign-in less the first gift's 10. The stored user
        // and the backend row agree, so the app updated its local copy after the send.
        assertEquals(990, (int) (stored.getBalance() + stored.getRecBalance()));
        assertEquals(990, backend.store.user(1).get("balance").getAsInt() + backend.store.user(1).get("recBalance").getAsInt());

        // The gift in slot 3 costs more than the 990 left. Send then shows the too-few-coins toast
        // and opens recharge, and the backend total stays at 990.
        tap(item(grid, 3));
        tap(send);
        assertToast(string(R.string.activity_gift_dialog_tv_toash_gold));
        assertEquals(RechargeActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
        assertEquals(990, backend.store.user(1).get("balance").getAsInt() + backend.store.user(1).get("recBalance").getAsInt());
    }
}
