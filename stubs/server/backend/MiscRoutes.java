// Part of the backend replacement: report and feedback reasons, reports and feedback with their
// photos, the avatar and photo wall, the anchor application and the anchor's call prices.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MiscRoutes {
    private static final String[] WALL = {"key_imagemain", "key_imagefirst", "key_imagetwo", "key_imagethree",
            "key_imagefour", "key_imagefive"};

    static void register(Backend b) {
        Store s = b.store;
        b.route("inform/value/page", r -> {
            JsonElement in = r.body.has("condition") ? r.body.getAsJsonObject("condition").get("inValue") : null;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject reason : s.table("reason")) {
                boolean wanted = in == null || !in.isJsonArray();
                if (!wanted) {
                    for (JsonElement t : in.getAsJsonArray()) {
                        wanted |= t.getAsInt() == reason.get("type").getAsInt();
                    }
                }
                if (wanted) {
                    rows.add(reason);
                }
            }
            return Store.page(rows, r);
        });
        b.route("inform/save/suggest", r -> {
            JsonObject inform = new JsonObject();
            inform.addProperty("id", s.nextId());
            for (Map.Entry<String, String> f : r.fields.entrySet()) {
                inform.addProperty(f.getKey(), f.getValue());
            }
            JsonArray photos = new JsonArray();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                photos.add(s.file(s.nextId() + "-" + f.getKey(), f.getValue()));
            }
            inform.add("photos", photos);
            s.table(r.fields.containsKey("targetId") || r.fields.containsKey("informTwoId") ? "report" : "feedback").add(inform);
            return true;
        });
        b.route("img/update/avatar", r -> {
            JsonObject u = r.user();
            String first = null;
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String part = f.getKey().contains("/") ? f.getKey().substring(0, f.getKey().indexOf('/')) : f.getKey();
                String url = s.file(s.nextId() + "-" + f.getKey(), f.getValue());
                first = first == null ? url : first;
                int slot = java.util.Arrays.asList(WALL).indexOf(part) + 1;
                if (slot == 0) {
                    u.addProperty("uimg", url);
                    continue;
                }
                JsonArray wall = u.getAsJsonArray("imgList");
                JsonObject img = null;
                for (JsonElement e : wall) {
                    if (e.getAsJsonObject().get("imgOrder").getAsInt() == slot) {
                        img = e.getAsJsonObject();
                    }
                }
                if (img == null) {
                    img = new JsonObject();
                    img.addProperty("id", s.nextId());
                    img.addProperty("imgOrder", slot);
                    wall.add(img);
                }
                img.addProperty("imgUrl", url);
            }
            if (first == null) {
                throw new Backend.ApiError(500, "No picture was sent");
            }
            return first;
        });
        b.route("img/del", r -> {
            JsonArray wall = r.user().getAsJsonArray("imgList");
            for (JsonElement id : r.array) {
                for (int i = wall.size() - 1; i >= 0; i--) {
                    if (wall.get(i).getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                        wall.remove(i);
                    }
                }
            }
            return true;
        });
        b.route("anchor/save/file", r -> {
            JsonObject app = application(s, r.num("userId", 0));
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String name = f.getKey().toLowerCase();
                String key = name.contains("video") || name.endsWith(".mp4") ? "videoUrl"
                        : name.contains("voice") || name.contains("audio") || name.endsWith(".wav") || name.endsWith(".mp3")
                        ? "voiceUrl" : "imgUrl";
                String url = s.file(s.nextId() + "-" + f.getKey(), f.getValue());
                String had = app.get(key).isJsonNull() ? "" : app.get(key).getAsString();
                app.addProperty(key, had.isEmpty() ? url : had + "," + url);
            }
            return true;
        });
        b.route("anchor/save", r -> {
            JsonObject app = application(s, r.num("uid", 0));
            app.addProperty("result", 0);
            s.user(r.num("uid", 0)).addProperty("realNameAuth", 2);
            return true;
        });
        b.route("anchor/page", r -> {
            int uid = Store.num(r.filters().get("uid"));
            return Store.page(AnchorRoutes.mine(s, "application", uid == 0 ? r.userId() : uid, "uid"), r);
        });
        b.route("anchor/charge/page", r -> {
            JsonObject u = r.user();
            if (!u.has("charges")) {
                JsonArray charges = new JsonArray();
                charges.add(s.charge(1, 60));
                charges.add(s.charge(2, 30));
                u.add("charges", charges);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement c : u.getAsJsonArray("charges")) {
                rows.add(c.getAsJsonObject());
            }
            return Store.page(rows, r);
        });
        b.route("anchor/charge/update", r -> {
            JsonObject u = r.user();
            for (JsonElement change : r.array) {
                for (JsonElement c : u.getAsJsonArray("charges")) {
                    if (c.getAsJsonObject().get("id").getAsInt() == change.getAsJsonObject().get("id").getAsInt()) {
                        c.getAsJsonObject().addProperty("money", Store.num(change.getAsJsonObject().get("money")));
                    }
                }
            }
            return true;
        });
    }

    private static JsonObject application(Store s, int uid) {
        for (JsonObject app : s.table("application")) {
            if (app.get("uid").getAsInt() == uid) {
                return app;
            }
        }
        JsonObject app = AnchorRoutes.record(s, uid, uid);
        app.add("imgUrl", null);
        app.add("videoUrl", null);
        app.add("voiceUrl", null);
        s.table("application").add(app);
        return app;
    }
}
