/*
 * Drives the moments screens under Robolectric against an in-process backend whose store tables
 * ("moment", "comment", "like", "reply", "giftRecord") the tests seed directly and read back.
 * Before each test, setUp builds a fresh backend and signs in user 1. Helpers find a user's moment
 * id in the store, open that moment's details screen with the bundle keys the screen reads, seed
 * comments, and tap list rows after forcing a layout pass. Tests act through taps and text entry,
 * then check the latest toast, store rows and adapter counts. Every check on loaded content comes
 * after an AppTestSupport.idle() call.
 */
package com.lanneno.xulin.livevideo.moments;

import static com.lanneno.xulin.livevideo.AppTestSupport.string;
import static com.lanneno.xulin.livevideo.AppTestSupport.tap;
import static com.lanneno.xulin.livevideo.AppTestSupport.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicCommentReplyDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.GiftDialogActivity;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Moments with a signed-in user against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MomentJobsTest {
    /**
     * Replaced in setUp before every test, so rows added by one test never show up in another.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.backend();
        // User 1 is the viewer for most tests; unlockPaidMoment reads this same user's stored
        // balance back through store.user(1).
        AppTestSupport.signIn(backend, 1);
    }

    /**
     * Scans the moment table in stored order and returns the id of the first row whose uid
     * matches. When a user has several moments, the one nearest index 0 wins, so copies inserted
     * at the head in browseFeedAndOpenMoment would be found first. A missing seed throws
     * AssertionError instead of returning a sentinel id, so the test fails at once with the uid in
     * the message.
     */
    private int momentOf(int uid) {
        for (JsonObject m : backend.store.table("moment")) {
            if (m.get("uid").getAsInt() == uid) {
                return m.get("id").getAsInt();
            }
        }
        throw new AssertionError("no moment of " + uid);
    }

    /**
     * Opens the details screen the way the feed does: the moment id and its author's uid go in a
     * Bundle under "dynamic_details_item_bundle". setup() takes the activity through create, start
     * and resume, and idle follows so the content is in place before callers read views.
     */
    private DynamicDetailsActivity details(int uid) {
        Bundle bundle = new Bundle();
        bundle.putInt("dynamic_details_item_id", momentOf(uid));
        bundle.putInt("dynamic_details_item_uid", uid);
        Intent intent = new Intent().putExtra("dynamic_details_item_bundle", bundle);
        DynamicDetailsActivity activity = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    /** The Hot page's Moments tab lists every anchor's moment; a tap opens its details. */
    @Test
    public void browseFeedAndOpenMoment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();
        ViewPager pager = main.findViewById(R.id.fragment_hot_viewpager);
        // Index 3 of the Hot pager is the Moments tab.
        pager.setCurrentItem(3);
        AppTestSupport.idle();
        RecyclerView list = main.findViewById(R.id.fragment_hot_moving_recyclerview);
        // One row per seeded anchor moment, four in all.
        assertEquals(4, list.getAdapter().getItemCount());
        // childId 0 taps the whole row. Row 0 is Alice's moment, so the started intent must carry
        // her moment id.
        clickChild(list, 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(momentOf(userId(backend, "Alice")), next.getBundleExtra("dynamic_details_item_bundle").getInt("dynamic_details_item_id"));

        // 20 more moments: the first page holds 20, "next" appends the rest, a refresh starts over.
        for (int i = 0; i < 20; i++) {
            // Each copy clones the current head row, gets a fresh id from the store and is
            // inserted at index 0. The 4 seeded moments plus 20 copies make 24 rows.
            JsonObject m = backend.store.table("moment").get(0).deepCopy();
            m.addProperty("id", backend.store.nextId());
            backend.store.table("moment").add(0, m);
        }
        ((SmartRefreshLayout) main.findViewById(R.id.fragment_hot_moving_refreshLayout)).autoRefresh();
        AppTestSupport.idle();
        // The refresh reloads only the first page: 20 of the 24 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        tap(main.findViewById(R.id.fragment_hot_moving_btn_next));
        // "Next" appends the second page, the 4 remaining rows: 20 + 4 = 24.
        assertEquals(24, list.getAdapter().getItemCount());
    }

    /** Details show the text, address, the photo grid and three tabs. */
    @Test
    public void viewMomentDetails() {
        // Per the assertions below, Bella's seeded moment has the text "Bella's first moment", the
        // address "Springfield" and one photo.
        DynamicDetailsActivity activity = details(userId(backend, "Bella"));
        assertEquals("Bella's first moment", ((TextView) activity.findViewById(R.id.activity_dynamic_details_tv_message)).getText().toString());
        assertEquals("Springfield", ((TextView) activity.findViewById(R.id.activity_dynamic_details_tv_location)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.activity_dynamic_details_recycle);
        assertEquals(1, grid.getAdapter().getItemCount());
        ViewPager tabs = activity.findViewById(R.id.activity_dynamic_details_viewpager);
        // Three tabs; the comment tests below use index 2 as the Comments tab.
        assertEquals(3, tabs.getAdapter().getCount());

        // A moment whose first file is a video shows the video cover instead of the grid.
        JsonObject video = backend.store.table("moment").get(1);
        // Mutates the stored row in place, pointing its first file at a stored "clip.mp4" with
        // empty contents. The details screen opened next reads this changed row.
        video.get("imgs").getAsJsonArray().get(0).getAsJsonObject().addProperty("imgUrl", backend.store.file("clip.mp4", new byte[0]));
        DynamicDetailsActivity clip = details(video.get("uid").getAsInt());
        assertEquals(View.VISIBLE, clip.findViewById(R.id.activity_dynamic_details_video).getVisibility());
        // With a video, the grid is left with no adapter at all rather than an empty one.
        assertNull(((RecyclerView) clip.findViewById(R.id.activity_dynamic_details_recycle)).getAdapter());
    }

    /**
     * Text of the most recent toast recorded by Robolectric's shadow. It stays the latest toast
     * until another is shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Measures the list at exactly 480 wide and at most 4000 tall, then lays it out, so that view
     * holders exist. Without a layout pass, findViewHolderForAdapterPosition can return null. A
     * childId of 0 taps the row itself; any other id taps the child view with that id.
     */
    private static void clickChild(RecyclerView list, int position, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        tap(childId == 0 ? item : item.findViewById(childId));
    }

    /**
     * Writes a comment row straight into the store with type 3, the moment's id as targetId and
     * the content "Lovely". replyInCommentThread later expects "Lovely" in the thread header. The
     * row is returned so callers can compare its id with likes and replies.
     */
    private JsonObject seedComment(int momentId, String author) {
        JsonObject c = new JsonObject();
        c.addProperty("id", backend.store.nextId());
        c.addProperty("uid", userId(backend, author));
        c.addProperty("targetId", momentId);
        c.addProperty("type", 3);
        c.addProperty("content", "Lovely");
        c.addProperty("createTime", System.currentTimeMillis());
        backend.store.table("comment").add(c);
        return c;
    }

    /** Like, then unlike a moment. */
    @Test
    public void likeAndUnlikeMoment() {
        DynamicDetailsActivity activity = details(userId(backend, "Bella"));
        // The same view toggles. The first tap adds one like row, which also appears in the Like
        // tab's list; the second tap removes it, leaving the like table at 0.
        tap(activity.findViewById(R.id.activity_dynamic_details_tv_like));
        assertEquals(string(R.string.activity_dynamic_details_tv_like_success), toast());
        assertEquals(1, backend.store.table("like").size());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.fragment_like_recyclerview)).getAdapter().getItemCount());
        tap(activity.findViewById(R.id.activity_dynamic_details_tv_like));
        assertEquals(string(R.string.activity_dynamic_details_tv_un_like_success), toast());
        assertEquals(0, backend.store.table("like").size());
    }

    /** An empty comment is refused; a comment is stored and the Comments tab shows it. */
    @Test
    public void commentOnMoment() {
        DynamicDetailsActivity activity = details(userId(backend, "Bella"));
        // The Comments tab is open first: its event subscription starts on a worker thread.
        ((ViewPager) activity.findViewById(R.id.activity_dynamic_details_viewpager)).setCurrentItem(2);
        AppTestSupport.idle();
        // The input is still empty here, so the screen shows the "input message" toast and no
        // comment row is written.
        tap(activity.findViewById(R.id.activity_dynamic_details_btn));
        assertEquals(string(R.string.activity_dynamic_details_tv_imput_message), toast());
        assertTrue(backend.store.table("comment").isEmpty());
        ((EditText) activity.findViewById(R.id.message_edittiext)).setText("So nice");
        tap(activity.findViewById(R.id.activity_dynamic_details_btn));
        assertEquals(string(R.string.activity_dynamic_details_tv_comment_success), toast());
        assertEquals("So nice", backend.store.table("comment").get(0).get("content").getAsString());
        RecyclerView comments = activity.findViewById(R.id.fragment_comment_recyclerview);
        // The Comments tab's subscription runs on a worker thread, so the row count is polled with
        // waitFor rather than read once after idle.
        assertTrue(AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 1));
    }

    /** Like a comment in the Comments tab. */
    @Test
    public void likeComment() {
        int moment = momentOf(userId(backend, "Bella"));
        // The comment is seeded before the details open so that the Comments tab loads it as row
        // 0.
        JsonObject comment = seedComment(moment, "Alice");
        DynamicDetailsActivity activity = details(userId(backend, "Bella"));
        ((ViewPager) activity.findViewById(R.id.activity_dynamic_details_viewpager)).setCurrentItem(2);
        AppTestSupport.idle();
        clickChild(activity.findViewById(R.id.fragment_comment_recyclerview), 0, R.id.layout_item_dynamic_comment_tv_like);
        assertEquals(string(R.string.activity_dynamic_details_tv_like_success), toast());
        JsonObject like = backend.store.table("like").get(0);
        // A like on a comment is stored with type 2 and the comment's own id as targetId.
        assertEquals(2, like.get("type").getAsInt());
        assertEquals(comment.get("id").getAsInt(), like.get("targetId").getAsInt());
    }

    /** Open a comment's thread, reply (empty first), like the comment and the reply. */
    @Test
    public void replyInCommentThread() {
        JsonObject comment = seedComment(momentOf(userId(backend, "Bella")), "Alice");
        DynamicDetailsActivity details = details(userId(backend, "Bella"));
        ((ViewPager) details.findViewById(R.id.activity_dynamic_details_viewpager)).setCurrentItem(2);
        AppTestSupport.idle();
        // Tapping the comment button of row 0 only records the start intent. The intent is then
        // replayed to build the thread screen by hand.
        clickChild(details.findViewById(R.id.fragment_comment_recyclerview), 0, R.id.layout_item_dynamic_comment_tv_comment);
        Intent next = shadowOf(details).getNextStartedActivity();
        DynamicCommentReplyDetailsActivity thread = Robolectric.buildActivity(DynamicCommentReplyDetailsActivity.class, next).setup().get();
        AppTestSupport.idle();
        assertEquals("Lovely", ((TextView) thread.findViewById(R.id.acitivty_dynamic_comment_reply_details_tv_content)).getText().toString());
        // The reply input is still empty, so the reply is refused with the same "input message"
        // toast as on the details screen.
        tap(thread.findViewById(R.id.activity_dynamic_details_btn));
        assertEquals(string(R.string.activity_dynamic_details_tv_imput_message), toast());
        ((EditText) thread.findViewById(R.id.message_edittiext)).setText("Thanks");
        tap(thread.findViewById(R.id.activity_dynamic_details_btn));
        assertEquals(string(R.string.activity_dynamic_details_tv_comment_success), toast());
        // The reply row targets the seeded comment's id, not the moment's.
        assertEquals(comment.get("id").getAsInt(), backend.store.table("reply").get(0).get("targetId").getAsInt());
        assertEquals("Thanks", ((TextView) AppTestSupport.item(thread.findViewById(R.id.activity_dynamic_comment_reply_details_recycleView), 0)
                .findViewById(R.id.layout_item_dynamic_comment_tv_content)).getText().toString());
        tap(thread.findViewById(R.id.acitivty_dynamic_comment_reply_details_tv_like));
        // The header's like count is shown with a leading space, so one like reads " 1".
        assertEquals(" 1", ((TextView) thread.findViewById(R.id.acitivty_dynamic_comment_reply_details_tv_like)).getText().toString());
        clickChild(thread.findViewById(R.id.activity_dynamic_comment_reply_details_recycleView), 0, R.id.layout_item_dynamic_comment_tv_like);
        assertEquals(string(R.string.activity_dynamic_details_tv_like_success), toast());
        assertEquals(3, backend.store.table("like").get(0).get("type").getAsInt());
    }

    /** Alice's paid moment is unlocked with coins; the new balance is stored. */
    @Test
    public void unlockPaidMoment() {
        // Alice's moment is locked, so the lock view starts out visible. Unlocking hides it and
        // writes the new balance of 950 to both the cached userInfo in Hawk and user 1's store
        // row.
        DynamicDetailsActivity activity = details(userId(backend, "Alice"));
        View lock = activity.findViewById(R.id.activity_dynamic_details_img_unlock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        tap(lock);
        assertEquals(View.GONE, lock.getVisibility());
        assertEquals(950, ((UserInfo) Hawk.get("userInfo")).getBalance(), 0.001);
        assertEquals(950, backend.store.user(1).get("balance").getAsInt());
    }

    /** Rule: the balance must be strictly greater than the price. */
    @Test
    public void unlockNeedsMoreThanThePrice() {
        // Only the cached userInfo in Hawk is lowered to 50; the store row is left as it was.
        UserInfo me = Hawk.get("userInfo");
        me.setBalance(50);
        Hawk.put("userInfo", me);
        DynamicDetailsActivity activity = details(userId(backend, "Alice"));
        tap(activity.findViewById(R.id.activity_dynamic_details_img_unlock));
        // The refusal reuses the gift dialog's "not enough gold" string, and the lock stays
        // visible.
        assertEquals(string(R.string.activity_gift_dialog_tv_toash_gold), toast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_dynamic_details_img_unlock).getVisibility());
    }

    /** The gift button opens the gift dialog for the author; on one's own post it gives the toast. */
    @Test
    public void giftAuthor() {
        DynamicDetailsActivity activity = details(userId(backend, "Bella"));
        tap(activity.findViewById(R.id.activity_dynamic_details_tv_gift));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiftDialogActivity.class.getName(), next.getComponent().getClassName());
        GiftDialogActivity gifts = Robolectric.buildActivity(GiftDialogActivity.class, next).setup().get();
        AppTestSupport.idle();
        // Taps the first gift in the grid as a whole row, then sends it.
        clickChild(gifts.findViewById(R.id.girdView_class_sel_gv), 0, 0);
        tap(gifts.findViewById(R.id.activity_gift_dialog_tv_send));
        JsonObject gift = backend.store.table("giftRecord").get(0);
        assertEquals(momentOf(userId(backend, "Bella")), gift.get("momentId").getAsInt());
        assertEquals(userId(backend, "Bella"), gift.get("targetId").getAsInt());
        // The gift was sent from the gift dialog, yet the details screen's Gift tab shows it as
        // one row.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.fragment_gift_recyclerview)).getAdapter().getItemCount());

        // Signing in again as Bella makes the same moment her own post. Its gift button then only
        // shows the toast and starts no activity.
        AppTestSupport.signIn(backend, userId(backend, "Bella"));
        DynamicDetailsActivity own = details(userId(backend, "Bella"));
        tap(own.findViewById(R.id.activity_dynamic_details_tv_gift));
        assertEquals(string(R.string.activity_dynamic_details_tv_toash_my), toast());
        assertNull(shadowOf(own).getNextStartedActivity());
    }
}
