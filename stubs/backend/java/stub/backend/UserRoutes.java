/*
 * Registers the account and membership routes on the Backend; each handler works on the session
 * user from r.user() and the Backend's shared tables. Switching to the shop account takes the
 * user's latelyShopId if that shop is among the phone's shops, else the first of them, and returns
 * a new session in a lower-case x-session header. Deletion and its code require the session user
 * to be the one named, through own(), which aborts with a failure reply otherwise.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

/**
 * Settings and membership: user detail with AI quota and VIP state, switching between
 * the consumer and shop accounts, charge settings, VIP / AI pay orders and their status, account
 * deletion and the share-count report.
 */
public final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Backend b) {
        b.get("plat/mobile/clientUser/userDetail", r -> Reply.ok(LoginRoutes.view(r.user())));

        // ---- one phone, two accounts: consumer and shop
        b.post("plat/switchLogin/shopAccount", r -> result(!LoginRoutes.shopsOf(b, r.user().get("mobile").getAsString()).isEmpty()));
        b.post("plat/switchLogin/consumerAccount", r -> result(!r.user().get("mobile").getAsString().isEmpty()));
        b.post("plat/switchLogin/shop", r -> {
            JsonObject user = r.user();
            List<JsonObject> shops = LoginRoutes.shopsOf(b, user.get("mobile").getAsString());
            if (shops.isEmpty()) {
                return Reply.fail("该手机号未开通商家账号");
            }
            JsonObject shop = b.find("shops", user.get("latelyShopId").getAsString());
            user.addProperty("currentShopId", (shops.contains(shop) ? shop : shops.get(0)).get("id").getAsString());
            user.remove("currentRoleId");
            return Reply.ok().header("x-session", b.login(user.get("id").getAsString()));
        });
        b.post("plat/switchLogin/consumer", r -> {
            JsonObject user = r.user();
            user.remove("currentShopId");
            user.remove("currentRoleId");
            return Reply.ok(LoginRoutes.view(user)).header("x-session", b.login(user.get("id").getAsString()));
        });

        // ---- membership and AI pay orders
        b.get("plat/chargeSettings", r -> Reply.ok(b.object("chargeSettings")));
        b.post("aidesign/customer/order/create", r -> {
            JsonObject user = r.user();
            String kind = r.param("kind", "");
            String fee = kind.equals("MONTHLY_CARD") ? "imageMonthlyCard" : kind.equals("YEARLY_CARD") ? "imageYearlyCard"
                    : kind.equals("ONE_TIME_MODEL") ? "oneTimeModelFee" : null;
            if (fee == null) {
                return Reply.fail("不支持的订单类型");
            }
            BigDecimal amount = b.object("chargeSettings").get(fee).getAsBigDecimal();
            return Reply.ok(OrderRoutes.payment(b, user, kind, List.of(), amount));
        });
        b.get("aidesign/customer/order/{id}/status", r -> {
            JsonObject payment = b.find("payments", r.path("id"));
            if (payment == null || !payment.get("userId").getAsString().equals(r.user().get("id").getAsString())) {
                return Reply.fail("订单不存在");
            }
            JsonObject status = new JsonObject();
            status.addProperty("status", payment.get("status").getAsString());
            status.addProperty("result", payment.get("status").getAsString().equals("COMPLETED"));
            return Reply.ok(status);
        });

        // ---- account deletion: a code to the account's phone, then the code with a reason
        b.get("plat/user/getLogOffCode", r -> logOffCode(b, r, r.param("id")));
        b.get("plat/mobile/clientUser/preLogOff/{id}", r -> logOffCode(b, r, r.path("id")));
        Backend.Handler logOff = r -> {
            JsonObject user = own(r, r.param("id"));
            String phone = user.get("mobile").getAsString();
            LoginRoutes.checkCode(b, "logoff", phone, r.param("code"));
            b.table("users").remove(user);
            b.sessions.values().removeIf(id -> id.equals(user.get("id").getAsString()));
            JsonObject record = new JsonObject();
            record.addProperty("userId", user.get("id").getAsString());
            record.addProperty("mobile", phone);
            record.addProperty("reason", r.param("reason", ""));
            record.addProperty("at", OrderRoutes.now());
            b.table("logOffs").add(record);
            return Reply.ok();
        };
        b.post("plat/user/logOff", logOff);
        b.post("plat/mobile/clientUser/logOff", logOff);

        // ---- share report (posted to the h5 host's /prodapi/)
        b.post("jewelrycode/mobile/trialModel/updateShareCount", r -> {
            String id = r.param("id", "");
            if (id.isEmpty()) {
                return Reply.fail("缺少分享对象");
            }
            JsonObject counts = b.object("shareCounts");
            counts.addProperty(id, (counts.has(id) ? counts.get(id).getAsInt() : 0) + 1);
            return Reply.ok(counts.get(id));
        });
    }

    /** Tests: how many share reports reached the stand-in for that id. */
    public static int shareCount(Backend b, String id) {
        synchronized (b) {
            JsonElement n = b.object("shareCounts").get(id);
            return n == null ? 0 : n.getAsInt();
        }
    }

    /**
     * a paid membership extends the VIP date (a paid one-time model order is spent by AiRoutes when
     * the model builds are used up)
     */
    static void paid(Backend b, JsonObject user, JsonObject payment) {
        String kind = payment.get("kind").getAsString();
        if (user == null || !List.of("MONTHLY_CARD", "YEARLY_CARD").contains(kind)) {
            return;
        }
        String expire = user.get("expireDate").getAsString();
        LocalDate from = expire.isEmpty() || LocalDate.parse(expire).isBefore(LocalDate.now()) ? LocalDate.now() : LocalDate.parse(expire);
        user.addProperty("expireDate", (kind.equals("YEARLY_CARD") ? from.plusYears(1) : from.plusMonths(1)).toString());
        user.addProperty("vip", true);
    }

    private static Reply logOffCode(Backend b, Request r, String userId) {
        return LoginRoutes.sendCode(b, "logoff", own(r, userId).get("mobile").getAsString());
    }

    /** the session's user, which must be the one named */
    private static JsonObject own(Request r, String userId) {
        JsonObject user = r.user();
        if (!user.get("id").getAsString().equals(userId)) {
            throw new Reply.Abort(Reply.fail("只能注销本人账号"));
        }
        return user;
    }

    private static Reply result(boolean result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        return Reply.ok(o);
    }
}
