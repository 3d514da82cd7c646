/*
 * Robolectric tests for the main screen and what it starts. They cover the splash-to-main chain,
 * the update, become-an-anchor, daily sign-in and recommend popups, the bottom and hot tabs, and
 * the hot grid's refresh, load-more and empty state. They also cover the video and voice feeds,
 * search, and the online banner fed by a pushed frame. Most tests build a backend, sign a user in
 * and start MainActivity through start, then find popups by a view id they contain and drive lists
 * with taps and synthetic drags. Several tests finish the activity, change the store and build
 * MainActivity again to see how the screen follows the new server state.
 */
package com.lanneno.xulin.livevideo.main;

import static com.lanneno.xulin.livevideo.AppTestSupport.assertToast;
import static com.lanneno.xulin.livevideo.AppTestSupport.fragment;
import static com.lanneno.xulin.livevideo.AppTestSupport.item;
import static com.lanneno.xulin.livevideo.AppTestSupport.string;
import static com.lanneno.xulin.livevideo.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.chat.ChatRoomTest;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.SplashActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.AnchorDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.GiftDialogActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.MainSearchActivity;
import com.lanneno.xulin.livevideo.module.activity.me.CertificationInfoSubmitActivity;
import com.lanneno.xulin.livevideo.module.fragment.FriendsFragment;
import com.lanneno.xulin.livevideo.module.fragment.HotChatAudioFragment;
import com.lanneno.xulin.livevideo.module.fragment.HotChatFragment;
import com.lanneno.xulin.livevideo.module.fragment.HotChatVideoFragment;
import com.lanneno.xulin.livevideo.module.fragment.HotFragment;
import com.lanneno.xulin.livevideo.module.fragment.MeFragment;
import com.lanneno.xulin.livevideo.module.fragment.NewsFragment;
import com.lanneno.xulin.livevideo.module.fragment.SubscriptionFragment;
import com.lanneno.xulin.livevideo.service.CallService;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.jzvd.Jzvd;

