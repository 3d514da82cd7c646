// Part of the Agora RTM stand-in: the client behind RtmClient.createInstance. It logs in, sends,
// receives and asks for peers' online state through the backend replacement's relay socket
// (setting "agora.rtm.url"); the relay answers with the SDK's codes.
package io.agora.rtm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

class RelayRtmClient extends RtmClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final RtmClientListener listener;
    private final Map<Integer, ResultCallback<?>> pending = new ConcurrentHashMap<>();
    private final AtomicInteger seq = new AtomicInteger();
    private WebSocket socket;

    RelayRtmClient(String appId, RtmClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void login(String token, String userId, ResultCallback<Void> callback) {
        String url = System.getProperty("agora.rtm.url");
        if (url == null) {
            fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_FAILURE, "no RTM relay configured");
            return;
        }
        int id = seq.incrementAndGet();
        pending.put(id, callback);
        socket = HTTP.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                JsonObject login = new JsonObject();
                login.addProperty("op", "login");
                login.addProperty("seq", id);
                login.addProperty("uid", userId);
                login.addProperty("token", token);
                webSocket.send(login.toString());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                receive(JsonParser.parseString(text).getAsJsonObject());
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                for (Integer key : pending.keySet()) {
                    fail(pending.remove(key), RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_FAILURE, String.valueOf(t));
                }
                // A dropped socket is never reopened here: each waiting call, the login included,
                // fails with PEER_MESSAGE_ERR_FAILURE and the state goes to ABORTED, whereas the
                // SDK reconnects by itself.
                listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED,
                        RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_INTERRUPTED);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void receive(JsonObject frame) {
        String op = frame.get("op").getAsString();
        if ("msg".equals(op)) {
            RtmMessage message = new RtmMessage();
            message.setText(frame.get("text").getAsString());
            listener.onMessageReceived(message, frame.get("from").getAsString());
            return;
        }
        ResultCallback<Object> callback = (ResultCallback<Object>) pending.remove(frame.get("seq").getAsInt());
        int code = frame.has("code") ? frame.get("code").getAsInt() : 0;
        if (callback == null) {
            return;
        }
        if (code != 0) {
            fail(callback, code, frame.has("msg") ? frame.get("msg").getAsString() : "error " + code);
        } else if ("online".equals(op)) {
            Map<String, Boolean> status = new HashMap<>();
            for (Map.Entry<String, com.google.gson.JsonElement> e : frame.getAsJsonObject("status").entrySet()) {
                status.put(e.getKey(), e.getValue().getAsBoolean());
            }
            callback.onSuccess(status);
        } else {
            callback.onSuccess(null);
            if ("login".equals(op)) {
                // Only the CONNECTED change is reported on login; the SDK reports CONNECTING
                // first.
                listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED,
                        RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            }
        }
    }

    private static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) {
            callback.onFailure(new ErrorInfo(code, description));
        }
    }

    private boolean send(JsonObject frame, ResultCallback<?> callback) {
        int id = seq.incrementAndGet();
        frame.addProperty("seq", id);
        if (callback != null) {
            pending.put(id, callback);
        }
        if (socket == null || !socket.send(frame.toString())) {
            pending.remove(id);
            // Sending or querying before login fails with PEER_MESSAGE_ERR_FAILURE in this stub,
            // where the SDK gives the NOT_LOGGED_IN code of each error group.
            fail(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_FAILURE, "not logged in");
            return false;
        }
        return true;
    }

    @Override
    public void logout(ResultCallback<Void> callback) {
        if (socket != null) {
            socket.close(1000, "logout");
            socket = null;
        }
        // Succeeds at once on the calling thread and reports no state change, unlike the SDK,
        // which answers later and reports DISCONNECTED with the LOGOUT reason.
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    @Override
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        JsonObject frame = new JsonObject();
        frame.addProperty("op", "send");
        frame.addProperty("to", peerId);
        frame.addProperty("text", message.getText());
        frame.addProperty("offline", options != null && options.enableOfflineMessaging);
        send(frame, callback);
    }

    @Override
    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        JsonObject frame = new JsonObject();
        frame.addProperty("op", "query");
        JsonArray peers = new JsonArray();
        for (String peer : peerIds) {
            peers.add(peer);
        }
        frame.add("peers", peers);
        send(frame, callback);
    }
}
