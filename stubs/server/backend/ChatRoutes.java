// Part of the backend replacement: stored chat messages (pushed live as strType3), the
// conversation list, unread counts and conversation deletion.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatRoutes {

    static void register(Backend b) {
        Store s = b.store;
        b.route("agora/create/message", r -> {
            int from = r.num("sendId", 0);
            int to = r.num("receiveId", 0);
            JsonObject sender = s.user(from);
            JsonObject m = new JsonObject();
            m.addProperty("id", s.nextId());
            m.addProperty("src", from);
            m.addProperty("dst", to);
            m.addProperty("payload", r.str("msg"));
            m.addProperty("ms", r.str("time") == null ? Store.now() : Long.parseLong(r.str("time")));
            m.addProperty("read", false);
            s.table("message").add(0, m);
            AnchorRoutes.bump(s, to, "unreadNums", 1);
            JsonObject push = new JsonObject();
            push.addProperty("strType", "strType3");
            push.addProperty("sendId", from);
            push.add("sendimg", sender.get("uimg"));
            push.add("sendName", sender.get("uname"));
            push.add("time", m.get("ms"));
            push.add("msg", m.get("payload"));
            b.hub.push(to, push);
            return true;
        });
        b.route("msg/page", r -> {
            int me = r.userId();
            int peer = Store.num(r.filters().get("dst"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : s.table("message")) {
                int src = m.get("src").getAsInt();
                int dst = m.get("dst").getAsInt();
                if (src == me && dst == peer || src == peer && dst == me) {
                    if (dst == me && !m.get("read").getAsBoolean()) {
                        m.addProperty("read", true);
                        AnchorRoutes.bump(s, me, "unreadNums", -1);
                    }
                    rows.add(m);
                }
            }
            return Store.page(rows, r);
        });
        b.route("msg/page/chat/list", r -> Store.page(conversations(s, r.userId()), r));
        b.route("msg/delete", r -> {
            int me = r.userId();
            for (JsonElement e : r.array) {
                int peer = Store.num(e.getAsJsonObject().get("dst"));
                s.table("message").removeIf(m -> m.get("src").getAsInt() == me && m.get("dst").getAsInt() == peer
                        || m.get("src").getAsInt() == peer && m.get("dst").getAsInt() == me);
            }
            return true;
        });
        b.route("comment/find/unread", r -> {
            int me = r.userId();
            int notices = 0;
            JsonObject latestNotice = null;
            for (JsonObject n : s.table("notice")) {
                if (n.get("uid").getAsInt() == me) {
                    notices++;
                    latestNotice = latestNotice == null ? n : latestNotice;
                }
            }
            int gold = AnchorRoutes.mine(s, "gold", me, "uid").size();
            int comments = 0;
            JsonObject latestComment = null;
            for (JsonObject c : s.table("comment")) {
                JsonObject target = AnchorRoutes.byId(s.table("moment"), c.get("targetId").getAsInt());
                if (c.get("type").getAsInt() == 3 && target != null && target.get("uid").getAsInt() == me) {
                    comments++;
                    latestComment = latestComment == null ? c : latestComment;
                }
            }
            JsonArray unread = new JsonArray();
            unread.add(notices);
            unread.add(gold);
            unread.add(comments);
            JsonObject result = new JsonObject();
            result.add("unreadNum", unread);
            result.add("info", latestNotice);
            result.add("comment", latestComment);
            return result;
        });
    }

    /** One row per partner of the user, newest first, with the last text and the unread count. */
    static List<JsonObject> conversations(Store s, int me) {
        Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject m : s.table("message")) {
            int src = m.get("src").getAsInt();
            int dst = m.get("dst").getAsInt();
            if (src != me && dst != me) {
                continue;
            }
            int peer = src == me ? dst : src;
            JsonObject row = rows.get(peer);
            if (row == null) {
                JsonObject other = s.users.get(peer);
                row = new JsonObject();
                row.addProperty("id", m.get("id").getAsInt());
                row.addProperty("dst", peer);
                row.add("username", other == null ? null : other.get("uname"));
                row.add("userImg", other == null ? null : other.get("uimg"));
                row.add("payload", m.get("payload"));
                row.add("ms", m.get("ms"));
                row.addProperty("unreadNums", 0);
                rows.put(peer, row);
            }
            if (dst == me && !m.get("read").getAsBoolean()) {
                row.addProperty("unreadNums", row.get("unreadNums").getAsInt() + 1);
            }
        }
        return new ArrayList<>(rows.values());
    }
}
