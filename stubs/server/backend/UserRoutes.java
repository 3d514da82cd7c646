// Part of the backend replacement: accounts, verification codes, tokens, the profile, sign-in
// rewards and the version check (the calls of the start, login and profile jobs).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import backend.Backend.ApiError;

final class UserRoutes {
    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        Store s = b.store;
        b.route("user/send/code", r -> {
            String sendTo = r.query("sendTo");
            if (sendTo == null || sendTo.isEmpty()) {
                throw new ApiError(500, "no account to send the code to");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.codes.put(sendTo, code);
            return "Verification code sent: " + code;
        });
        b.route("user/login", r -> {
            JsonObject u = s.account(r.str("sendTo"));
            if (u == null || !s.passwords.get(u.get("id").getAsInt()).equals(r.str("upass"))) {
                throw new ApiError(500, "Wrong account or password");
            }
            return login(s, u);
        });
        b.route("user/register", r -> {
            String sendTo = r.str("sendTo");
            checkCode(s, sendTo, r.str("code"));
            String account = r.str("umail");
            if (s.account(account) != null || s.account(sendTo) != null) {
                throw new ApiError(500, "This account is already registered");
            }
            JsonObject u = s.newUser(account.contains("@") ? account.substring(0, account.indexOf('@')) : account, 1, r.num("usex", 1));
            u.addProperty(account.contains("@") ? "umail" : "uph", account);
            u.addProperty("sendTo", sendTo);
            u.addProperty("beInviteCode", r.str("beInviteCode"));
            s.passwords.put(u.get("id").getAsInt(), r.str("upass"));
            return login(s, u);
        });
        b.route("user/forget/pwd", r -> {
            String sendTo = r.str("sendTo");
            checkCode(s, sendTo, r.str("code"));
            JsonObject u = s.account(r.str("umail"));
            if (u == null) {
                u = s.account(sendTo);
            }
            if (u == null) {
                throw new ApiError(500, "No such account");
            }
            s.passwords.put(u.get("id").getAsInt(), r.str("upass"));
            return true;
        });
        b.route("user/with/sign/in", r -> {
            String provider = r.str("type");
            String key = provider + ":" + r.str("userId");
            JsonObject u = null;
            for (JsonObject each : s.users.values()) {
                if (each.has("thirdParty") && each.get("thirdParty").getAsString().equals(key)) {
                    u = each;
                }
            }
            if (u == null) {
                u = s.newUser(r.str("userName") == null ? "Guest" : r.str("userName"), 1, r.num("sex", 1));
                u.addProperty("thirdParty", key);
                u.addProperty("umail", r.str("userEmail"));
                if (r.str("userPicture") != null) {
                    u.addProperty("uimg", r.str("userPicture"));
                }
                String prefix = "1".equals(provider) ? "Google*" : "3".equals(provider) ? "HuaWei*" : "";
                u.addProperty("loginCode", prefix.isEmpty() ? "" : prefix + r.str("userId"));
            }
            return login(s, u);
        });
        b.route("user/find/user/info", r -> signedIn(s, r.user()));
        b.route("user/update/pwd", r -> {
            JsonObject u = r.user();
            int id = u.get("id").getAsInt();
            if (!s.passwords.get(id).equals(r.str("upass"))) {
                throw new ApiError(500, "The old password is wrong");
            }
            s.passwords.put(id, r.str("newPwd"));
            return true;
        });
        b.route("user/update/user", r -> {
            JsonObject u = r.str("id") != null ? s.user(r.num("id", 0)) : r.user();
            update(u, r.body);
            return u;
        });
        b.route("user/logout", r -> {
            r.user();
            s.tokens.remove(r.token);
            return true;
        });
        b.route("user/money/find/{userId}", r -> {
            JsonObject gold = PayRoutes.balance(s.user(r.pathInt("userId")));
            gold.addProperty("totalAssets", gold.get("chatGold").getAsInt() + gold.get("giveGold").getAsInt());
            return gold;
        });
        b.route("user/query/share/info", r -> Store.page(invited(s, r.user()), r));
        b.route("apk/version/verify", r -> {
            JsonObject v = new JsonObject();
            // 3 goes on; a test may publish a release that asks for an update (table "version").
            List<JsonObject> release = s.table("version");
            v.addProperty("forcibly", release.isEmpty() ? 3 : release.get(0).get("forcibly").getAsInt());
            v.add("content", release.isEmpty() ? null : release.get(0).get("content"));
            v.addProperty("url", "");
            return v;
        });
        b.route("user/sign/query", r -> signRecord(s, r.user()));
        b.route("user/sign/in/{type}", r -> {
            JsonObject u = r.user();
            List<JsonObject> days = s.table("sign:" + u.get("id").getAsInt());
            LocalDate today = LocalDate.now();
            int streak = days.size();
            if (streak > 0 && LocalDate.parse(days.get(streak - 1).get("day").getAsString()).equals(today)) {
                throw new ApiError(500, "You have already signed in today");
            }
            if (streak == 7 || streak > 0 && !LocalDate.parse(days.get(streak - 1).get("day").getAsString()).equals(today.minusDays(1))) {
                days.clear();
            }
            JsonObject day = new JsonObject();
            day.addProperty("day", today.toString());
            days.add(day);
            int gold = 10;
            u.addProperty("recBalance", Store.num(u.get("recBalance")) + gold);
            PayRoutes.ledger(s, u, gold, "Sign-in reward");
            PayRoutes.pushBalance(b, u);
            u.addProperty("signIn", true);
            JsonObject result = new JsonObject();
            result.addProperty("signIn", true);
            result.addProperty("signInNums", days.size());
            result.addProperty("goldNums", gold);
            return result;
        });
        b.route("user/sign/receive/reward", r -> {
            JsonObject u = r.user();
            List<JsonObject> days = s.table("sign:" + u.get("id").getAsInt());
            if (days.size() < 7 || days.get(6).has("claimed")) {
                throw new ApiError(500, "Sign in for 7 days in a row to claim the gift");
            }
            days.get(6).addProperty("claimed", true);
            int gold = 100;
            u.addProperty("recBalance", Store.num(u.get("recBalance")) + gold);
            PayRoutes.ledger(s, u, gold, "Reward for signing in for seven days");
            PayRoutes.pushBalance(b, u);
            return days.size(); // the streak: the app shows it as the days signed in a row
        });
    }

