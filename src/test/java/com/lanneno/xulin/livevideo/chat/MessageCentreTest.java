/*
 * Exercises the message centre and its notice screens against the in-process backend. message()
 * writes a raw, unread chat row straight into the store. Tests seed rows and sign in first, then
 * build the activity and idle so its loads finish before any assertion. findList searches a view
 * tree for a RecyclerView, for the screen whose list is not looked up by id here.
 */
package com.lanneno.xulin.livevideo.chat;

import static com.lanneno.xulin.livevideo.AppTestSupport.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeDynamicListActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeListActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.UnReadMessageSetting;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The message centre of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /**
     * Writes a row with a fresh id from the store, sender and receiver ids, the text, the current
     * time in ms and read set to false. It goes in at index 0, so two calls leave the later
     * message first in the table.
     */
    static void message(Backend backend, int from, int to, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", backend.store.nextId());
        m.addProperty("src", from);
        m.addProperty("dst", to);
        m.addProperty("payload", text);
        m.addProperty("ms", System.currentTimeMillis());
        m.addProperty("read", false);
        backend.store.table("message").add(0, m);
    }

    @Test
    public void categoriesConversationsAndTheirRows() throws Exception {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        message(backend, 2, 1, "Hi Tom");
        message(backend, 2, 1, "Are you there?");
        SystemNoticeActivity activity = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        AppTestSupport.idle();

        RecyclerView categories = activity.findViewById(R.id.activity_system_notice_recyclerview);
        // Three category rows. Row 0 opens the notice list, row 1 customer service, and row 2 the
        // dynamic notice list, as the clicks below show.
        assertEquals(3, categories.getAdapter().getItemCount());
        TextView systemUnread = item(categories, 0).findViewById(R.id.layout_item_system_notice_tv_unread);
        assertEquals("1", systemUnread.getText().toString());
        RecyclerView chats = activity.findViewById(R.id.activity_system_notice_recyclerview_chat);
        View alice = item(chats, 0);
        assertEquals("Alice", ((TextView) alice.findViewById(R.id.layout_item_news_list_tv_username)).getText().toString());
        // Both seeded messages from user 2 fold into one conversation row whose unread count is
        // "2".
        assertEquals("2", ((TextView) alice.findViewById(R.id.layout_item_news_list_tv_unread)).getText().toString());

        item(categories, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemNoticeListActivity.class.getName(), next.getComponent().getClassName());
        // Opening the category also hides its unread badge on the row still on screen.
        assertEquals(View.GONE, systemUnread.getVisibility());
        item(categories, 2).performClick();
        assertEquals(SystemNoticeDynamicListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // customer service; without WhatsApp or the Play Store the browser gets the page
        item(categories, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positiveButton).performClick();
        // Robolectric has neither WhatsApp nor the Play Store installed, so the positive button
        // falls through to the browser intent, and the dialog must be dismissed.
        assertEquals("https://www.whatsapp.com/android/", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(!dialog.isShowing());

        // a conversation row opens the chat with Alice
        ((android.view.ViewGroup) alice.findViewById(R.id.swipe_content)).getChildAt(0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", chat.getBundleExtra("message_bundle").getString("message_receiverid"));
        assertEquals("Alice", chat.getBundleExtra("message_bundle").getString("message_receivername"));

        // swipe the conversation open and press Delete
        SwipeMenuLayout swipe = (SwipeMenuLayout) item(chats, 0);
        // The right menu must be opened before its first child, the Delete button, is clicked.
        swipe.smoothOpenRightMenu();
        View delete = ((android.view.ViewGroup) swipe.findViewById(R.id.swipe_right)).getChildAt(0);
        delete.performClick();
        AppTestSupport.idle();
        assertEquals(activity.getString(R.string.tv_toash_delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, chats.getAdapter().getItemCount());
        // Deleting the conversation removes both of Alice's rows from the server table, not just
        // from the list.
        assertTrue(backend.store.table("message").isEmpty());

        // the toolbar's settings image opens the unread-message settings
        assertEquals(View.VISIBLE, activity.findViewById(R.id.base_toolbar_layout_img_next).getVisibility());
        AppTestSupport.click(activity, R.id.base_toolbar_layout_img_next);
        assertEquals(UnReadMessageSetting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticeAndDynamicNoticeLists() throws Exception {
        Backend backend = AppTestSupport.backend();
        // Signed in as user 2, so the gold row for uid 2 belongs to the viewer and produces one
        // notice row.
        AppTestSupport.signIn(backend, 2);
        JsonObject gold = new JsonObject();
        gold.addProperty("id", backend.store.nextId());
        gold.addProperty("uid", 2);
        gold.addProperty("goldNum", 120);
        gold.addProperty("optDesc", "Call with Tom");
        gold.addProperty("url", "");
        gold.addProperty("createTime", System.currentTimeMillis());
        backend.store.table("gold").add(gold);
        SystemNoticeListActivity notices = Robolectric.buildActivity(SystemNoticeListActivity.class).setup().get();
        AppTestSupport.idle();
        assertEquals(1, ((RecyclerView) notices.findViewById(R.id.activity_system_notice_list_recyclerView)).getAdapter().getItemCount());

        // interactions on Alice's moments; a row opens the moment
        SystemNoticeDynamicListActivity dynamics = Robolectric.buildActivity(SystemNoticeDynamicListActivity.class).setup().get();
        AppTestSupport.idle();
        // This screen's list is found by searching the decor view, not by id.
        RecyclerView list = findList(dynamics.getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getItemCount());
        item(list, 0).performClick();
        assertEquals(com.lanneno.xulin.livevideo.module.activity.attention.DynamicDetailsActivity.class.getName(),
                shadowOf(dynamics).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found. The root
     * itself may match. It returns null when the tree holds none.
     */
    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
