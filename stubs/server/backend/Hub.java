// Part of the backend replacement: the live sockets. CallService's socket (/video/ws: first frame
// the user id, then pings) gets the server's pushes (strType1..7); the RTM relay (/rtm) delivers
// peer messages, answers online queries and keeps messages for offline peers when asked to.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class Hub {
    private final Backend backend;
    final Map<Integer, WebSocket> calls = new ConcurrentHashMap<>();
    final Map<String, WebSocket> rtm = new ConcurrentHashMap<>();
    final Map<String, List<JsonObject>> offline = new ConcurrentHashMap<>();

    Hub(Backend backend) {
        this.backend = backend;
    }

    /** Closes every socket (a fresh start: the clients of an earlier run must not hear this one's pushes). */
    void reset() {
        for (WebSocket socket : calls.values()) {
            socket.close(1000, "restart");
        }
        for (WebSocket socket : rtm.values()) {
            socket.close(1000, "restart");
        }
        calls.clear();
        rtm.clear();
        offline.clear();
    }

    /** Sends a strType frame to the user's CallService socket; false when the user has none. */
    public boolean push(int userId, JsonObject frame) {
        WebSocket socket = calls.get(userId);
        return socket != null && socket.send(frame.toString());
    }

    public boolean online(int userId) {
        return calls.containsKey(userId) || rtm.containsKey(String.valueOf(userId));
    }

    WebSocketListener callSocket() {
        return new WebSocketListener() {
            int userId;

            @Override
            public void onMessage(WebSocket socket, String text) {
                if (userId == 0 && text.matches("\\d+")) {
                    userId = Integer.parseInt(text);
                    calls.put(userId, socket);
                    announceOnline(userId);
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                calls.remove(userId, socket);
                socket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                calls.remove(userId, socket);
            }
        };
    }

    private void announceOnline(int userId) {
        JsonObject user = backend.store.users.get(userId);
        if (user == null || user.get("utype").getAsInt() == 1) {
            return; // the banner tells of anchors coming online
        }
        JsonObject frame = new JsonObject();
        frame.addProperty("strType", "strType5");
        frame.addProperty("userId", userId);
        frame.addProperty("userName", user.get("uname").getAsString());
        for (Integer other : calls.keySet()) {
            if (other != userId) {
                push(other, frame);
            }
        }
    }

    WebSocketListener rtmSocket() {
        return new WebSocketListener() {
            String uid;

            @Override
            public void onMessage(WebSocket socket, String text) {
                JsonObject in = JsonParser.parseString(text).getAsJsonObject();
                String op = in.get("op").getAsString();
                JsonObject out = new JsonObject();
                out.addProperty("op", op.equals("query") ? "online" : op.equals("login") ? "login" : "ack");
                out.add("seq", in.get("seq"));
                if (op.equals("login")) {
                    uid = in.get("uid").getAsString();
                    rtm.put(uid, socket);
                    out.addProperty("code", 0);
                    socket.send(out.toString());
                    List<JsonObject> kept = offline.remove(uid);
                    if (kept != null) {
                        for (JsonObject message : kept) {
                            socket.send(message.toString());
                        }
                    }
                    return;
                }
                if (uid == null) {
                    out.addProperty("code", 1);
                    out.addProperty("msg", "not logged in");
                } else if (op.equals("send")) {
                    JsonObject message = new JsonObject();
                    message.addProperty("op", "msg");
                    message.addProperty("from", uid);
                    message.add("text", in.get("text"));
                    String to = in.get("to").getAsString();
                    WebSocket peer = rtm.get(to);
                    if (peer != null && peer.send(message.toString())) {
                        out.addProperty("code", 0);
                    } else if (in.has("offline") && in.get("offline").getAsBoolean()) {
                        offline.computeIfAbsent(to, k -> new ArrayList<>()).add(message);
                        out.addProperty("code", 4);
                        out.addProperty("msg", "peer offline, message kept");
                    } else {
                        out.addProperty("code", 3);
                        out.addProperty("msg", "peer offline");
                    }
                } else if (op.equals("query")) {
                    JsonObject status = new JsonObject();
                    for (JsonElement peer : in.getAsJsonArray("peers")) {
                        status.addProperty(peer.getAsString(), rtm.containsKey(peer.getAsString()));
                    }
                    out.addProperty("code", 0);
                    out.add("status", status);
                }
                socket.send(out.toString());
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                if (uid != null) {
                    rtm.remove(uid, socket);
                }
                socket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                if (uid != null) {
                    rtm.remove(uid, socket);
                }
            }
        };
    }
}