    /**
     * Stores the sent fields; one that arrives empty keeps its stored value (each profile screen
     * sends "" for the fields it doesn't show), the measurements inside outward too.
     */
    private static void update(JsonObject stored, JsonObject sent) {
        for (String key : sent.keySet()) {
            JsonElement value = sent.get(key);
            if (key.equals("outward") && stored.has(key) && !stored.get(key).isJsonNull() && !value.isJsonNull()) {
                JsonObject outward = JsonParser.parseString(stored.get(key).getAsString()).getAsJsonObject();
                update(outward, JsonParser.parseString(value.getAsString()).getAsJsonObject());
                value = new JsonPrimitive(outward.toString());
            }
            if (!key.equals("id") && !(value.isJsonPrimitive() && value.getAsString().isEmpty())) {
                stored.add(key, value);
            }
        }
    }

    private static void checkCode(Store s, String sendTo, String code) {
        if (code == null || !code.equals(s.codes.get(sendTo))) {
            throw new ApiError(500, "Wrong verification code");
        }
        s.codes.remove(sendTo);
    }

    private static JsonObject login(Store s, JsonObject u) {
        u.addProperty("token", s.issueToken(u.get("id").getAsInt()));
        u.addProperty("loginTime", Store.now());
        return signedIn(s, u);
    }

    /** signIn tells whether the user's last sign-in row is today's; nums counts the users registered with the user's invite code. */
    private static JsonObject signedIn(Store s, JsonObject u) {
        List<JsonObject> days = s.table("sign:" + u.get("id").getAsInt());
        u.addProperty("signIn", !days.isEmpty() && days.get(days.size() - 1).get("day").getAsString().equals(LocalDate.now().toString()));
        u.addProperty("nums", invited(s, u).size());
        return u;
    }

    /** The users registered with the user's invite code. */
    private static List<JsonObject> invited(Store s, JsonObject u) {
        List<JsonObject> invited = new ArrayList<>();
        for (JsonObject each : s.users.values()) {
            if (u.get("inviteCode").equals(each.get("beInviteCode"))) {
                invited.add(each);
            }
        }
        return invited;
    }

    private static JsonObject signRecord(Store s, JsonObject u) {
        List<JsonObject> days = s.table("sign:" + u.get("id").getAsInt());
        LocalDate start = days.isEmpty() ? LocalDate.now() : LocalDate.parse(days.get(0).get("day").getAsString());
        JsonArray details = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate d = start.plusDays(i);
            JsonObject date = new JsonObject();
            date.addProperty("year", d.getYear());
            date.addProperty("monthValue", d.getMonthValue());
            date.addProperty("dayOfMonth", d.getDayOfMonth());
            date.addProperty("month", d.getMonthValue());
            date.addProperty("day", d.getDayOfMonth());
            JsonObject detail = new JsonObject();
            detail.addProperty("signIn", i < days.size());
            detail.add("date", date);
            details.add(detail);
        }
        JsonObject record = new JsonObject();
        record.addProperty("signInNums", days.size());
        record.add("signDetails", details);
        return record;
    }
}
