// Part of the backend replacement: moments (publish, feed, details, paid unlock), uploads for
// them, comments, replies and likes on moments, comments and feed media.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend.ApiError;

final class MomentRoutes {

    static void register(Backend b) {
        Store s = b.store;
        b.route("comment/page/moments/{type}", r -> {
            int me = r.num("optId", 0);
            int type = r.pathInt("type");
            int owner = Store.num(r.filters().get("uid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : s.table("moment")) {
                int uid = m.get("uid").getAsInt();
                if (type == 2 && uid != owner || type == 3 && uid != me) {
                    continue;
                }
                JsonObject author = s.users.get(uid);
                if (author != null && !AnchorRoutes.blocked(s, me, author)) {
                    rows.add(view(s, m, me));
                }
            }
            return Store.page(rows, r);
        });
        b.route("comment/find/moments", r -> {
            JsonObject m = AnchorRoutes.byId(s.table("moment"), r.num("optId", 0));
            if (m == null) {
                throw new ApiError(500, "This moment was deleted");
            }
            JsonObject v = view(s, m, r.userId());
            v.add("commentDTOS", Backend.GSON.toJsonTree(comments(s, m.get("id").getAsInt(), r.userId())));
            return v;
        });
        b.route("comment/save/moments", r -> {
            JsonObject u = r.user();
            JsonObject m = new JsonObject();
            m.addProperty("id", s.nextId());
            m.add("uid", u.get("id"));
            m.addProperty("content", r.str("content"));
            JsonArray imgs = new JsonArray();
            JsonElement given = r.body.get("imgs");
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    JsonObject img = new JsonObject();
                    img.add("imgUrl", e.getAsJsonObject().get("imgUrl"));
                    imgs.add(img);
                }
            }
            m.add("imgs", imgs);
            m.addProperty("ulock", r.num("ulock", 1));
            m.addProperty("price", r.num("price", 0));
            m.addProperty("address", r.str("address"));
            m.addProperty("createTime", Store.now());
            s.table("moment").add(0, m);
            return true;
        });
        b.route("img/upload/dynamic", r -> {
            JsonArray urls = new JsonArray();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                urls.add(s.file(s.nextId() + "-" + f.getKey(), f.getValue()));
            }
            return urls;
        });
        b.route("order/buy/album/{id}", r -> {
            JsonObject u = r.user();
            JsonObject m = AnchorRoutes.byId(s.table("moment"), r.pathInt("id"));
            int price = m.get("price").getAsInt();
            PayRoutes.spend(b, u, price, "Purchase an Photo album");
            PayRoutes.earn(b, s.user(m.get("uid").getAsInt()), price, "Album revenue from " + u.get("uname").getAsString());
            JsonObject paid = AnchorRoutes.record(s, u.get("id").getAsInt(), m.get("id").getAsInt());
            s.table("paid").add(paid);
            return PayRoutes.balance(u);
        });
        b.route("comment/update/like", r -> {
            int me = r.userId();
            int type = r.num("type", 0);
            if (r.str("id") != null && r.str("uid") == null) {
                int id = r.num("id", 0);
                int target = r.num("targetId", 0);
                for (JsonObject like : s.table("like")) {
                    int t = like.get("targetId").getAsInt();
                    if (like.get("id").getAsInt() == id || like.get("uid").getAsInt() == me
                            && like.get("type").getAsInt() == type && (t == target || t == id)) {
                        s.table("like").remove(like);
                        return like;
                    }
                }
                return new JsonObject();
            }
            int target = r.num("targetId", 0);
            JsonObject existing = likeOf(s, me, type, target);
            if (existing != null) {
                return existing;
            }
            JsonObject like = AnchorRoutes.record(s, me, target);
            like.addProperty("buyId", r.num("buyId", 0));
            like.addProperty("type", type);
            like.addProperty("status", 1);
            like.add("user", AnchorRoutes.brief(s.user(me)));
            s.table("like").add(0, like);
            return like;
        });
        b.route("comment/save", r -> {
            JsonObject u = s.user(r.num("uid", 0));
            if (r.str("grade") != null && r.str("type") == null) {
                JsonObject e = AnchorRoutes.record(s, u.get("id").getAsInt(), r.num("targetId", 0));
                e.addProperty("content", r.str("content"));
                e.addProperty("grade", Double.parseDouble(r.str("grade")) / 2); // sent doubled; kept as the rating bar's stars
                s.table("evaluation").add(0, e);
                JsonObject order = AnchorRoutes.byId(s.table("order"), r.num("targetId", 0));
                if (order != null) {
                    order.addProperty("evaluate", 2);
                }
                return true;
            }
            JsonObject c = AnchorRoutes.record(s, u.get("id").getAsInt(), r.num("targetId", 0));
            c.addProperty("type", r.num("type", 3));
            c.addProperty("content", r.str("content"));
            s.table("comment").add(0, c);
            return true;
        });
        b.route("comment/reply/save", r -> {
            JsonObject u = s.user(r.num("uid", 0));
            JsonObject reply = AnchorRoutes.record(s, u.get("id").getAsInt(), r.num("targetId", 0));
            reply.addProperty("type", 5);
            reply.addProperty("replyId", r.num("replyId", 0));
            reply.addProperty("content", r.str("content"));
            s.table("reply").add(reply);
            return true;
        });
        b.route("comment/decorate/comments/{userId}", r -> comments(s, r.num("optId", 0), r.pathInt("userId")));
        b.route("comment/decorate/gifts", r -> {
            int id = r.num("optId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : s.table("giftRecord")) {
                if (g.get("momentId").getAsInt() == id) {
                    JsonObject row = g.deepCopy();
                    row.add("user", AnchorRoutes.brief(s.user(g.get("uid").getAsInt())));
                    rows.add(row);
                }
            }
            return rows;
        });
        b.route("comment/decorate/like", r -> {
            int id = r.num("optId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject like : s.table("like")) {
                if (like.get("type").getAsInt() == 1 && like.get("targetId").getAsInt() == id) {
                    rows.add(like);
                }
            }
            return rows;
        });
        b.route("comment/find/comment", r -> {
            int me = r.userId();
            int id = Store.num(r.filters().get("id"));
            JsonObject c = AnchorRoutes.byId(s.table("comment"), id);
            if (c == null) {
                throw new ApiError(500, "This comment was deleted");
            }
            JsonObject v = commentView(s, c, me, 2);
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject reply : s.table("reply")) {
                if (reply.get("targetId").getAsInt() == id) {
                    replies.add(commentView(s, reply, me, 3));
                }
            }
            v.add("replies", Backend.GSON.toJsonTree(replies));
            return v;
        });
        b.route("comment/page/video/list", r -> {
            int me = r.num("optId", 0);
            int fileId = Store.num(r.filters().get("targetId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.table("comment")) {
                if (c.get("type").getAsInt() == 4 && c.get("targetId").getAsInt() == fileId) {
                    rows.add(commentView(s, c, me, 2));
                }
            }
            for (JsonObject row : rows) {
                row.addProperty("totalNum", rows.size());
            }
            return Store.page(rows, r);
        });
    }

    static JsonObject likeOf(Store s, int uid, int type, int targetId) {
        for (JsonObject like : s.table("like")) {
            if (like.get("uid").getAsInt() == uid && like.get("type").getAsInt() == type
                    && like.get("targetId").getAsInt() == targetId) {
                return like;
            }
        }
        return null;
    }

    /** A moment as a viewer sees it: its author, counts, the viewer's like and whether they paid. */
    private static JsonObject view(Store s, JsonObject m, int viewer) {
        JsonObject v = m.deepCopy();
        JsonObject author = s.user(m.get("uid").getAsInt());
        int id = m.get("id").getAsInt();
        v.add("uname", author.get("uname"));
        v.add("uimg", author.get("uimg"));
        v.add("sex", author.get("usex"));
        v.add("birthday", author.get("ubirthday"));
        v.addProperty("likeNum", AnchorRoutes.count(s, "like", 1, id));
        v.addProperty("commentNum", AnchorRoutes.count(s, "comment", 3, id));
        v.addProperty("giftsNum", AnchorRoutes.gifts(s, "momentId", id));
        v.add("like", likeOf(s, viewer, 1, id));
        boolean paid = m.get("uid").getAsInt() == viewer;
        for (JsonObject p : s.table("paid")) {
            paid |= p.get("uid").getAsInt() == viewer && p.get("targetId").getAsInt() == id;
        }
        v.addProperty("isPay", paid ? 1 : 0);
        return v;
    }

    private static List<JsonObject> comments(Store s, int momentId, int viewer) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.table("comment")) {
            if (c.get("type").getAsInt() == 3 && c.get("targetId").getAsInt() == momentId) {
                rows.add(commentView(s, c, viewer, 2));
            }
        }
        return rows;
    }

    private static JsonObject commentView(Store s, JsonObject c, int viewer, int likeType) {
        JsonObject v = c.deepCopy();
        JsonObject author = s.user(c.get("uid").getAsInt());
        v.add("uname", author.get("uname"));
        v.add("uimg", author.get("uimg"));
        int id = c.get("id").getAsInt();
        v.addProperty("likeNum", AnchorRoutes.count(s, "like", likeType, id));
        v.add("like", likeOf(s, viewer, likeType, id));
        return v;
    }
}
