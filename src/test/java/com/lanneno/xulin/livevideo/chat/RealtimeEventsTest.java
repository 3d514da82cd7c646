/*
 * Pushes WebSocket frames through the backend hub to a signed-in user, then checks the screens and
 * the cached userInfo they change. It also feeds a Firebase RemoteMessage to the messaging service
 * and checks the notification that results, and shows the socket connecting after a first attempt
 * against a closed port fails. frame builds a JSON object holding only the strType key, and
 * callers add the type's fields. textIn collects all the text under a view group so a list row can
 * be searched for a name.
 */
package com.lanneno.xulin.livevideo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeActivity;
import com.lanneno.xulin.livevideo.service.CallService;
import com.lanneno.xulin.livevideo.service.MyFirebaseMessagingService;
import com.orhanobut.hawk.Hawk;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/** Frames over the WebSocket and pushes, as the signed-in user sees them. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeEventsTest {

    static JsonObject frame(String type) {
        JsonObject f = new JsonObject();
        f.addProperty("strType", type);
        return f;
    }

    @Test
    public void messageGiftAndBalanceFrames() throws Exception {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        // startMain waits until frames can be delivered, so the pushes below are not lost.
        MainActivity main = ChatRoomTest.startMain(backend, 1);
        View badge = main.findViewById(R.id.fragment_hot_chat_img_chat_num);
        assertEquals(View.GONE, badge.getVisibility());

        // from the Hot page's chat icon: the message centre, updated live by the frame below
        main.findViewById(R.id.fragment_hot_chat_img_chat).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SystemNoticeActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so the centre can be destroyed later in the test.
        org.robolectric.android.controller.ActivityController<SystemNoticeActivity> open = Robolectric.buildActivity(SystemNoticeActivity.class, next).setup();
        SystemNoticeActivity centre = open.get();
        AppTestSupport.idle();
        android.support.v7.widget.RecyclerView chats = centre.findViewById(R.id.activity_system_notice_recyclerview_chat);
        // The centre starts with no conversations, so the row that appears after the push comes
        // from the live frame.
        assertEquals(0, chats.getAdapter().getItemCount());

        JsonObject message = frame("strType3");
        message.addProperty("sendId", 2);
        message.addProperty("sendimg", "");
        message.addProperty("sendName", "Alice");
        message.addProperty("time", System.currentTimeMillis());
        message.addProperty("msg", "Hi");
        backend.hub.push(1, message);
        // One frame must update both the Hot page badge and the open centre's conversation list.
        assertTrue(AppTestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE));
        assertTrue(AppTestSupport.waitFor(() -> chats.getAdapter().getItemCount() == 1));
        assertTrue(textIn((ViewGroup) AppTestSupport.item(chats, 0)).contains("Alice"));
        // the centre counts the live message: closing it keeps the Hot badge while it is unread
        open.destroy();
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, badge.getVisibility());

        JsonObject balance = frame("strType7");
        JsonObject gold = new JsonObject();
        gold.addProperty("chatGold", 700);
        gold.addProperty("giveGold", 25);
        balance.add("balance", gold);
        backend.hub.push(1, balance);
        // The nested chatGold value must become the cached balance and giveGold the received
        // balance: 700 and 25 here.
        assertTrue(AppTestSupport.waitFor(() -> ((UserInfo) Hawk.get("userInfo")).getBalance() == 700));
        assertEquals(25, ((UserInfo) Hawk.get("userInfo")).getRecBalance(), 0);

        // Alice sends a gift: the animation dialog shows over the top screen with her name
        JsonObject gift = frame("strType4");
        gift.addProperty("giftId", 9);
        gift.addProperty("giftNum", 1);
        gift.addProperty("targetId", 2);
        gift.addProperty("targetName", "Alice");
        gift.addProperty("targetImg", "");
        gift.addProperty("pngUrl", backend.fileUrl("gift-Rose.png"));
        gift.addProperty("svgUrl", backend.fileUrl("gift-Rose.svga"));
        backend.hub.push(1, gift);
        // Both conditions are needed because the latest dialog may be a different one without the
        // name view while the gift dialog is still loading.
        assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_activity_gift_tv_user_name) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Alice", ((TextView) dialog.findViewById(R.id.dialog_activity_gift_tv_user_name)).getText().toString());
    }

    /**
     * Depth-first, each TextView's text followed by a newline, with nested groups appended in
     * place. Any TextView subclass, such as a Button or EditText, counts. An empty group returns
     * an empty string.
     */
    public static String textIn(ViewGroup group) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                all.append(((TextView) child).getText()).append('\n');
            } else if (child instanceof ViewGroup) {
                all.append(textIn((ViewGroup) child));
            }
        }
        return all.toString();
    }

    @Test
    public void pushBecomesNotificationOpeningMessageCentre() throws Exception {
        Bundle extras = new Bundle();
        // Bundle keys in the layout RemoteMessage reads, so the service sees a title, a body and a
        // msgId data field.
        extras.putString("from", "sender");
        extras.putString("gcm.notification.title", "New message");
        extras.putString("gcm.notification.body", "Alice wrote to you");
        extras.putString("msgId", "42");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(extras));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted per message.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("334455", n.getChannelId());
        assertEquals("New message", shadowOf(n).getContentTitle());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SystemNoticeActivity.class.getName(), opens.getComponent().getClassName());
        // The content intent opens the message centre and carries the push's msgId through as an
        // extra.
        assertEquals("42", opens.getStringExtra("msgId"));

        // with a click_action the push's own action is opened instead
        extras.putString("gcm.notification.click_action", "com.example.OPEN");
        // The same service instance handles the second message. anyMatch is used because the first
        // notification may still be in the list.
        service.onMessageReceived(new RemoteMessage(extras));
        assertTrue(shadowOf(manager).getAllNotifications().stream()
                .anyMatch(x -> "com.example.OPEN".equals(shadowOf(x.contentIntent).getSavedIntent().getAction())));
    }

    /** The socket server can't be reached when the app starts: the heartbeat connects once it can. */
    @Test
    public void theSocketConnectsOnceTheServerCanBeReached() throws Exception {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The configured URL is saved so it can be restored once the failing attempt has been
        // made.
        String url = System.getProperty("livevideo.ws.url");
        int closed;
        // Port 0 takes a free port, and closing the socket straight away leaves nothing listening
        // there, so the first connect attempt fails.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Set before CallService starts, so the service reads the unreachable address.
        System.setProperty("livevideo.ws.url", "ws://127.0.0.1:" + closed + "/video/ws");
        CallService service = Robolectric.buildService(CallService.class, AppTestSupport.nextAppService()).create().startCommand(0, 1).get();
        // Polls the private webSocket field up to 100 times at 50 ms (about 5 s) until a
        // connection attempt has created it.
        for (int i = 0; i < 100 && ReflectionHelpers.getField(service, "webSocket") == null; i++) {
            Thread.sleep(50);
        }
        // With the real URL back, later heartbeat attempts can reach the server; waitFor succeeds
        // only once a pushed frame is delivered.
        System.setProperty("livevideo.ws.url", url);
        assertTrue(AppTestSupport.waitFor(() -> backend.hub.push(1, frame("strType8"))));
    }
}
