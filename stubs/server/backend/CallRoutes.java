// Part of the backend replacement: call signalling. Call setup gives both sides one channel and
// token and rings the callee over its CallService socket (strType6 then strType1); call-view
// events are relayed to the other party (strType2); statuses go busy (3) and idle (2).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class CallRoutes {

    static void register(Backend b) {
        Store s = b.store;
        b.route("agora/baseinfo/{anchorId}/{userId}/{type}/{atype}", r -> {
            JsonObject info = new JsonObject();
            int anchorId = r.pathInt("anchorId");
            int userId = r.pathInt("userId");
            if (anchorId == 0) {
                info.addProperty("token", "rtm-" + userId);
                info.addProperty("channelName", "");
                return info;
            }
            String channel = "call_" + userId + "_" + anchorId + "_" + Store.now();
            info.addProperty("token", "");
            info.addProperty("channelName", channel);
            JsonObject caller = s.user(userId);
            JsonObject callee = s.user(anchorId);
            JsonObject anchor = callee.get("utype").getAsInt() == 1 ? caller : callee; // the anchor's price, whoever calls
            JsonObject charges = new JsonObject();
            charges.addProperty("strType", "strType6");
            charges.add("video", price(anchor, 1));
            charges.add("voice", price(anchor, 2));
            b.hub.push(anchorId, charges);
            JsonObject ring = new JsonObject();
            ring.addProperty("strType", "strType1");
            ring.addProperty("tokenType", r.pathInt("type"));
            ring.addProperty("aType", r.pathInt("atype"));
            ring.addProperty("anchorId", anchorId);
            ring.addProperty("userId", userId);
            ring.addProperty("token", "");
            ring.addProperty("channelName", channel);
            ring.addProperty("img", firstPhoto(caller));
            JsonObject user = new JsonObject();
            user.add("uImg", caller.get("uimg"));
            user.add("uName", caller.get("uname"));
            user.add("uimg", caller.get("uimg"));
            user.add("uname", caller.get("uname"));
            ring.add("user", user);
            b.hub.push(anchorId, ring);
            return info;
        });
        b.route("agora/check/channel/{calledPartyId}/{callerId}", r -> {
            JsonObject called = s.user(r.pathInt("calledPartyId"));
            JsonObject authority = new JsonObject();
            authority.addProperty("type", called.get("utype").getAsInt() == 1 ? 2 : 3);
            if (AnchorRoutes.blocked(s, called.get("id").getAsInt(), s.user(r.pathInt("callerId")))) {
                authority.addProperty("type", 1); // the called party has blocked the caller: no call
            }
            authority.addProperty("status", called.get("status").getAsInt());
            return authority;
        });
        b.route("anchor/status/{anchorId}", r -> {
            JsonObject a = s.user(r.pathInt("anchorId"));
            JsonObject status = new JsonObject();
            status.addProperty("status", b.hub.online(a.get("id").getAsInt()) || a.get("utype").getAsInt() != 1
                    ? a.get("status").getAsInt() : 1);
            status.addProperty("type", a.get("utype").getAsInt());
            return status;
        });
        b.route("anchor/update/status/{anchorId}/{loginStatus}", r -> {
            JsonObject a = s.user(r.pathInt("anchorId"));
            a.addProperty("loginStatus", r.pathInt("loginStatus"));
            a.addProperty("status", r.pathInt("loginStatus"));
            JsonObject status = new JsonObject();
            status.addProperty("status", r.pathInt("loginStatus"));
            return status;
        });
        b.route("anchor/update/status/{anchorId}/{userId}/{loginStatus}", r -> {
            int state = r.pathInt("loginStatus");
            s.user(r.pathInt("anchorId")).addProperty("status", state);
            s.user(r.pathInt("userId")).addProperty("status", state);
            JsonObject status = new JsonObject();
            status.addProperty("status", state);
            return status;
        });
        b.route("agora/status/view/{type}/{anchorId}/{userId}", r -> {
            int anchorId = r.pathInt("anchorId");
            int userId = r.pathInt("userId");
            int me = r.userId();
            JsonObject view = new JsonObject();
            view.addProperty("strType", "strType2");
            view.addProperty("viewType", r.pathInt("type"));
            b.hub.push(me == anchorId ? userId : anchorId, view);
            if (r.pathInt("type") != 3) {
                s.user(anchorId).addProperty("status", 2);
                s.user(userId).addProperty("status", 2);
            }
            return view;
        });
        b.route("user/random/anchor", r -> {
            List<JsonObject> anchors = new ArrayList<>();
            for (JsonObject u : s.users.values()) {
                if (u.get("utype").getAsInt() != 1 && u.get("loginStatus").getAsInt() == 2) {
                    anchors.add(u);
                }
            }
            Collections.shuffle(anchors);
            return anchors.subList(0, Math.min(3, anchors.size()));
        });
    }

    static JsonObject price(JsonObject anchor, int chargeType) {
        JsonObject money = new JsonObject();
        money.addProperty("money", 0);
        if (anchor.has("charges")) {
            for (JsonElement c : anchor.getAsJsonArray("charges")) {
                if (c.getAsJsonObject().get("chargeType").getAsInt() == chargeType) {
                    money.add("money", c.getAsJsonObject().get("money"));
                }
            }
        }
        return money;
    }

    static String firstPhoto(JsonObject u) {
        JsonArray imgs = u.getAsJsonArray("imgList");
        return imgs == null || imgs.size() == 0 ? "" : imgs.get(0).getAsJsonObject().get("imgUrl").getAsString();
    }
}
