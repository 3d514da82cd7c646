/*
 * Drives the one-to-one chat screen under Robolectric against an in-process backend, with a second
 * RTM client logged in to play the peer. Each test first signs a user in and runs startMain, which
 * waits until both the socket and the RTM login are up. chatWith builds the intent the chat screen
 * reads. peer logs a listening client in and records what it receives. bubbles counts the rows in
 * the message list. The tests cover loaded history, the VIP purchase gate in front of sending,
 * live sending and receiving, storage for an offline peer, and photo and video bubbles that are
 * shown only locally.
 */
package com.lanneno.xulin.livevideo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.hot.ChatRoomActivity;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.lanneno.xulin.livevideo.service.CallService;
import com.orhanobut.hawk.Hawk;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** One-to-one chat of a signed-in user with an anchor, the anchor played by a second RTM client. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    /** Opens the home screen as the launcher does for a signed-in user, with its WebSocket service, until RTM and socket are up. */
    public static MainActivity startMain(Backend backend, int userId) {
        // setup() takes the activity through create, start and resume, so whatever MainActivity
        // does on launch has already happened by the next line.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The service intent is taken from the app's queue rather than built here, so the
        // assertion below proves MainActivity asked for CallService before the test starts it by
        // hand.
        Intent service = AppTestSupport.nextAppService();
        assertEquals(CallService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not start services on its own, so the command is delivered here with
        // flags 0 and start id 1.
        Robolectric.buildService(CallService.class, service).create().startCommand(0, 1);
        com.google.gson.JsonObject ignored = new com.google.gson.JsonObject();
        ignored.addProperty("strType", "strType8");
        // The frame's content is never checked: push is retried inside waitFor until it reports
        // true, and that, together with the login log line for this exact user id, is what shows
        // both the socket and the RTM login are ready.
        assertTrue(AppTestSupport.waitFor(() -> backend.hub.push(userId, ignored) && ShadowLog.getLogsForTag("ChatLogin").stream()
                .anyMatch(log -> log.msg.equals("login success id:" + userId))));
        return main;
    }

    /**
     * The chat screen reads the receiver's id, name and icon from a Bundle nested under
     * "message_bundle". The id is passed as a String even though callers pass an int.
     */
    static Intent chatWith(int peerId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("message_receiverid", String.valueOf(peerId));
        bundle.putString("message_receivername", name);
        bundle.putString("message_receivericon", "");
        return new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class).putExtra("message_bundle", bundle);
    }

    /**
     * createInstance takes the context, an app id and the listener. login passes "rtm-" plus the
     * uid as the token and the uid as the user id. Its result callbacks are empty and the method
     * returns before login completes, so callers must wait for the backend to report the peer
     * online.
     */
    static RtmClient peer(String uid, List<String> received) throws Exception {
        RtmClient client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "local-rtm", new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                // Each entry is "senderId:text". For example, user 1 sending "Hello Alice" becomes
                // "1:Hello Alice", the string the first test waits for.
                received.add(peerId + ":" + message.getText());
            }

            @Override
            public void onTokenExpired() {
            }

            @Override
            public void onPeersOnlineStatusChanged(Map<String, Integer> status) {
            }
        });
        client.login("rtm-" + uid, uid, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
            }

            @Override
            public void onFailure(ErrorInfo e) {
            }
        });
        return client;
    }

    /**
     * Counts every adapter item, so loaded history rows are included along with messages sent or
     * received in this session.
     */
    static int bubbles(Activity chat) {
        return ((RecyclerView) chat.findViewById(R.id.message_list)).getAdapter().getItemCount();
    }

    @Test
    public void historyVipAndLiveMessages() throws Exception {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        // Seeding one message from user 2 before the app starts gives the chat room exactly one
        // history bubble when it opens.
        MessageCentreTest.message(backend, 2, 1, "Hi Tom");
        startMain(backend, 1);
        // A copy-on-write list, because the RTM listener adds entries on its own thread while
        // waitFor reads the list from the test thread.
        List<String> atAlice = new CopyOnWriteArrayList<>();
        RtmClient alice = peer("2", atAlice);
        // Waits until Alice's asynchronous login has reached the backend; otherwise the first send
        // could find her offline and take the stored-message path.
        assertTrue(AppTestSupport.waitFor(() -> backend.hub.online(2)));
        try {
            talkWithAlice(backend, alice, atAlice);
        } finally {
            // Logging out in finally releases the peer client even when an assertion fails. Null
            // means no result callback.
            alice.logout(null);
        }
    }

    private static void talkWithAlice(Backend backend, RtmClient alice, List<String> atAlice) {
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, chatWith(2, "Alice")).setup().get();
        AppTestSupport.idle();
        // The single bubble is the seeded "Hi Tom" from history.
        assertEquals(1, bubbles(chat));

        // an ordinary user without VIP gets the VIP dialog, buys a month with coins
        EditText input = chat.findViewById(R.id.message_edittiext);
        input.setText("Hello Alice");
        chat.findViewById(R.id.activity_chat_room_btn).performClick();
        AppTestSupport.idle();
        // The send is blocked for a non-VIP user, and the latest dialog is the VIP offer. Its list
        // must hold three plans.
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals(3, ((RecyclerView) vip.findViewById(R.id.layout_custom_vip_dialog_rv)).getAdapter().getItemCount());
        vip.findViewById(R.id.layout_custom_vip_dialog_btn_open_now).performClick();
        AppTestSupport.idle();
        assertEquals(chat.getString(R.string.activity_doings_tv_toash_vip_open_success), ShadowToast.getTextOfLatestToast());
        // The purchase must reach both the server record and the userInfo cached in Hawk; the
        // balance check below uses a delta of 0, so it must match exactly.
        assertTrue(backend.store.user(1).get("vip").getAsBoolean());
        assertTrue(((UserInfo) Hawk.get("userInfo")).getVip());
        // the balance CallService stored from the server's frame stays
        assertEquals(backend.store.user(1).get("balance").getAsDouble(), ((UserInfo) Hawk.get("userInfo")).getBalance(), 0);
        assertEquals(View.GONE, chat.findViewById(R.id.activity_chat_room_rl_vip).getVisibility());

        // now the text goes to Alice live and is recorded
        chat.findViewById(R.id.activity_chat_room_btn).performClick();
        assertTrue(AppTestSupport.waitFor(() -> atAlice.contains("1:Hello Alice")));
        // Waits until the first row of the message table carries the new text, so the new record
        // must land ahead of the seeded "Hi Tom".
        assertTrue(AppTestSupport.waitFor(() -> backend.store.table("message").get(0).get("payload").getAsString().equals("Hello Alice")));
        assertEquals("", input.getText().toString());
        // Two bubbles: the history row plus the message just sent.
        assertEquals(2, bubbles(chat));

        // Alice answers through RTM: the bubble appears in the open room
        RtmMessage answer = alice.createMessage();
        answer.setText("Hi again");
        // Null send options and a null callback; success is judged only by the third bubble
        // appearing in the open room.
        alice.sendMessageToPeer("1", answer, null, null);
        assertTrue(AppTestSupport.waitFor(() -> bubbles(chat) == 3));
    }

    @Test
    public void sendingRules() throws Exception {
        Backend backend = AppTestSupport.backend();
        UserInfo tom = AppTestSupport.signIn(backend, 1);
        startMain(backend, 1);
        // too few coins for the plan: toast and Recharge
        tom.setBalance(50);
        Hawk.put("userInfo", tom);
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, chatWith(3, "Bella")).setup().get();
        // Opens the VIP dialog through the bar's open link rather than by sending a message.
        chat.findViewById(R.id.activity_chat_room_rl_vip_tv_open).performClick();
        AppTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_custom_vip_dialog_btn_open_now).performClick();
        assertEquals(chat.getString(R.string.activity_gift_dialog_tv_toash_gold), ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // The refused purchase must leave the server-side VIP flag false.
        assertFalse(backend.store.user(1).get("vip").getAsBoolean());

        // a VIP user: empty text is ignored; Bella is offline, so the message is kept for her and recorded
        tom.setVip(true);
        Hawk.put("userInfo", tom);
        // A new activity is built so that it reads the updated cached userInfo with VIP set.
        chat = Robolectric.buildActivity(ChatRoomActivity.class, chatWith(3, "Bella")).setup().get();
        chat.findViewById(R.id.activity_chat_room_btn).performClick();
        AppTestSupport.idle();
        // Clicking send with the input still empty adds no bubble.
        assertEquals(0, bubbles(chat));
        ((EditText) chat.findViewById(R.id.message_edittiext)).setText("Are you there?");
        chat.findViewById(R.id.activity_chat_room_btn).performClick();
        // A final copy is needed for the lambda, because chat is reassigned above.
        ChatRoomActivity room = chat;
        // No peer client is logged in as user 3, so this toast marks the stored-for-later path.
        // The message is still recorded on the server and shown as one bubble.
        assertTrue(AppTestSupport.waitFor(() -> room.getString(R.string.activity_chat_room_tv_toash_send_save).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppTestSupport.waitFor(() -> backend.store.table("message").size() == 1));
        assertEquals(1, bubbles(chat));
    }

    @Test
    public void photoAndVideoAreShownLocally() throws Exception {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.signIn(backend, 1);
        startMain(backend, 1);
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, chatWith(2, "Alice")).setup().get();
        AppTestSupport.idle();
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A three-byte file in the cache dir serves as both the picked photo and the picked video;
        // its content is never read by the assertions.
        java.nio.file.Files.write(picked.toPath(), new byte[]{1, 2, 3});
        chat.findViewById(R.id.rlPhoto).performClick();
        // The click must start a picker for a result; its MIME type shows which media kind is
        // being requested.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // receiveResult delivers RESULT_OK with the file's Uri, just as the system picker would.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        AppTestSupport.idle();
        chat.findViewById(R.id.rlVideo).performClick();
        pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        AppTestSupport.idle();
        List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) chat.findViewById(R.id.message_list)).getAdapter()).getData();
        assertEquals(2, shown.size());
        // Both media bubbles must be marked SENT.
        for (Object bubble : shown) {
            assertEquals(com.lanneno.xulin.livevideo.module.utils.chat.model.SendStatus.SENT,
                    ((com.lanneno.xulin.livevideo.module.utils.agora.MessageBean) bubble).getSentStatus());
        }
        // The server's message table stays empty, so neither media message was recorded there.
        assertTrue(backend.store.table("message").isEmpty());
    }
}
