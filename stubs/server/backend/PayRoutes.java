// Part of the backend replacement: gifts, VIP, call orders and their billing, evaluations, the
// gold ledger, recharge orders (the payment providers themselves are outside: a web recharge is
// paid by opening its success page) and withdrawals. Coins move between users here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.Backend.ApiError;

final class PayRoutes {
    /** The recharge tiers: topMoney, gold and the bonus gold (giveGold) that comes with it. */
    private static final int[][] TIERS = {{1, 100, 0}, {5, 550, 50}, {10, 1200, 200}, {50, 6500, 1500}};

    static void register(Backend b) {
        Store s = b.store;
        b.route("sys/dictionary/page", r -> {
            String type = r.filters().has("type") ? r.filters().get("type").getAsString() : "1";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : s.table("dictionary")) {
                if (d.get("sysType").getAsString().equals(type)) {
                    rows.add(d);
                }
            }
            return Store.page(rows, r);
        });
        b.route("user/recharge/vip/{id}", r -> {
            JsonObject u = r.user();
            JsonObject plan = AnchorRoutes.byId(s.table("dictionary"), r.pathInt("id"));
            spend(b, u, Integer.parseInt(plan.get("sysValue").getAsString()), "Open VIP: " + plan.get("sysName").getAsString());
            u.addProperty("vip", true);
            return true;
        });
        b.route("order/gifts/{id}", r -> {
            JsonObject u = r.user();
            JsonObject gift = AnchorRoutes.byId(s.table("dictionary"), r.pathInt("id"));
            int price = Integer.parseInt(gift.get("sysKey").getAsString());
            JsonObject target = s.user(r.num("targetId", 0));
            spend(b, u, price, "Brush gifts: " + gift.get("sysName").getAsString() + " to " + target.get("uname").getAsString());
            earn(b, target, price, "Gift income: " + gift.get("sysName").getAsString() + " from " + u.get("uname").getAsString());
            s.table("gold").get(0).add("url", gift.get("sysFirstValue")); // the two ledger rows just written
            s.table("gold").get(1).add("url", gift.get("sysFirstValue"));
            JsonObject rec = AnchorRoutes.record(s, u.get("id").getAsInt(), target.get("id").getAsInt());
            rec.addProperty("giftId", gift.get("id").getAsInt());
            rec.addProperty("giftGold", price);
            rec.addProperty("status", 1);
            rec.add("url", gift.get("sysFirstValue"));
            rec.addProperty("type", r.num("type", 1));
            rec.addProperty("momentId", "2".equals(r.str("type")) ? r.num("id", 0) : 0);
            rec.addProperty("fileId", r.num("type", 1) >= 4 ? r.num("id", 0) : 0); // sent from a video or voice feed row
            rec.add("user", AnchorRoutes.brief(target));
            s.table("giftRecord").add(0, rec);
            JsonObject push = new JsonObject();
            push.addProperty("strType", "strType4");
            push.addProperty("giftId", gift.get("id").getAsInt());
            push.addProperty("giftNum", 1);
            push.add("targetId", u.get("id"));
            push.add("targetName", u.get("uname"));
            push.add("targetImg", u.get("uimg"));
            push.add("pngUrl", gift.get("sysFirstValue"));
            push.add("svgUrl", gift.get("sysValue"));
            b.hub.push(target.get("id").getAsInt(), push);
            return balance(u);
        });
        b.route("gifts/info/page", r -> {
            int me = r.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : s.table("giftRecord")) {
                if (g.get("uid").getAsInt() == me || g.get("targetId").getAsInt() == me) {
                    JsonObject row = g.deepCopy();
                    row.addProperty("status", g.get("targetId").getAsInt() == me ? 1 : 2); // 1 received by me, 2 sent by me
                    int other = g.get("uid").getAsInt() == me ? g.get("targetId").getAsInt() : g.get("uid").getAsInt();
                    row.add("user", AnchorRoutes.brief(s.user(other)));
                    rows.add(row);
                }
            }
            return Store.page(rows, r);
        });
        b.route("order/save", r -> {
            int[] parties = parties(s, r.num("uid", 0), r.num("targetId", 0));
            JsonObject order = AnchorRoutes.record(s, parties[0], parties[1]);
            order.addProperty("orderNo", "CALL" + order.get("id").getAsInt());
            order.addProperty("type", r.num("type", 3));
            order.addProperty("behaviorType", r.num("behaviorType", 3));
            order.addProperty("goldNum", 0);
            order.add("orderPrice", CallRoutes.price(s.user(parties[1]), r.num("type", 3) == 1 ? 2 : 1).get("money")); // the price a minute
            order.addProperty("result", 0);
            order.addProperty("evaluate", 1);
            order.addProperty("clock", android.os.SystemClock.elapsedRealtime()); // the host's clock, which the call screen's timer runs on
            JsonObject anchor = s.user(parties[1]);
            order.add("anchorName", anchor.get("uname"));
            order.add("headImg", anchor.get("uimg"));
            order.add("label", anchor.get("ulabel"));
            s.table("order").add(0, order);
            JsonObject payer = s.user(parties[0]);
            JsonObject reply = balance(payer);
            reply.add("orderNo", order.get("orderNo"));
            return reply;
        });
        b.route("order/update", r -> {
            JsonObject order = null;
            for (JsonObject o : s.table("order")) {
                if (o.get("orderNo").getAsString().equals(r.str("orderNo"))) {
                    order = o;
                }
            }
            if (order == null) {
                throw new ApiError(500, "No such order");
            }
            // goldNum is the price a minute (the screen's price text)
            return settle(b, order, r.num("goldNum", 0), r.num("type", 0) == 1);
        });
        b.route("order/settle/order/{userId}/{anchorId}/{type}", r -> {
            int[] parties = parties(s, r.pathInt("userId"), r.pathInt("anchorId"));
            int uid = parties[0];
            int anchorId = parties[1];
            for (JsonObject o : s.table("order")) {
                if (o.get("uid").getAsInt() == uid && o.get("targetId").getAsInt() == anchorId && o.get("result").getAsInt() == 0) {
                    JsonObject anchor = s.user(anchorId);
                    int price = CallRoutes.price(anchor, o.get("type").getAsInt() == 1 ? 2 : 1).get("money").getAsInt();
                    return settle(b, o, price, o.get("type").getAsInt() == 1);
                }
            }
            return balance(s.user(uid));
        });
        b.route("order/page", r -> Store.page(AnchorRoutes.mine(s, "order", r.userId(), "uid"), r));
        b.route("comment/page", r -> {
            int order = Store.num(r.filters().get("targetId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : s.table("evaluation")) {
                if (e.get("targetId").getAsInt() == order) {
                    rows.add(e);
                }
            }
            return Store.page(rows, r);
        });
        b.route("gold/info/page/{type}", r -> {
            int me = r.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : s.table("gold")) {
                if (g.get("uid").getAsInt() == me && (r.pathInt("type") == 2 || g.get("income").getAsBoolean())) {
                    rows.add(g);
                }
            }
            return Store.page(rows, r);
        });
        b.route("pay/way/list", r -> s.table("payway"));
        b.route("system/list", r -> {
            JsonArray tiers = new JsonArray();
            for (int[] v : TIERS) {
                JsonObject t = new JsonObject();
                t.addProperty("id", v[0]);
                t.addProperty("topMoney", v[0]);
                t.addProperty("gold", v[1]);
                t.addProperty("giveGold", v[2]);
                tiers.add(t);
            }
            return tiers;
        });
        b.route("system/recharge", r -> {
            JsonObject order = rechargeOrder(s, r.userId(), r.num("gold", 0) + bonus(r.num("gold", 0)));
            String success = System.getProperty("livevideo.api.url") + "system/success?orderNo=" + order.get("orderNo").getAsString();
            JsonObject reply = new JsonObject();
            if ("1".equals(r.str("payWay"))) {
                reply.addProperty("html", "<html><body><a href=\"" + success + "\">Pay</a>"
                        + "<script>location.href='" + success + "';</script></body></html>");
            } else {
                reply.addProperty("action", success);
            }
            return reply;
        });
        b.route("system/success", r -> {
            JsonObject order = recharge(s, r.query("orderNo"));
            pay(b, order, order.get("gold").getAsInt());
            return order.get("status").getAsInt();
        });
        b.route("system/failure", r -> {
            recharge(s, r.query("orderNo")).addProperty("status", 2);
            return 2;
        });
        b.route("user/rec/find/{orderNo}", r -> recharge(s, r.path("orderNo")).get("status").getAsInt());
        b.route("user/rec/save/recharge", r -> rechargeOrder(s, r.num("uid", 0), 0).get("orderNo").getAsString());
        b.route("google/pay/find/info", r -> {
            JsonArray products = new JsonArray();
            for (int gold : new int[]{100, 550}) {
                JsonObject title = new JsonObject();
                title.addProperty("title", String.valueOf(gold)); // the credited amount, read as a number
                JsonObject listings = new JsonObject();
                listings.add("enUS", title);
                listings.add("en-US", title);
                JsonObject price = new JsonObject();
                price.addProperty("priceMicros", gold * 10_000L);
                price.addProperty("currency", "USD");
                JsonObject p = new JsonObject();
                p.addProperty("sku", String.valueOf(gold)); // ids are numeric: the screen sorts them as numbers
                p.addProperty("productId", String.valueOf(gold));
                p.addProperty("purchaseType", "managedUser");
                p.add("defaultPrice", price);
                p.add("listings", listings);
                products.add(p);
            }
            JsonObject recharge = new JsonObject();
            recharge.add("inappproduct", products);
            JsonObject info = new JsonObject();
            info.add("recharge", recharge);
            return info;
        });
        b.route("google/order/update", r -> {
            JsonObject order = recharge(s, r.str("sysOrderNo"));
            // payStatus 1 reports a cancelled or failed purchase (no purchase token): nothing was paid
            if ("1".equals(r.str("payStatus")) || r.str("orderToken") == null || r.str("orderToken").isEmpty()) {
                order.addProperty("status", 2);
                throw new ApiError(500, "The payment was not completed");
            }
            pay(b, order, r.num("gold", 0));
            return true;
        });
        b.route("sys/dictionary/query/goods/ids", r -> {
            JsonArray ids = new JsonArray();
            ids.add("100");
            ids.add("550");
            return ids;
        });
        b.route("user/rec/pay/checked", r -> s.payChecked);
        b.route("user/money/update/amount/{ordeNo}", r -> {
            JsonObject order = recharge(s, r.path("ordeNo"));
            pay(b, order, order.get("gold").getAsInt());
            return true;
        });
        b.route("user/withdraw/save", r -> {
            JsonObject u = r.user();
            int gold = r.num("goldNum", 0);
            if (gold <= 0 || gold > Store.num(u.get("balance"))) {
                throw new ApiError(4050, "Not enough gold");
            }
            u.addProperty("balance", Store.num(u.get("balance")) - gold);
            ledger(s, u, -gold, "Withdrawal");
            JsonObject w = AnchorRoutes.record(s, u.get("id").getAsInt(), 0);
            w.addProperty("goldNum", gold);
            w.addProperty("result", 0);
            w.addProperty("type", r.num("type", 1));
            w.addProperty("accountInfo", r.str("accountInfo"));
            s.table("withdraw").add(0, w);
            pushBalance(b, u);
            return true;
        });
        b.route("user/withdraw/page", r -> Store.page(AnchorRoutes.mine(s, "withdraw", r.userId(), "uid"), r));
    }

    /** Takes coins, bonus gold first, then paid gold; 4050 when the two together are too few. */
    static void spend(Backend b, JsonObject u, int amount, String what) {
        int give = Store.num(u.get("recBalance"));
        int paid = Store.num(u.get("balance"));
        if (give + paid < amount) {
            throw new ApiError(4050, "Not enough gold");
        }
        int fromGive = Math.min(give, amount);
        u.addProperty("recBalance", give - fromGive);
        u.addProperty("balance", paid - (amount - fromGive));
        ledger(b.store, u, -amount, what);
        pushBalance(b, u);
    }

    /** Income (gifts, calls, paid moments) goes to the receiver's paid gold, which can be withdrawn. */
    static void earn(Backend b, JsonObject u, int amount, String what) {
        u.addProperty("balance", Store.num(u.get("balance")) + amount);
        ledger(b.store, u, amount, what);
        pushBalance(b, u);
    }

    /** A recharge order is paid once: status 1 and its gold credited to the user's recharged gold, as the app adds it. */
    private static void pay(Backend b, JsonObject order, int gold) {
        if (order.get("status").getAsInt() == 0) {
            order.addProperty("status", 1);
            JsonObject u = b.store.user(order.get("uid").getAsInt());
            u.addProperty("recBalance", Store.num(u.get("recBalance")) + gold);
            ledger(b.store, u, gold, "Recharge");
            pushBalance(b, u);
        }
    }

    /** The bonus gold of the tier that sells this much gold (the web pay page credits both). */
    private static int bonus(int gold) {
        for (int[] v : TIERS) {
            if (v[1] == gold) {
                return v[2];
            }
        }
        return 0;
    }

    static JsonObject balance(JsonObject u) {
        JsonObject bal = new JsonObject();
        bal.add("id", u.get("id"));
        bal.add("uid", u.get("id"));
        bal.addProperty("chatGold", Store.num(u.get("balance")));
        bal.addProperty("giveGold", Store.num(u.get("recBalance")));
        bal.addProperty("gameGold", 0);
        return bal;
    }

    static void pushBalance(Backend b, JsonObject u) {
        JsonObject inner = new JsonObject();
        inner.addProperty("chatGold", Store.num(u.get("balance")));
        inner.addProperty("giveGold", Store.num(u.get("recBalance")));
        JsonObject frame = new JsonObject();
        frame.addProperty("strType", "strType7");
        frame.add("balance", inner);
        b.hub.push(u.get("id").getAsInt(), frame);
    }

    /** A gold ledger row: the amount unsigned (the lists put the sign by optDesc's label), income when credited. */
    static void ledger(Store s, JsonObject u, int gold, String what) {
        JsonObject g = new JsonObject();
        g.addProperty("id", s.nextId());
        g.add("uid", u.get("id"));
        g.addProperty("goldNum", Math.abs(gold));
        g.addProperty("income", gold > 0);
        g.addProperty("optDesc", what);
        g.addProperty("url", "");
        g.addProperty("createTime", Store.now());
        s.table("gold").add(0, g);
    }

    /**
     * A call's payer, then its anchor: the called party pays when it is an ordinary user (the app's
     * authority type 2, an anchor calling a user), else the caller pays the called anchor.
     */
    private static int[] parties(Store s, int caller, int called) {
        return s.user(called).get("utype").getAsInt() == 1 ? new int[]{called, caller} : new int[]{caller, called};
    }

    /** Ends the call once: it is billed by the minutes begun since order/save, on the host's clock. */
    private static JsonObject settle(Backend b, JsonObject order, int perMinute, boolean voice) {
        JsonObject payer = b.store.user(order.get("uid").getAsInt());
        long minutes = Math.max(1, (android.os.SystemClock.elapsedRealtime() - order.get("clock").getAsLong() + 59_999) / 60_000);
        int cost = (int) minutes * perMinute;
        if (order.get("result").getAsInt() == 0) {
            order.addProperty("result", 1);
            int charged = Math.min(cost, Store.num(payer.get("balance")) + Store.num(payer.get("recBalance")));
            order.addProperty("goldNum", charged);
            order.addProperty("updateTime", Store.now());
            JsonObject anchor = b.store.user(order.get("targetId").getAsInt());
            if (charged > 0) {
                String chat = voice ? "Voice chat" : "Video chat";
                spend(b, payer, charged, chat + " with " + anchor.get("uname").getAsString());
                earn(b, anchor, charged, chat + " revenue from " + payer.get("uname").getAsString());
            }
            payer.addProperty("status", 2);
            anchor.addProperty("status", 2);
        }
        return balance(payer);
    }

    private static JsonObject rechargeOrder(Store s, int uid, int gold) {
        JsonObject order = AnchorRoutes.record(s, uid, 0);
        order.addProperty("orderNo", "REC" + order.get("id").getAsInt());
        order.addProperty("gold", gold);
        order.addProperty("status", 0);
        s.table("recharge").add(order);
        return order;
    }

    private static JsonObject recharge(Store s, String orderNo) {
        for (JsonObject o : s.table("recharge")) {
            if (o.get("orderNo").getAsString().equals(orderNo)) {
                return o;
            }
        }
        throw new ApiError(500, "No such order: " + orderNo);
    }
}