/** The main screen: start-up chain and popups, tabs, hot grid, feeds, search and the online banner. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {


    /**
     * Null at the start of each test; tests that lay data before the activity starts create it
     * themselves, and start reuses whatever exists.
     */
    private Backend backend;

    /** Starts the main screen for the user; a test that lays data first starts the replacement itself. */
    private MainActivity start(int userId) throws Exception {
        // Keeps a backend the test built earlier, so data laid before calling start is still there
        // when the screen loads.
        if (backend == null) {
            backend = AppTestSupport.backend();
        }
        AppTestSupport.signIn(backend, userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();
        return main;
    }

    /**
     * Scans from the newest shown dialog back to the oldest and returns the first one still
     * showing that contains viewId, or null. The order picks the latest of several popups shown in
     * turn, and the isShowing check skips dismissed ones.
     */
    private static Dialog shownWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Sends one down, two moves and one up at 50 ms steps, starting at y 400 and ending dy pixels
     * away. For dy -300 the moves reach y 250 and then y 100, an upward pull that the tests use to
     * ask a list for its next page.
     */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }

    @Test
    public void startUpLogsInToRtmRefreshesTheProfileAndRecommendsAnchors() throws Exception {
        backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        // The label is changed after sign-in, so the stored user can read refreshed only if
        // start-up fetched the profile again.
        backend.store.user(1).addProperty("ulabel", "refreshed");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idle();
        // The splash screen hands off to MainActivity, and the test builds main from that intent
        // so its extras are kept.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppTestSupport.idle();
        // hub.online(1) turning true shows that start-up logged user 1 into the realtime hub.
        assertTrue(backend.hub.online(1));
        assertEquals("refreshed", ((UserInfo) Hawk.get("userInfo")).getUlabel());
        // nextAppService yields the next service intent the app started, and main must start
        // CallService.
        Intent service = AppTestSupport.nextAppService();
        assertEquals(CallService.class.getName(), service.getComponent().getClassName());

        Dialog recommend = shownWith(R.id.layout_recommend_anchor_dialog_recyclerView);
        assertNotNull(recommend);
        tap(recommend.findViewById(R.id.layout_recommend_anchor_dialog_btn_chat));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(AnchorDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The chat button passes sourceType 1 and an anchor id of 2 or more, so the recommended
        // anchor is never the signed-in user 1.
        assertEquals(1, details.getBundleExtra("anchor_info_details").getInt("sourceType"));
        assertTrue(details.getBundleExtra("anchor_info_details").getInt("anchorIds") >= 2);
    }

    @Test
    public void updateDialogAndTheBecomeAnAnchorPopupFollowTheServersAnswers() throws Exception {
        backend = AppTestSupport.backend();
        JsonObject version = new JsonObject();
        // With forcibly 2 the dialog hides its close image; the second run below sets 1, and the
        // close image shows and dismisses the dialog.
        version.addProperty("forcibly", 2);
        version.addProperty("content", "Faster calls");
        backend.store.table("version").add(version);
        MainActivity main = start(1);
        Dialog update = shownWith(R.id.layout_upgrade_dialog_btn_update);
        assertNotNull(update);
        assertEquals("Faster calls", ((TextView) update.findViewById(R.id.layout_upgrade_dialog_tv_message)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.layout_upgrade_dialog_image_close).getVisibility());
        tap(update.findViewById(R.id.layout_upgrade_dialog_btn_update));
        // Even under the update dialog the hub login still happens, and the recommend dialog stays
        // hidden.
        assertToast(string(R.string.tv_install_google_play));
        assertTrue(backend.hub.online(1));
        assertEquals(null, shownWith(R.id.layout_recommend_anchor_dialog_recyclerView));
        main.finish();

        // The version row is edited in place, so the next MainActivity reads forcibly 1.
        backend.store.table("version").get(0).addProperty("forcibly", 1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();
        update = shownWith(R.id.layout_upgrade_dialog_btn_update);
        assertEquals(View.VISIBLE, update.findViewById(R.id.layout_upgrade_dialog_image_close).getVisibility());
        tap(update.findViewById(R.id.layout_upgrade_dialog_image_close));
        assertFalse(update.isShowing());
        main.finish();

        // With the version table empty no update dialog shows. After usex is set to 0 and signIn
        // runs again, main offers the become-an-anchor popup, whose button opens the certification
        // form.
        backend.store.table("version").clear();
        backend.store.user(1).addProperty("usex", 0);
        AppTestSupport.signIn(backend, 1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();
        Dialog apply = shownWith(R.id.layout_anchor_apply_dialog_btn_apply);
        tap(apply.findViewById(R.id.layout_anchor_apply_dialog_btn_apply));
        assertEquals(CertificationInfoSubmitActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailySignInAndTheSevenDayGift() throws Exception {
        MainActivity main = start(1);
        Dialog sign = shownWith(R.id.layout_custom_sign_dialog_btn_open_now);
        assertNotNull(sign);
        // Tapping the seven-day gift before signing in only shows the streak rule as a toast.
        tap(sign.findViewById(R.id.layout_custom_vip_dialog_img_seven_day_gift));
        assertToast("Sign in for 7 days in a row to claim the gift");

        View button = sign.findViewById(R.id.layout_custom_sign_dialog_btn_open_now);
        tap(button);
        // The button turns disabled once the sign-in answer arrives, so that is the wait
        // condition; the toast then names the 10 coins gained.
        AppTestSupport.waitFor(() -> !button.isEnabled());
        assertFalse(button.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("10"));
        // Sign rows are kept per user in a table keyed sign:1 for user 1, one row per signed day.
        assertEquals(1, backend.store.table("sign:1").size());
        assertTrue(((UserInfo) Hawk.get("userInfo")).getSignIn());
        main.finish();

        // Replaces the rows with the six days before today, oldest first. Today's sign-in then
        // makes seven in a row and fills the progress bar to 100.
        List<com.google.gson.JsonObject> days = backend.store.table("sign:1");
        days.clear();
        for (int i = 6; i >= 1; i--) {
            JsonObject day = new JsonObject();
            day.addProperty("day", LocalDate.now().minusDays(i).toString());
            days.add(day);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();
        sign = shownWith(R.id.layout_custom_sign_dialog_btn_open_now);
        tap(sign.findViewById(R.id.layout_custom_sign_dialog_btn_open_now));
        assertEquals(100, ((android.widget.ProgressBar) sign.findViewById(R.id.layout_custom_vip_dialog_progress)).getProgress());
        tap(sign.findViewById(R.id.layout_custom_vip_dialog_img_seven_day_gift));
        // Claiming marks the seventh row, index 6, with a claimed property.
        AppTestSupport.waitFor(() -> backend.store.table("sign:1").get(6).has("claimed"));
        AppTestSupport.idle();
        assertEquals(string(R.string.activity_doings_tv_toash_sign_seven_tv1) + 7 + string(R.string.activity_doings_tv_toash_sign_seven_tv2),
                ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store.table("sign:1").get(6).has("claimed"));
        // 120 is 10 from the first sign-in, 10 from signing in again after the rows were replaced,
        // and 100 from the seven-day gift.
        assertEquals(120, backend.store.user(1).get("recBalance").getAsInt());
    }

    @Test
    public void theMeTabShowsTheCoinsASignInBrings() throws Exception {
        backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        // Started through ChatRoomTest's helper for the same backend and user, not through start.
        MainActivity main = ChatRoomTest.startMain(backend, 1);
        AppTestSupport.idle();
        tap(shownWith(R.id.layout_custom_sign_dialog_btn_open_now).findViewById(R.id.layout_custom_sign_dialog_btn_open_now));
        TextView balance = fragment(main, MeFragment.class).getView().findViewById(R.id.fragment_me_tv_balance);
        // 1010.0 is the 1000 coins held at sign-in plus the 10 from signing in, shown with one
        // decimal.
        AppTestSupport.waitFor(() -> balance.getText().toString().equals("1010.0"));
        assertEquals("1010.0", balance.getText().toString());
        // the stored user, which other screens read, keeps the new balance whichever of the answer and the frame came first
        assertTrue(AppTestSupport.waitFor(() -> ((UserInfo) Hawk.get("userInfo")).getSignIn()));
        // The 10 coins land in recBalance; the last argument is the tolerance for the double
        // compare.
        assertEquals(10, ((UserInfo) Hawk.get("userInfo")).getRecBalance(), 0);
    }

    @Test
    public void theNextDayTheSignInDialogShowsAgainAndTheStreakGoesOn() throws Exception {
        MainActivity main = start(1);
        Dialog today = shownWith(R.id.layout_custom_sign_dialog_btn_open_now);
        tap(today.findViewById(R.id.layout_custom_sign_dialog_btn_open_now));
        AppTestSupport.waitFor(() -> backend.store.table("sign:1").size() == 1);
        // Dismissed so shownWith, which skips dialogs no longer showing, cannot return this dialog
        // after the next start.
        today.dismiss();
        main.finish();
        // a day passes: the last sign-in was yesterday
        backend.store.table("sign:1").get(0).addProperty("day", LocalDate.now().minusDays(1).toString());
        // The built activity is not kept because the test reaches its sign dialog through
        // shownWith.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.idle();
        Dialog sign = shownWith(R.id.layout_custom_sign_dialog_btn_open_now);
        assertNotNull(sign);
        tap(sign.findViewById(R.id.layout_custom_sign_dialog_btn_open_now));
        AppTestSupport.waitFor(() -> backend.store.table("sign:1").size() == 2);
        // Two of seven days shows as 28, which is 200 / 7 rounded down, and two sign-ins of 10
        // each leave recBalance at 20.
        assertEquals(28, ((android.widget.ProgressBar) sign.findViewById(R.id.layout_custom_vip_dialog_progress)).getProgress());
        assertEquals(20, backend.store.user(1).get("recBalance").getAsInt());
    }

    @Test
    public void bottomTabsHotTabsAndTheMeRowsOpenTheirPages() throws Exception {
        MainActivity main = start(1);
        ViewGroup tabs = main.findViewById(R.id.tl_3);
        Class<?>[] pages = {HotFragment.class, FriendsFragment.class, SubscriptionFragment.class, NewsFragment.class, MeFragment.class};
        // Tabs are tapped from last to first, so each check follows a real switch away from the
        // page that was showing.
        for (int i = pages.length - 1; i >= 0; i--) {
            tap(tabs.getChildAt(i));
            @SuppressWarnings("unchecked")
            Fragment shown = fragment(main, (Class<Fragment>) pages[i]);
            assertTrue(pages[i].getSimpleName(), shown.isVisible());
        }
        ViewPager hotPager = fragment(main, HotFragment.class).getView().findViewById(R.id.fragment_hot_viewpager);
        // The sliding tab layout's first child holds the tab views, so hot tab i is child i of it.
        ViewGroup hotTabs = (ViewGroup) ((ViewGroup) fragment(main, HotFragment.class).getView()
                .findViewById(R.id.fragment_hot_slidingTab)).getChildAt(0);
        // Four hot pages, tapped from 3 down to 0; each tap must move the pager to that index.
        for (int i = 3; i >= 0; i--) {
            tap(hotTabs.getChildAt(i));
            assertEquals(i, hotPager.getCurrentItem());
        }
        assertTrue(fragment(main, HotChatVideoFragment.class).isAdded());

        tap(tabs.getChildAt(4));
        // The fans row on the Me tab switches to the subscription tab at page 1, and the follows
        // row below switches it to page 0.
        tap(fragment(main, MeFragment.class).getView().findViewById(R.id.fragment_me_layout_me_fan));
        assertTrue(fragment(main, SubscriptionFragment.class).isVisible());
        ViewPager subscriptions = fragment(main, SubscriptionFragment.class).getView().findViewById(R.id.fragment_subscription_viewpager);
        assertEquals(1, subscriptions.getCurrentItem());
        tap(tabs.getChildAt(4));
        tap(fragment(main, MeFragment.class).getView().findViewById(R.id.fragment_me_layout_me_attention));
        assertEquals(0, subscriptions.getCurrentItem());
    }

    @Test
    public void hotGridRefreshesLoadsMoreAndShowsTheEmptyState() throws Exception {
        MainActivity main = start(1);
        HotChatFragment hot = fragment(main, HotChatFragment.class);
        RecyclerView grid = hot.getView().findViewById(R.id.fragment_hot_chat_recyclerview);
        // The grid shows 4 anchors before the test adds more.
        AppTestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals(4, grid.getAdapter().getItemCount());
        for (int i = 0; i < 20; i++) {
            // Twenty new anchors bring the total to 24. A refresh shows a first page of 20, and
            // load-more then adds the remaining 4.
            backend.store.newUser("Extra" + i, 2, 0);
        }
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = hot.getView().findViewById(R.id.fragment_hot_chat_refreshLayout);
        refresh.autoRefresh();
        AppTestSupport.idle();
        AppTestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 20);
        assertEquals(20, grid.getAdapter().getItemCount());
        item(grid, 0);
        // Scrolling far past the end and then pulling up on the refresh layout triggers load-more.
        grid.scrollBy(0, 100000);
        drag(refresh, -300);
        AppTestSupport.idle();
        AppTestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 24);
        assertEquals(24, grid.getAdapter().getItemCount());

        grid.scrollBy(0, -100000);
        tap(item(grid, 0));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(AnchorDetailsActivity.class.getName(), details.getComponent().getClassName());

        // After every user's utype is set to 1, a refresh returns no anchors, so the grid empties
        // and the empty-state image shows.
        for (JsonObject u : backend.store.users.values()) {
            u.addProperty("utype", 1);
        }
        refresh.autoRefresh();
        AppTestSupport.idle();
        AppTestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 0);
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, hot.getView().findViewById(R.id.fragment_hot_chat_image).getVisibility());
    }

    @Test
    public void videoFeedLikesCommentsAndFollows() throws Exception {
        MainActivity main = start(1);
        HotChatVideoFragment video = fragment(main, HotChatVideoFragment.class);
        RecyclerView feed = video.getView().findViewById(R.id.fragment_hot_chat_video_recyclerview);
        // The feed's first page has four rows.
        AppTestSupport.waitFor(() -> feed.getAdapter().getItemCount() == 4);
        assertEquals(4, feed.getAdapter().getItemCount());
        View page = item(feed, 0);
        // Like toggles: the like table goes to one row and then back to zero.
        tap(page.findViewById(R.id.layout_item_hot_chat_video_item_tv_like));
        assertToast(string(R.string.activity_dynamic_details_tv_like_success));
        assertEquals(1, backend.store.table("like").size());
        tap(page.findViewById(R.id.layout_item_hot_chat_video_item_tv_like));
        assertToast(string(R.string.activity_dynamic_details_tv_un_like_success));
        assertEquals(0, backend.store.table("like").size());

        tap(page.findViewById(R.id.layout_item_hot_chat_video_item_img_attention));
        assertToast(string(R.string.activity_anchor_details_tv_toash_attention_success));
        assertEquals(1, backend.store.table("follow").size());

        tap(page.findViewById(R.id.layout_item_hot_chat_video_item_tv_gift));
        // The gift sheet is built from the intent that the feed's gift button started.
        GiftDialogActivity gifts = Robolectric.buildActivity(GiftDialogActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTestSupport.idle();
        tap(item(gifts.findViewById(R.id.girdView_class_sel_gv), 0));
        tap(gifts.findViewById(R.id.activity_gift_dialog_tv_send));
        // The feed refresh runs only after the gift record exists, so the refreshed row 0 shows a
        // gift count of 1.
        AppTestSupport.waitFor(() -> backend.store.table("giftRecord").size() == 1);
        ((SmartRefreshLayout) video.getView().findViewById(R.id.fragment_hot_chat_video_refreshLayout)).autoRefresh();
        AppTestSupport.waitFor(() -> "1".equals(((TextView) item(feed, 0).findViewById(R.id.layout_item_hot_chat_video_item_tv_gift)).getText().toString()));
        assertEquals("1", ((TextView) item(feed, 0).findViewById(R.id.layout_item_hot_chat_video_item_tv_gift)).getText().toString());

        tap(page.findViewById(R.id.layout_item_hot_chat_video_item_tv_comment));
        Dialog sheet = shownWith(R.id.layout_home_comment_bottom_sheet_edittiext);
        EditText input = sheet.findViewById(R.id.layout_home_comment_bottom_sheet_edittiext);
        // Sending with an empty box must add no comment row.
        tap(sheet.findViewById(R.id.layout_home_comment_bottom_sheet_btn));
        assertEquals(0, backend.store.table("comment").size());
        input.setText("Nice video");
        tap(sheet.findViewById(R.id.layout_home_comment_bottom_sheet_btn));
        assertToast(string(R.string.activity_dynamic_details_tv_comment_success));
        // A successful send clears the input box.
        assertEquals("", input.getText().toString());
        RecyclerView comments = sheet.findViewById(R.id.layout_home_comment_bottom_sheet_recyclerview);
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals(1, comments.getAdapter().getItemCount());
        tap(item(comments, 0).findViewById(R.id.layout_item_hot_comment_tv_like));
        assertToast(string(R.string.activity_dynamic_details_tv_like_success));

        // With a second page loaded, an empty third page keeps the count, and opening the sheet again
        // and sending a comment both show page one.
        for (int i = 0; i < 20; i++) {
            // Each copy gets a fresh id from nextId, for 21 comments in all: a full first page of
            // 20 and one on the second page.
            JsonObject older = backend.store.table("comment").get(0).deepCopy();
            older.addProperty("id", backend.store.nextId());
            backend.store.table("comment").add(older);
        }
        SmartRefreshLayout commentPages = sheet.findViewById(R.id.layout_home_comment_bottom_sheet_refreshLayout);
        sheet.dismiss();
        tap(page.findViewById(R.id.layout_item_hot_chat_video_item_tv_comment));
        AppTestSupport.idle();
        // Scrolls to the last row of page one so the upward drag asks for page two.
        comments.scrollToPosition(19);
        AppTestSupport.idle();
        drag(commentPages, -300);
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 21);
        assertEquals(21, comments.getAdapter().getItemCount());
        comments.scrollToPosition(20);
        AppTestSupport.idle();
        // A second pull at row 20 asks for a third page, which comes back empty, and the count
        // label still reads 21.
        drag(commentPages, -300);
        AppTestSupport.idle();
        assertEquals("21 " + string(R.string.tv_num_comment), ((TextView) sheet.findViewById(R.id.layout_home_comment_bottom_sheet_tv_comment_num)).getText().toString());
        sheet.dismiss();
        tap(page.findViewById(R.id.layout_item_hot_chat_video_item_tv_comment));
        AppTestSupport.idle();
        // Reopening the sheet reloads from the start: 20 rows.
        assertEquals(20, comments.getAdapter().getItemCount());
        comments.scrollToPosition(19);
        AppTestSupport.idle();
        drag(commentPages, -300);
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 21);
        // Sending a comment after loading page two also reloads page one, so the newest comment is
        // at row 0 and the count is 20.
        input.setText("Newest");
        tap(sheet.findViewById(R.id.layout_home_comment_bottom_sheet_btn));
        AppTestSupport.idle();
        assertEquals(20, comments.getAdapter().getItemCount());
        comments.scrollToPosition(0);
        AppTestSupport.idle();
        assertEquals("Newest", ((TextView) item(comments, 0).findViewById(R.id.layout_item_hot_comment_tv_content)).getText().toString());

        // The call button is a voice call, checked against the voice price (30), and the video button
        // against the video price (60).
        UserInfo user = Hawk.get("userInfo");
        // 45 coins lies between the voice price of 30 and the video price of 60. The call button's
        // message therefore begins with the toash2 text and (1), while the video button shows the
        // toash1 text.
        user.setBalance(45);
        user.setRecBalance(0);
        Hawk.put("userInfo", user);
        tap(page.findViewById(R.id.layout_item_hot_chat_video_item_btn_call));
        AppTestSupport.idle();
        TextView message = shownWith(R.id.message).findViewById(R.id.message);
        assertTrue(message.getText().toString().startsWith(string(R.string.activity_sound_call_display_tv_show_toash2) + "(1)"));
        // Closes the first message with its negative button before opening the second.
        tap(shownWith(R.id.message).findViewById(R.id.negativeButton));
        tap(page.findViewById(R.id.layout_item_hot_chat_video_item_video));
        AppTestSupport.idle();
        assertEquals(string(R.string.activity_sound_call_display_tv_show_toash1), ((TextView) shownWith(R.id.message).findViewById(R.id.message)).getText().toString());

        // Back on the tab after paging to row 1, row 1's video plays.
        ViewGroup hotTabs = (ViewGroup) ((ViewGroup) fragment(main, HotFragment.class).getView()
                .findViewById(R.id.fragment_hot_slidingTab)).getChildAt(0);
        // Shows the feed tab, scrolls to row 1, leaves for tab 2 and comes back. Jzvd.CURRENT_JZVD
        // must then be row 1's player, not row 0's.
        tap(hotTabs.getChildAt(1));
        feed.smoothScrollToPosition(1);
        AppTestSupport.idle();
        tap(hotTabs.getChildAt(2));
        tap(hotTabs.getChildAt(1));
        assertSame(item(feed, 1).findViewById(R.id.videoplayer), Jzvd.CURRENT_JZVD);
    }

    @Test
    public void voiceFeedPagesThroughAnchorsAudio() throws Exception {
        // Every source reports a duration of 3,600,000 ms and takes 600,000 ms, ten minutes, to
        // prepare. The 11-minute idles below run past that delay, and the create listener records
        // each MediaPlayer in order so the test can count and inspect them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 600_000));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        backend = AppTestSupport.backend();
        for (JsonObject media : backend.store.table("media")) {
            // Empties the url of the first type-2 media row, and the voice feed then shows its
            // no-audio toast.
            if (media.get("type").getAsInt() == 2) {
                media.addProperty("url", "");
                break;
            }
        }
        MainActivity main = start(1);
        ViewGroup hotTabs = (ViewGroup) ((ViewGroup) fragment(main, HotFragment.class).getView()
                .findViewById(R.id.fragment_hot_slidingTab)).getChildAt(0);
        tap(hotTabs.getChildAt(2));
        HotChatAudioFragment audio = fragment(main, HotChatAudioFragment.class);
        RecyclerView feed = audio.getView().findViewById(R.id.fragment_hot_chat_audio_recyclerview);
        AppTestSupport.waitFor(() -> feed.getAdapter().getItemCount() == 4);
        assertEquals(4, feed.getAdapter().getItemCount());
        assertToast(string(R.string.fragment_hot_chat_audio_tv_no_audio));
        tap(item(feed, 0).findViewById(R.id.layout_item_hot_chat_audio_item_tv_like));
        assertToast(string(R.string.activity_dynamic_details_tv_like_success));

        // Row 1's audio is still loading when the tab is left: it never starts.
        feed.smoothScrollToPosition(1);
        AppTestSupport.idle();
        // Only one player exists after scrolling to row 1, and it is still preparing.
        assertEquals(1, players.size());
        tap(hotTabs.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        // The tab was left before preparation ended; after the delay the first player is at END
        // and never started.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        // Back on the tab, row 1 plays again and its disc turns.
        tap(hotTabs.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        // Coming back creates a second player, which is STARTED after the delay, and row 1's image
        // has turned from rotation 0.
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
        assertTrue(item(feed, 1).findViewById(R.id.layout_item_hot_chat_audio_item_img_main).getRotation() != 0f);

        // The call button is a voice call, checked against the voice price (30), not the video price (60).
        UserInfo user = Hawk.get("userInfo");
        // The 45 coins again sit between the two prices, and the voice feed's call button gives
        // the same message as the video feed's call button.
        user.setBalance(45);
        user.setRecBalance(0);
        Hawk.put("userInfo", user);
        tap(item(feed, 1).findViewById(R.id.layout_item_hot_chat_audio_item_btn_call));
        AppTestSupport.idle();
        TextView message = shownWith(R.id.message).findViewById(R.id.message);
        assertTrue(message.getText().toString().startsWith(string(R.string.activity_sound_call_display_tv_show_toash2) + "(1)"));
    }

    @Test
    public void searchAnchorsByName() throws Exception {
        backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        AppTestSupport.idle();
        RecyclerView anchors = search.findViewById(R.id.activity_main_search_recycleView);
        RecyclerView results = search.findViewById(R.id.activity_main_search_result_recycleView);
        AppTestSupport.waitFor(() -> anchors.getAdapter().getItemCount() == 4);
        assertEquals(4, anchors.getAdapter().getItemCount());
        EditText box = search.findViewById(R.id.activity_main_search_tv_search);
        // Typing bel matches a single anchor. Clearing the box keeps the last result list instead
        // of emptying it.
        box.setText("bel");
        AppTestSupport.idle();
        AppTestSupport.waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(1, results.getAdapter().getItemCount());
        box.setText("");
        AppTestSupport.idle();
        AppTestSupport.waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(1, results.getAdapter().getItemCount());
        tap(item(results, 0));
        Intent details = shadowOf(search).getNextStartedActivity();
        // The result passes the matched anchor's id, and that id's row in the store carries the
        // expected name.
        assertEquals("Bella", backend.store.user(details.getBundleExtra("anchor_info_details").getInt("anchorIds")).get("uname").getAsString());
    }

    @Test
    public void onlineBannerShowsWhoComesOnline() throws Exception {
        MainActivity main = start(1);
        Intent intent = AppTestSupport.nextAppService();
        // Robolectric only records started services, so CallService is built and started by hand
        // from the intent main sent.
        Robolectric.buildService(CallService.class, intent).create().startCommand(0, 1);
        AppTestSupport.idle();
        JsonObject frame = new JsonObject();
        // A frame of this type, carrying the user's id and name and pushed to user 1, makes the
        // banner list that user as online.
        frame.addProperty("strType", "strType5");
        int alice = backend.store.account("alice@example.com").get("id").getAsInt();
        frame.addProperty("userId", alice);
        frame.addProperty("userName", "Alice");
        assertTrue(backend.hub.push(1, frame));
        AppTestSupport.idle();
        ViewGroup banner = fragment(main, HotFragment.class).getView().findViewById(R.id.fragment_hot_tv_notice);
        ViewGroup flipper = (ViewGroup) banner.getChildAt(0);
        // The flipper's first child reads the user's name followed by the online text.
        assertEquals("Alice " + string(R.string.dialog_activity_user_online_tv_online),
                ((TextView) flipper.getChildAt(0)).getText().toString());
        tap(flipper);
        // Tapping the banner opens that user's details, with the id passed under anchorIds.
        assertEquals(alice, shadowOf(main).getNextStartedActivity().getBundleExtra("anchor_info_details").getInt("anchorIds"));

        // Alice's connection drops and she connects again: the server tells of her again, she is listed once
        okhttp3.WebSocket again = new okhttp3.OkHttpClient().newWebSocket(new okhttp3.Request.Builder()
                .url(System.getProperty("livevideo.ws.url")).build(), new okhttp3.WebSocketListener() { });
        // The raw socket announces itself by sending the user's id as text. The wait ends once the
        // hub counts that user online again.
        again.send(String.valueOf(alice));
        AppTestSupport.waitFor(() -> backend.hub.online(alice));
        AppTestSupport.idle();
        // Closed with the normal-closure code 1000 before counting. The flipper still has one
        // child, so a repeat online notice adds no second entry.
        again.close(1000, null);
        assertEquals(1, flipper.getChildCount());
    }
}
