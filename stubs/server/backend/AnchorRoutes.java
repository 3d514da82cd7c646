// Part of the backend replacement: anchors and their feeds, anchor details, search, browse
// history, follows and blocks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AnchorRoutes {

    static void register(Backend b) {
        Store s = b.store;
        b.route("user/page/anchor", r -> Store.page(anchors(s, r.num("optId", 0), false), r));
        b.route("user/page", r -> Store.page(anchors(s, r.num("optId", 0), true), r));
        b.route("user/page/table/anchor/{type}", r -> {
            int me = r.num("optId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : s.table("media")) {
                JsonObject a = s.users.get(m.get("uid").getAsInt());
                if (m.get("type").getAsInt() != r.pathInt("type") || a == null || blocked(s, me, a)) {
                    continue;
                }
                JsonObject row = brief(a);
                int fileId = m.get("fileId").getAsInt();
                row.addProperty("fileId", fileId);
                row.add("url", m.get("url"));
                row.add("img", m.get("img"));
                row.addProperty("anchorStatus", a.get("status").getAsInt());
                row.addProperty("likeNum", count(s, "like", 4, fileId));
                row.addProperty("commentNum", count(s, "comment", 4, fileId));
                row.addProperty("giftsNum", gifts(s, "fileId", fileId));
                row.add("like", MomentRoutes.likeOf(s, me, 4, fileId));
                row.add("follow", follow(s, me, a.get("id").getAsInt()));
                row.add("charges", a.get("charges"));
                rows.add(row);
            }
            return Store.page(rows, r);
        });
        b.route("user/find/anchor/{anchorId}/{type}", r -> {
            JsonObject a = s.user(r.pathInt("anchorId"));
            int me = r.userId();
            List<JsonObject> history = s.table("browse");
            history.removeIf(h -> h.get("uid").getAsInt() == me && h.get("targetId").getAsInt() == a.get("id").getAsInt());
            JsonObject visit = record(s, me, a.get("id").getAsInt());
            history.add(0, visit);
            return card(s, a, me);
        });
        b.route("user/search", r -> {
            String text = r.str("uname") == null ? "" : r.str("uname").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonObject a : anchors(s, 0, false)) {
                if (a.get("uname").getAsString().toLowerCase().contains(text)) {
                    found.add(a);
                }
            }
            return found;
        });
        b.route("browse/page/user", r -> Store.page(withOther(s, mine(s, "browse", r.userId(), "uid"), "targetId"), r));
        b.route("browse/del", r -> deleteIds(s, "browse", r));
        b.route("follow/save", r -> {
            int uid = r.num("uid", 0);
            int target = r.num("targetId", 0);
            if (follow(s, uid, target) == null) {
                s.table("follow").add(0, record(s, uid, target));
                bump(s, uid, "followNum", 1);
                bump(s, target, "followUserNum", 1);
            }
            return true;
        });
        b.route("follow/cancel", r -> unfollow(s, r.num("uid", 0), r.num("targetId", 0)));
        b.route("follow/del", r -> {
            int me = r.userId();
            for (JsonElement e : r.array) {
                int id = e.getAsInt();
                JsonObject rec = byId(s.table("follow"), id);
                if (rec != null) {
                    unfollow(s, rec.get("uid").getAsInt(), rec.get("targetId").getAsInt());
                } else {
                    unfollow(s, me, id);
                }
            }
            return true;
        });
        b.route("follow/page/{type}", r -> {
            int me = r.userId();
            boolean mineFollows = r.pathInt("type") == 1;
            return Store.page(withOther(s, mine(s, "follow", me, mineFollows ? "uid" : "targetId"), mineFollows ? "targetId" : "uid"), r);
        });
        b.route("block/save", r -> {
            int uid = r.num("uid", 0);
            int target = r.num("targetId", 0);
            if (!blocked(s, uid, s.user(target))) {
                s.table("block").add(0, record(s, uid, target));
            }
            return true;
        });
        b.route("block/del", r -> deleteIds(s, "block", r));
        b.route("block/page", r -> Store.page(withOther(s, mine(s, "block", r.userId(), "uid"), "targetId"), r));
    }

    /** Anchors other than the ones the viewer blocked, newest registrations first when asked. */
    static List<JsonObject> anchors(Store s, int viewer, boolean newest) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            if (u.get("utype").getAsInt() != 1 && !blocked(s, viewer, u)) {
                list.add(card(s, u, viewer));
            }
        }
        if (newest) {
            list.sort((x, y) -> Long.compare(y.get("registerDate").getAsLong(), x.get("registerDate").getAsLong()));
        }
        return list;
    }

    /** The anchor card: the user, its first photo as img {imgUrl}, isFollow, followers and gifts. */
    static JsonObject card(Store s, JsonObject a, int viewer) {
        JsonObject c = a.deepCopy();
        c.remove("token");
        JsonObject img = new JsonObject();
        img.addProperty("imgUrl", CallRoutes.firstPhoto(a));
        c.add("img", img);
        int id = a.get("id").getAsInt();
        c.addProperty("isFollow", follow(s, viewer, id) == null ? 0 : 1);
        c.addProperty("followNum", a.get("followUserNum").getAsInt());
        JsonArray gifts = new JsonArray();
        for (JsonObject g : s.table("giftRecord")) {
            if (g.get("targetId").getAsInt() == id) {
                JsonObject gift = new JsonObject();
                gift.addProperty("status", 1);
                gift.add("url", g.get("url"));
                gifts.add(gift);
            }
        }
        c.add("giftsCount", gifts);
        if (!c.has("charges")) {
            c.add("charges", new JsonArray());
        }
        return c;
    }

    static JsonObject brief(JsonObject u) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"id", "uimg", "uname", "ulabel", "uaddress", "ubirthday", "usex", "loginStatus"}) {
            b.add(k, u.get(k));
        }
        return b;
    }

    static boolean blocked(Store s, int viewer, JsonObject target) {
        for (JsonObject blk : s.table("block")) {
            if (blk.get("uid").getAsInt() == viewer && blk.get("targetId").getAsInt() == target.get("id").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    static JsonObject follow(Store s, int uid, int target) {
        for (JsonObject f : s.table("follow")) {
            if (f.get("uid").getAsInt() == uid && f.get("targetId").getAsInt() == target) {
                return f;
            }
        }
        return null;
    }

    private static boolean unfollow(Store s, int uid, int target) {
        JsonObject f = follow(s, uid, target);
        if (f != null) {
            s.table("follow").remove(f);
            bump(s, uid, "followNum", -1);
            bump(s, target, "followUserNum", -1);
        }
        return true;
    }

    static void bump(Store s, int userId, String key, int by) {
        JsonObject u = s.users.get(userId);
        if (u != null) {
            u.addProperty(key, Math.max(0, u.get(key).getAsInt() + by));
        }
    }

    static JsonObject record(Store s, int uid, int target) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", s.nextId());
        rec.addProperty("uid", uid);
        rec.addProperty("targetId", target);
        rec.addProperty("createTime", Store.now());
        rec.addProperty("updateTime", Store.now());
        return rec;
    }

    static List<JsonObject> mine(Store s, String table, int me, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : s.table(table)) {
            if (rec.get(key).getAsInt() == me) {
                rows.add(rec);
            }
        }
        return rows;
    }

    /** Records with the other party embedded as user, and its online state. */
    private static List<JsonObject> withOther(Store s, List<JsonObject> rows, String otherKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : rows) {
            JsonObject other = s.users.get(rec.get(otherKey).getAsInt());
            if (other != null) {
                JsonObject row = rec.deepCopy();
                row.add("user", brief(other));
                row.add("loginStatus", other.get("loginStatus"));
                out.add(row);
            }
        }
        return out;
    }

    static JsonObject byId(List<JsonObject> table, int id) {
        for (JsonObject rec : table) {
            if (rec.get("id").getAsInt() == id) {
                return rec;
            }
        }
        return null;
    }

    private static boolean deleteIds(Store s, String table, Backend.Req r) {
        int me = r.userId();
        for (JsonElement e : r.array) {
            JsonObject rec = byId(s.table(table), e.getAsInt());
            if (rec != null && rec.get("uid").getAsInt() == me) {
                s.table(table).remove(rec);
            }
        }
        return true;
    }

    /** The gifts sent to a moment ("momentId") or to a feed's file ("fileId"). */
    static int gifts(Store s, String key, int id) {
        int n = 0;
        for (JsonObject g : s.table("giftRecord")) {
            n += g.get(key).getAsInt() == id ? 1 : 0;
        }
        return n;
    }

    static int count(Store s, String table, int type, int targetId) {
        int n = 0;
        for (JsonObject rec : s.table(table)) {
            if (rec.get("type").getAsInt() == type && rec.get("targetId").getAsInt() == targetId) {
                n++;
            }
        }
        return n;
    }
}
