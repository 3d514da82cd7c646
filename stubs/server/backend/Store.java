// Part of the backend replacement: the data, in memory, with seed data so every list shows
// something: one ordinary user (user@example.com / 123456, the password kept as the app sends it:
// an MD5 hex digest), four anchors with prices, photos and media, gifts, VIP plans, reasons, pay
// ways, notices and a few moments. Records are JSON objects in the shapes the app reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class Store {
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    public final Map<Integer, String> passwords = new ConcurrentHashMap<>();
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** Verification codes issued by user/send/code, by the sendTo they went to. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Named tables of records (follow, block, browse, media, like, message, moment, comment, ...). */
    public final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    /** The answer of user/rec/pay/checked, Huawei's purchase check (whose signature key isn't here); a test may set false. */
    public boolean payChecked;
    private int ids;
    String files0;

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public int nextId() {
        return ++ids;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonObject user(int id) {
        JsonObject u = users.get(id);
        if (u == null) {
            throw new Backend.ApiError(500, "no such user: " + id);
        }
        return u;
    }

    /** Finds a user by account: e-mail, phone or the sendTo it registered with. */
    public JsonObject account(String sendTo) {
        for (JsonObject u : users.values()) {
            for (String key : new String[]{"umail", "uph", "sendTo"}) {
                if (u.has(key) && !u.get(key).isJsonNull() && u.get(key).getAsString().equals(sendTo)) {
                    return u;
                }
            }
        }
        return null;
    }

    public String issueToken(int userId) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** A paged reply: { records, total, size, current, pages }, never null. */
    public static JsonObject page(List<JsonObject> all, Backend.Req req) {
        int page = Math.max(1, req.num("page", 1));
        int size = Math.max(1, req.num("pageSize", 10));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", all.size());
        p.addProperty("size", size);
        p.addProperty("current", page);
        p.addProperty("pages", (all.size() + size - 1) / size);
        return p;
    }

    public JsonObject newUser(String name, int utype, int usex) {
        int id = nextId();
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("uname", name);
        u.addProperty("uimg", picture(name + "-avatar", id * 40 % 255, 120, 200));
        u.addProperty("ulabel", "Hello, I am " + name);
        u.addProperty("usex", usex);
        u.addProperty("utype", utype);
        u.addProperty("ubirthday", 631152000000L);
        u.addProperty("uaddress", "Springfield");
        u.addProperty("profession", "Designer");
        u.addProperty("uph", "");
        u.add("umail", null);
        u.addProperty("outward", "{\"bust\":\"86\",\"Waist\":\"62\",\"Hips\":\"88\",\"height\":\"168\",\"bodyWeight\":\"50\"}");
        u.addProperty("pushOff", "{\"1\":1,\"2\":1,\"3\":1,\"4\":1,\"5\":1,\"6\":1}");
        u.add("bankCard", null);
        u.addProperty("balance", 0);
        u.addProperty("recBalance", 0);
        u.addProperty("signIn", false);
        u.addProperty("vip", false);
        u.addProperty("unreadNums", 0);
        u.addProperty("msgAppId", "local-rtm");
        u.addProperty("videoAppId", "local-rtc");
        u.addProperty("loginCode", "");
        u.addProperty("realNameAuth", 0);
        u.add("imgList", new JsonArray());
        u.addProperty("followNum", 0);
        u.addProperty("followUserNum", 0);
        u.addProperty("inviteCode", "INV" + (1000 + id));
        u.addProperty("inviteGolds", 0);
        u.addProperty("nums", 0);
        u.addProperty("loginStatus", 2);
        u.addProperty("status", 2);
        u.addProperty("grade", utype == 1 ? 0 : 3);
        u.addProperty("registerDate", now());
        u.addProperty("loginTime", now());
        users.put(id, u);
        return u;
    }

    /** Clears everything and lays the seed data again. */
    synchronized void seed(String filesBase) {
        files0 = filesBase;
        users.clear();
        passwords.clear();
        tokens.clear();
        codes.clear();
        tables.clear();
        ids = 0;
        payChecked = true;
        JsonObject tom = newUser("Tom", 1, 1);
        tom.addProperty("umail", "user@example.com");
        tom.addProperty("balance", 1000);
        passwords.put(tom.get("id").getAsInt(), md5("123456"));
        String[] names = {"Alice", "Bella", "Chloe", "Daisy"};
        JsonObject[] anchors = new JsonObject[names.length];
        for (int i = 0; i < names.length; i++) {
            anchors[i] = newUser(names[i], 2, 0); // ids 2..5, before any other record takes an id
        }
        for (int i = 0; i < names.length; i++) {
            JsonObject a = anchors[i];
            int id = a.get("id").getAsInt();
            a.addProperty("umail", names[i].toLowerCase() + "@example.com");
            passwords.put(id, md5("123456"));
            JsonArray imgs = new JsonArray();
            for (int k = 1; k <= 3; k++) {
                JsonObject img = new JsonObject();
                img.addProperty("id", nextId());
                img.addProperty("imgUrl", picture(names[i] + "-photo" + k, 200, 60 * k, 90 + i * 40));
                img.addProperty("imgOrder", k);
                imgs.add(img);
            }
            a.add("imgList", imgs);
            JsonArray charges = new JsonArray();
            charges.add(charge(1, 60));
            charges.add(charge(2, 30));
            a.add("charges", charges);
            for (int type = 1; type <= 2; type++) {
                JsonObject media = new JsonObject();
                media.addProperty("fileId", nextId());
                media.addProperty("uid", id);
                media.addProperty("type", type);
                media.addProperty("url", file(names[i] + (type == 1 ? ".mp4" : ".mp3"), new byte[0]));
                media.addProperty("img", imgs.get(0).getAsJsonObject().get("imgUrl").getAsString());
                media.addProperty("createTime", now());
                table("media").add(media);
            }
            JsonObject moment = new JsonObject();
            moment.addProperty("id", nextId());
            moment.addProperty("uid", id);
            moment.addProperty("content", names[i] + "'s first moment");
            JsonArray momentImgs = new JsonArray();
            JsonObject momentImg = new JsonObject();
            momentImg.add("imgUrl", imgs.get(1).getAsJsonObject().get("imgUrl"));
            momentImgs.add(momentImg);
            moment.add("imgs", momentImgs);
            moment.addProperty("ulock", i == 0 ? 2 : 1);
            moment.addProperty("price", i == 0 ? 50 : 0);
            moment.addProperty("address", "Springfield");
            moment.addProperty("createTime", now() - 3600_000L * (i + 1));
            table("moment").add(moment);
        }
        String[][] gifts = {{"Rose", "10"}, {"Heart", "50"}, {"Car", "500"}, {"Castle", "5000"}};
        for (String[] g : gifts) {
            dictionary("1", g[0], g[1], picture("gift-" + g[0], 240, 80, 120), file("gift-" + g[0] + ".svga", new byte[]{0}));
        }
        dictionary("7", "One month VIP", "oneMonth", "150", "100");
        dictionary("7", "Three months VIP", "threeMonth", "450", "270");
        dictionary("7", "One year VIP", "oneYear", "1800", "1000");
        String[][] reasons = {{"1", "Pornography"}, {"1", "Harassment"}, {"1", "Fraud"}, {"2", "Account problem"},
                {"2", "Payment problem"}, {"3", "Other"}};
        for (String[] r : reasons) {
            JsonObject reason = new JsonObject();
            reason.addProperty("id", nextId());
            reason.addProperty("type", Integer.parseInt(r[0]));
            reason.addProperty("value", r[1]);
            reason.addProperty("targetName", r[1]);
            table("reason").add(reason);
        }
        String[][] payWays = {{"xpay", "2"}, {"gopay", "3"}, {"bankcard", "4"}, {"googlepay", "5"}, {"huaweipay", "6"}};
        for (String[] w : payWays) {
            JsonObject way = new JsonObject();
            way.addProperty("id", nextId());
            way.addProperty("name", w[0]);
            way.addProperty("payName", w[0]);
            way.addProperty("payType", Integer.parseInt(w[1]));
            way.addProperty("img", picture("pay-" + w[0], 30, 150, 90));
            table("payway").add(way);
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("id", nextId());
        notice.addProperty("uid", tom.get("id").getAsInt());
        notice.addProperty("title", "Welcome");
        notice.addProperty("content", "Welcome to Live Video!");
        notice.addProperty("type", 1);
        notice.addProperty("createTime", now());
        notice.addProperty("updateTime", now());
        table("notice").add(notice);
    }

    JsonObject charge(int type, int money) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId());
        c.addProperty("chargeType", type);
        c.addProperty("money", money);
        return c;
    }

    private void dictionary(String type, String name, String key, String first, String value) {
        JsonObject d = new JsonObject();
        d.addProperty("id", nextId());
        d.addProperty("sysType", type);
        d.addProperty("type", type);
        d.addProperty("sysName", name);
        d.addProperty("sysKey", key);
        d.addProperty("sysFirstValue", first);
        d.addProperty("sysValue", value);
        d.addProperty("result", 1);
        table("dictionary").add(d);
    }

    /** Keeps bytes under a name and gives back the URL the replacement serves them at. */
    public String file(String name, byte[] data) {
        String safe = name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(safe, data);
        return files0 + safe;
    }

    /** A plain solid-colour 16x16 PNG, kept as a file; returns its URL. */
    public String picture(String name, int r, int g, int b) {
        return file(name + ".png", png(r, g, b));
    }

    static byte[] png(int r, int g, int b) {
        int w = 16;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            int row = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) r;
                raw[row + 2 + x * 3] = (byte) g;
                raw[row + 3 + x * 3] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[4096];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes();
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    static int num(JsonElement e) {
        return e == null || e.isJsonNull() ? 0 : (int) Double.parseDouble(e.getAsString());
    }
}
