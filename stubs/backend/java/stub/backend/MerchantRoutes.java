/*
 * Registers merchant-side handlers on the Backend. The counter, sales, order, refund, try-on list,
 * try-on create, pre-order create, pre-order list and gallery routes scope their rows to shopOf(),
 * which is the session user's currentShopId or else latelyShopId. order() and refund() abort with
 * a failure reply for rows of another shop. All refund actions except refuse-return-received first
 * pass pending(), which accepts only PENDING or REFUNDING rows. Refund actions end through
 * handle(), which stamps the refund and sets the linked order to the given status, or back to the
 * refund's previousStatus. Shelf actions test the goods' status, which is ON_SHELVES when absent,
 * against a regex of allowed states before writing the new one. Pre-orders are priced by price()
 * from the preorderPrice object, which takes a tenth off totals at or above its threshold, and
 * their payment is recorded through OrderRoutes.payment().
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Merchant side: menu, counters and sales by period, rush orders, goods by shelf state
 * and shelf actions, goods detail, orders by status, detail, ship, check-off, promotion orders,
 * refunds, try-on models and shots, pre-orders, appointment detail, cloud gallery. The merchant's
 * shop is the one the session chose (else the user's latest shop).
 */
public final class MerchantRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MerchantRoutes() {
    }

    static void register(Backend b) {
        b.get("plat/role/getMyMenu", r -> Reply.raw(b.table("merchantMenu")));
        b.get("plat/marquee/list", r -> Reply.ok(b.object("marquee")));
        b.get("plat/priceConfig/getAvailableConfig", r -> Reply.ok(b.object("preorderPrice")));

        // ---- counters and sales
        b.get("mall/merchant/statistics/dispose", r -> {
            String shop = shopOf(b, r);
            JsonObject counts = new JsonObject();
            counts.addProperty("refundNumber", count(b.filter("refunds", "status", "PENDING"), shop));
            counts.addProperty("deliveryNumber", count(b.filter("orders", "status", "TO_BE_PICKED_UP"), shop));
            counts.addProperty("sendNumber", count(b.filter("orders", "status", "TO_BE_SENT"), shop));
            return Reply.ok(counts);
        });
        b.get("mall/merchant/statistics/salesData", r -> {
            LocalDate start = LocalDate.parse(r.param("startDT"));
            LocalDate end = LocalDate.parse(r.param("endDT"));
            BigDecimal amount = BigDecimal.ZERO;
            int number = 0;
            for (JsonObject o : orders(b, r)) {
                String status = o.get("status").getAsString();
                if (!o.has("payAt") || o.get("payAt").isJsonNull() || status.equals("CANCELED") || status.equals("REFUNDED")) {
                    continue;
                }
                LocalDate day = LocalDate.parse(o.get("payAt").getAsString().substring(0, 10));
                if (!day.isBefore(start) && !day.isAfter(end)) {
                    amount = amount.add(new BigDecimal(o.get("actualTotalPrice").getAsString()));
                    number++;
                }
            }
            JsonObject sales = new JsonObject();
            sales.addProperty("amount", amount.setScale(2).toPlainString());
            sales.addProperty("ordersNumber", number);
            return Reply.ok(sales);
        });

        // ---- rush (consultation) orders: open IM groups any merchant may grab once
        b.post("plat/openim/order_list", r -> {
            r.user();
            JsonObject groups = new JsonObject();
            groups.add("groups", b.table("rushGroups"));
            return Reply.ok(groups);
        });
        b.post("plat/openim/seize_order", r -> {
            String userId = r.user().get("id").getAsString();
            String groupId = r.param("groupId", "");
            JsonArray open = b.table("rushGroups");
            for (int i = 0; i < open.size(); i++) {
                if (open.get(i).getAsString().equals(groupId)) {
                    open.remove(i);
                    JsonObject seized = new JsonObject();
                    seized.addProperty("groupId", groupId);
                    seized.addProperty("userId", userId);
                    b.table("seizedGroups").add(seized);
                    return Reply.ok();
                }
            }
            return Reply.fail("该订单已被抢");
        });

        // ---- goods by shelf state
        b.get("mall/products", r -> {
            String status = r.param("status", "");
            String name = r.param("name", "").toLowerCase();
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : b.table("goods")) {
                JsonObject g = e.getAsJsonObject();
                if ((status.isEmpty() || shelf(g).equals(status)) && g.get("name").getAsString().toLowerCase().contains(name)) {
                    JsonObject row = new JsonObject();
                    row.add("id", g.get("id"));
                    row.add("name", g.get("name"));
                    row.add("picUrl", g.get("picUrl"));
                    row.add("price", g.get("price"));
                    row.addProperty("status", shelf(g));
                    rows.add(row);
                }
            }
            return Reply.ok(Reply.page(rows, r));
        });
        b.post("mall/products/{id}/put_on_shelves", r -> shelfAction(b, r, "OFF_SHELVES|UNPUBLISHED", "ON_SHELVES"));
        b.post("mall/products/{id}/pull_off_shelves", r -> shelfAction(b, r, "ON_SHELVES", "OFF_SHELVES"));
        b.post("mall/products/{id}/audit_for_put_on_shelves", r -> shelfAction(b, r, "WAITING_AUDIT_TO_PUT_ON_SHELVES",
                r.body().get("pass").getAsBoolean() ? "ON_SHELVES" : "OFF_SHELVES"));
        b.post("mall/products/{id}/audit_for_pull_off_shelves", r -> shelfAction(b, r, "WAITING_AUDIT_TO_PULL_OFF_SHELVES",
                r.body().get("pass").getAsBoolean() ? "OFF_SHELVES" : "ON_SHELVES"));
        b.get("mall/products/{id}", r -> {
            JsonObject g = b.find("goods", r.path("id"));
            return g == null ? Reply.fail("商品不存在") : Reply.ok(goodDetail(g));
        });

        // ---- orders
        b.get("mall/merchant/orders", r -> {
            String status = r.param("status", "");
            String id = r.param("id", "");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject o : orders(b, r)) {
                if ((status.isEmpty() || o.get("status").getAsString().equals(status))
                        && o.get("id").getAsString().contains(id)) {
                    rows.add(view(b, o));
                }
            }
            return Reply.ok(Reply.page(rows, r.intParam("page", 1), r.intParam("size", 100)));
        });
        b.get("mall/merchant/orders/promotion", r -> {
            String search = r.param("search", "");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject o : orders(b, r)) {
                if (o.has("promotion") && o.get("promotion").getAsBoolean() && o.get("id").getAsString().contains(search)) {
                    rows.add(view(b, o));
                }
            }
            return Reply.ok(Reply.page(rows, r));
        });
        b.get("mall/merchant/orders/{id}", r -> Reply.ok(view(b, order(b, r))));
        b.post("mall/merchant/orders/{id}/express-sent", r -> {
            JsonObject o = order(b, r);
            if (!o.get("status").getAsString().equals("TO_BE_SENT")) {
                return Reply.fail("该订单不是待发货状态");
            }
            JsonObject body = r.body();
            JsonObject express = new JsonObject();
            express.add("isMonthlyPay", body.get("isMonthlyPay"));
            express.add("payMethod", body.get("payMethod"));
            o.add("express", express);
            o.addProperty("waybillNo", "SF" + (1000000000L + b.nextId()));
            o.addProperty("status", "TO_BE_CONFIRMED_RECEIVE");
            o.addProperty("sendAt", now());
            JsonObject route = new JsonObject();
            route.addProperty("name", "已揽收");
            route.addProperty("desc", "顺丰速运已收取快件，运单号 " + o.get("waybillNo").getAsString());
            route.addProperty("time", now());
            JsonArray routes = new JsonArray();
            routes.add(route);
            o.add("waybillRoutes", routes);
            return Reply.ok();
        });
        b.post("mall/merchant/orders/{id}/delivery", r -> {
            JsonObject o = order(b, r);
            if (!o.get("status").getAsString().equals("TO_BE_PICKED_UP")) {
                return Reply.fail("该订单不是待提货状态");
            }
            JsonObject appointment = o.getAsJsonObject("deliveryInfo").getAsJsonObject("appointment");
            if (!appointment.get("pickupVerifyCode").getAsString().equals(r.param("verifyCode", ""))) {
                return Reply.fail("核销码错误");
            }
            OrderRoutes.complete(o);
            return Reply.ok();
        });

        // ---- refunds
        b.get("mall/merchant/refunds", r -> {
            String status = r.param("status", "");
            String search = r.param("search", "");
            String shop = shopOf(b, r);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : b.table("refunds")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("shopId").getAsString().equals(shop)
                        && (status.isEmpty() || f.get("status").getAsString().equals(status))
                        && (f.get("id").getAsString().contains(search) || f.get("items").toString().contains(search)
                        || userOf(b, f).get("nickName").getAsString().contains(search))) {
                    rows.add(view(b, f));
                }
            }
            return Reply.ok(Reply.page(rows, r.intParam("page", 1), r.intParam("size", 100)));
        });
        b.get("mall/merchant/refunds/{id}", r -> Reply.ok(view(b, refund(b, r))));
        b.post("mall/merchant/refunds/{id}/refund-confirm", r -> {
            JsonObject f = pending(b, r);
            if (f.get("isReturn").getAsBoolean() && !f.get("isReceivedReturn").getAsBoolean()) {
                return Reply.fail("请先确认收到退货");
            }
            handle(b, r, f, "SUCCEED", "REFUNDED");
            return Reply.ok();
        });
        b.post("mall/merchant/refunds/{id}/refund-refuse", r -> {
            JsonObject f = pending(b, r);
            f.addProperty("refuseReason", r.body().has("refuse") ? r.body().get("refuse").getAsString() : "");
            handle(b, r, f, "REFUSED", null);
            return Reply.ok();
        });
        b.post("mall/merchant/refunds/{id}/agree-to-return", r -> {
            JsonObject f = pending(b, r);
            f.addProperty("agreeToReturn", true);
            f.addProperty("isAgreeToReturn", true);
            return Reply.ok();
        });
        b.post("mall/merchant/refunds/{id}/refuse-to-return", r -> {
            handle(b, r, pending(b, r), "REFUSED", null);
            return Reply.ok();
        });
        b.post("mall/merchant/refunds/{id}/confirm-return-received", r -> {
            JsonObject f = pending(b, r);
            if (!f.get("isAgreeToReturn").getAsBoolean()) {
                return Reply.fail("尚未同意退货");
            }
            f.addProperty("isReceivedReturn", true);
            f.addProperty("status", "REFUNDING");
            return Reply.ok();
        });
        b.post("mall/merchant/refunds/{id}/refuse-return-received", r -> {
            JsonObject f = refund(b, r);
            f.addProperty("failReason", "商家未收到退货");
            handle(b, r, f, "FAILED", null);
            return Reply.ok();
        });

        // ---- try-on models (the shop's rows of TryOnRoutes' "wears"; detail is served there) and the
        // 3D shots they are made from
        b.get("jewelrycode/trialModel", r -> {
            String name = r.param("modelName", "");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject m : b.filter("wears", "shopId", shopOf(b, r))) {
                if (m.get("modelName").getAsString().contains(name)) {
                    rows.add(m);
                }
            }
            return Reply.ok(Reply.page(rows, r));
        });
        b.delete("jewelrycode/trialModel/{id}", r -> b.remove("wears", r.path("id")) ? Reply.ok() : Reply.fail("试戴模型不存在"));
        b.post("jewelrycode//trialModel/create", r -> {
            JsonObject m = new JsonObject();
            m.addProperty("id", String.valueOf(b.nextId()));
            m.addProperty("shopId", shopOf(b, r));
            m.addProperty("tryCount", 0);
            m.addProperty("tryOnModel", b.root() + "resource/wear_" + m.get("id").getAsString() + ".zip");
            Reply bad = fillModel(b, m, r.body());
            if (bad != null) {
                return bad;
            }
            b.table("wears").add(m);
            return Reply.ok();
        });
        b.put("jewelrycode/trialModel/{id}", r -> {
            JsonObject m = b.find("wears", r.path("id"));
            if (m == null) {
                return Reply.fail("试戴模型不存在");
            }
            Reply bad = fillModel(b, m, r.body());
            return bad != null ? bad : Reply.ok();
        });
        b.get("jewelrycode/code/shootingsWithTryOnModel", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : b.table("shootings")) {
                rows.add(e);
            }
            return Reply.raw(Reply.page(rows, r));
        });

        // ---- pre-orders of devices
        b.get("plat/preorder/getCode", r -> {
            String phone = r.param("phone", "");
            if (phone.length() != 11) {
                return Reply.fail("手机号格式不正确");
            }
            b.object("preorderCodes").addProperty(phone, String.format("%04d", b.nextId() % 10000));
            return Reply.ok();
        });
        b.post("plat/preorder/calculate", r -> Reply.ok(price(b, r.intParam("terminalQuantity", 0),
                r.intParam("screenQuantity", 0), r.intParam("mirrorQuantity", 0), r.intParam("accountQuantity", 0))));
        b.post("plat/preorder/create", r -> {
            JsonObject body = r.body();
            String company = text(body, "companyName");
            if (company.isEmpty()) {
                return Reply.fail("请输入企业名称");
            }
            if (text(body, "contactName").isEmpty()) {
                return Reply.fail("请输入联系人姓名");
            }
            JsonElement code = b.object("preorderCodes").get(text(body, "phone"));
            if (code == null || !code.getAsString().equals(text(body, "phoneCode"))) {
                return Reply.fail("验证码错误");
            }
            int terminals = body.get("terminalQuantity").getAsInt();
            int accounts = body.get("accountQuantity").getAsInt();
            if (terminals > 50 || accounts < 1) {
                return Reply.fail("输入参数不合法");
            }
            JsonObject price = price(b, terminals, body.get("screenQuantity").getAsInt(),
                    body.get("mirrorQuantity").getAsInt(), accounts);
            JsonObject p = new JsonObject();
            p.addProperty("id", String.valueOf(b.nextId()));
            p.addProperty("orderNo", "PO" + LocalDate.now().toString().replace("-", "") + b.nextId());
            p.addProperty("shopId", shopOf(b, r));
            p.addProperty("state", 0);
            p.addProperty("description", "数码转换终端×" + terminals + "，系统服务账号×" + accounts);
            p.addProperty("unitPrice", b.object("preorderPrice").get("terminalPrice").getAsString());
            p.addProperty("count", terminals);
            p.addProperty("totalMoney", price.get("needPayMoney").getAsBigDecimal().add(price.get("discountedMoney").getAsBigDecimal()).toPlainString());
            p.addProperty("discountPrice", price.get("discountedMoney").getAsString());
            p.addProperty("payMoney", price.get("needPayMoney").getAsString());
            p.addProperty("companyName", company);
            p.addProperty("contact", text(body, "contactName"));
            p.addProperty("phone", text(body, "phone"));
            p.addProperty("businessLicenseUrl", text(body, "businessLicenseUrl"));
            p.addProperty("createdAt", now());
            p.addProperty("autoCancelTime", 1800);
            p.addProperty("manualCancel", false);
            b.table("preorders").add(p);
            return Reply.ok(payParameters(b, r, p));
        });
        b.get("plat/preorder/myList", r -> {
            String state = r.param("state", "");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject p : b.filter("preorders", "shopId", shopOf(b, r))) {
                if (state.isEmpty() || p.get("state").getAsString().equals(state)) {
                    rows.add(p);
                }
            }
            return Reply.ok(Reply.page(rows, r));
        });
        b.get("plat/preorder/{id}/detail", r -> {
            JsonObject p = b.find("preorders", r.path("id"));
            return p == null ? Reply.fail("预约单不存在") : Reply.ok(p);
        });
        b.get("plat/preorder/{orderNo}/getPayParameter", r -> {
            JsonObject p = b.find("preorders", "orderNo", r.path("orderNo"));
            if (p == null || p.get("state").getAsInt() != 0) {
                return Reply.fail("该预约单不能支付");
            }
            return Reply.ok(payParameters(b, r, p));
        });
        b.post("plat/preorder/cancel/{id}", r -> {
            JsonObject p = b.find("preorders", r.path("id"));
            if (p == null || p.get("state").getAsInt() != 0) {
                return Reply.fail("该预约单不能取消");
            }
            p.addProperty("state", -1);
            p.addProperty("manualCancel", true);
            return Reply.ok();
        });

        // ---- appointment of a product (detail, cancel)
        b.get("jewelrycode/mobile/goodsAppointment/{id}/detail", r -> {
            JsonObject a = b.find("appointments", r.path("id"));
            return a == null ? Reply.fail("预约不存在") : Reply.ok(a);
        });
        b.post("jewelrycode/mobile/goodsAppointment/{id}/cancel", r -> {
            JsonObject a = b.find("appointments", r.path("id"));
            if (a == null || !a.get("state").getAsString().equals("ORDER")) {
                return Reply.fail("该预约不能取消");
            }
            a.addProperty("state", "CANCEL");
            return Reply.ok();
        });

        // ---- cloud gallery (merchant side: by operator)
        b.post("jewelrycode/cloud/list", r -> {
            String operator = text(r.body(), "operator");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject g : b.filter("cloudGallery", "shopId", shopOf(b, r))) {
                if (g.get("operator").getAsString().contains(operator)) {
                    rows.add(g);
                }
            }
            return Reply.ok(Reply.page(rows, r));
        });
    }

    /** the merchant session's shop: the one chosen at login, else the user's latest */
    static String shopOf(Backend b, Request r) {
        JsonObject user = r.user();
        return (user.has("currentShopId") ? user.get("currentShopId") : user.get("latelyShopId")).getAsString();
    }

    private static List<JsonObject> orders(Backend b, Request r) {
        return b.filter("orders", "shopId", shopOf(b, r));
    }

    private static JsonObject userOf(Backend b, JsonObject row) {
        return b.find("users", row.get("userId").getAsString());
    }

    /**
     * an order (OrderRoutes' row) or a refund as the merchant screens read it: the customer's name
     * and phone, the delivery as appointmentInfo/expressInfo, the refunds, and "" for text fields
     * not set yet
     */
    static JsonObject view(Backend b, JsonObject row) {
        JsonObject v = row.has("deliveryInfo") ? OrderRoutes.view(b, row) : row.deepCopy();
        JsonObject user = userOf(b, row);
        v.addProperty("orderUserName", user.get("nickName").getAsString());
        v.addProperty("orderUsrTel", user.get("mobile").getAsString());
        v.addProperty("orderUserTel", user.get("mobile").getAsString());
        if (row.has("deliveryInfo")) {
            JsonObject in = row.getAsJsonObject("deliveryInfo");
            JsonObject out = new JsonObject();
            out.add("deliveryType", in.get("deliveryType"));
            v.add("deliveryType", in.get("deliveryType"));
            if (in.has("appointment")) {
                JsonObject a = in.getAsJsonObject("appointment");
                JsonObject info = new JsonObject();
                info.add("appointmentStartDT", a.get("startTime"));
                info.add("appointmentEndDT", a.get("endTime"));
                info.add("customerTel", a.get("customerTel"));
                out.add("appointmentInfo", info);
            }
            if (in.has("express")) {
                out.add("expressInfo", in.get("express"));
            }
            v.add("deliveryInfo", out);
            v.addProperty("payType", "WX_PAY");
            JsonArray refunds = new JsonArray();
            for (JsonElement f : v.getAsJsonArray("refunds")) {
                refunds.add(view(b, f.getAsJsonObject()));
            }
            v.add("refunds", refunds);
        } else {
            for (String f : new String[]{"des", "refuseReason", "cancelAt", "handleAt", "handleUser", "failReason", "expressBillNum"}) {
                if (!v.has(f)) {
                    v.addProperty(f, "");
                }
            }
        }
        return v;
    }

    private static int count(List<JsonObject> rows, String shop) {
        int n = 0;
        for (JsonObject o : rows) {
            if (o.get("shopId").getAsString().equals(shop)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject order(Backend b, Request r) {
        JsonObject o = b.find("orders", r.path("id"));
        if (o == null || !o.get("shopId").getAsString().equals(shopOf(b, r))) {
            throw new Reply.Abort(Reply.fail("订单不存在"));
        }
        return o;
    }

    private static JsonObject refund(Backend b, Request r) {
        JsonObject f = b.find("refunds", r.path("id"));
        if (f == null || !f.get("shopId").getAsString().equals(shopOf(b, r))) {
            throw new Reply.Abort(Reply.fail("退款单不存在"));
        }
        return f;
    }

    private static JsonObject pending(Backend b, Request r) {
        JsonObject f = refund(b, r);
        String status = f.get("status").getAsString();
        if (!status.equals("PENDING") && !status.equals("REFUNDING")) {
            throw new Reply.Abort(Reply.fail("该退款已处理"));
        }
        return f;
    }

    /** ends a refund: its status, the handling time and user, and the order's status after it */
    private static void handle(Backend b, Request r, JsonObject f, String status, String orderStatus) {
        f.addProperty("status", status);
        f.addProperty("handleAt", now());
        f.addProperty("handleUser", r.user().get("nickName").getAsString());
        JsonObject o = b.find("orders", f.get("orderId").getAsString());
        o.addProperty("status", orderStatus != null ? orderStatus : f.get("previousStatus").getAsString());
    }

    private static String shelf(JsonObject g) {
        return g.has("status") ? g.get("status").getAsString() : "ON_SHELVES";
    }

    private static Reply shelfAction(Backend b, Request r, String from, String to) {
        JsonObject g = b.find("goods", r.path("id"));
        if (g == null || !shelf(g).matches(from)) {
            return Reply.fail("当前状态不能进行此操作");
        }
        g.addProperty("status", to);
        return Reply.ok();
    }

    /** a goods row as the merchant's goods detail: names as objects, SKUs of every store, spec values */
    private static JsonObject goodDetail(JsonObject g) {
        JsonObject d = new JsonObject();
        d.addProperty("id", g.get("id").getAsInt());
        for (String f : new String[]{"name", "price", "des", "createAt", "modelUrl"}) {
            d.add(f, g.get(f));
        }
        d.addProperty("status", shelf(g));
        d.addProperty("stock", g.get("stock").getAsString());
        d.add("mainPicIndex", g.get("mainPicIndex"));
        d.addProperty("modelId", 0);
        d.add("picUrls", g.get("picUrls"));
        d.add("desUrl", g.get("desUrls"));
        d.add("categoryList", named(g.get("jewelryType").getAsString()));
        d.add("gemType", named(g.get("gemType").getAsString()).get(0));
        d.add("jewelryType", named(g.get("jewelryType").getAsString()).get(0));
        d.add("material", named(g.get("material").getAsString()).get(0));
        d.add("brand", named(g.has("brand") ? g.get("brand").getAsString() : "星光珠宝").get(0));
        d.addProperty("calPriceType", "FIXED");
        JsonArray skus = new JsonArray();
        JsonArray specs = new JsonArray();
        for (JsonElement s : g.getAsJsonArray("shops")) {
            JsonObject shop = s.getAsJsonObject();
            for (JsonElement k : shop.getAsJsonArray("skus")) {
                JsonObject sku = k.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("id", sku.get("skuId"));
                row.add("price", sku.get("price"));
                row.add("actualPrice", sku.get("actualPrice"));
                row.addProperty("stock", sku.get("stock").getAsString());
                row.addProperty("lockedStock", "0");
                row.add("shop", named(shop.get("storeName").getAsString()).get(0));
                row.add("specs", sku.get("specs"));
                skus.add(row);
                for (JsonElement spec : sku.getAsJsonArray("specs")) {
                    JsonObject kind = new JsonObject(); // a spec's name, such as 规格, once
                    kind.add("name", spec.getAsJsonObject().get("name"));
                    if (!specs.contains(kind)) {
                        specs.add(kind);
                    }
                }
            }
        }
        d.add("skus", skus);
        d.add("specs", specs);
        return d;
    }

    private static JsonArray named(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** fills a try-on model from the edit form; the pictures come from the chosen 3D shot */
    private static Reply fillModel(Backend b, JsonObject m, JsonObject body) {
        String name = text(body, "modelName");
        if (name.isEmpty()) {
            return Reply.fail("请输入模型名称");
        }
        JsonObject shot = b.find("shootings", text(body, "goodsCodeId"));
        if (shot == null && !m.has("platCode")) {
            return Reply.fail("请选择3D模型");
        }
        m.addProperty("modelName", name);
        m.addProperty("price", text(body, "price"));
        if (shot != null) {
            for (String f : new String[]{"platCode", "classify", "material", "stone"}) {
                m.add(f, shot.get(f));
            }
            m.addProperty("goodsCodeId", shot.get("id").getAsString());
            m.addProperty("jewelryType", shot.get("type").getAsString());
            JsonObject category = b.find("wearCategories", "name", shot.get("type").getAsString());
            m.addProperty("categoryId", (category != null ? category : b.table("wearCategories").get(0).getAsJsonObject())
                    .get("id").getAsString());
        }
        if (!text(body, "displayUrl").isEmpty()) {
            m.addProperty("displayUrl", text(body, "displayUrl"));
            m.addProperty("viewPage", text(body, "displayUrl"));
        }
        JsonArray pictures = new JsonArray();
        String cover = body.get("coverPicId").getAsString();
        for (JsonElement id : body.getAsJsonArray("pictureIds")) {
            JsonObject picture = picture(b, id.getAsString());
            if (picture == null) {
                continue;
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", id.getAsString());
            p.add("thumbUrl", picture.get("thumbnailUrl"));
            pictures.add(p);
            if (id.getAsString().equals(cover)) {
                m.add("coverUrl", picture.get("pictureUrl"));
                m.add("coverThumbUrl", picture.get("thumbnailUrl"));
            }
        }
        if (pictures.size() > 0) {
            m.add("pictures", pictures);
        }
        return null;
    }

    private static JsonObject picture(Backend b, String id) {
        for (JsonElement s : b.table("shootings")) {
            for (JsonElement model : s.getAsJsonObject().getAsJsonArray("models")) {
                for (JsonElement p : model.getAsJsonObject().getAsJsonArray("pictures")) {
                    if (p.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return p.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** device prices from the price table; 10 % off from the threshold up */
    private static JsonObject price(Backend b, int terminals, int screens, int mirrors, int accounts) {
        JsonObject c = b.object("preorderPrice");
        BigDecimal terminal = c.get("terminalPrice").getAsBigDecimal().multiply(BigDecimal.valueOf(terminals));
        BigDecimal screen = c.get("smartScreen").getAsBigDecimal().multiply(BigDecimal.valueOf(screens));
        BigDecimal mirror = c.get("cosmeticMirror").getAsBigDecimal().multiply(BigDecimal.valueOf(mirrors));
        BigDecimal service = c.get("activityServicePrice").getAsBigDecimal().multiply(BigDecimal.valueOf(accounts));
        BigDecimal total = terminal.add(screen).add(mirror).add(service);
        BigDecimal discount = total.compareTo(c.get("threshold").getAsBigDecimal()) >= 0
                ? total.divide(BigDecimal.TEN) : BigDecimal.ZERO;
        JsonObject p = new JsonObject();
        p.addProperty("terminalMoney", terminal);
        p.addProperty("smartScreen", screen);
        p.addProperty("cosmeticMirror", mirror);
        p.addProperty("serviceMoney", service);
        p.addProperty("discountedMoney", discount);
        p.addProperty("needPayMoney", total.subtract(discount));
        return p;
    }

    /** WeChat's parameters for paying a pre-order, recorded as a payment that WeChat's notice marks paid (state 1) */
    private static JsonObject payParameters(Backend b, Request r, JsonObject p) {
        return OrderRoutes.payment(b, r.user(), "PREORDER", List.of(p.get("id").getAsString()), p.get("payMoney").getAsBigDecimal());
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString().trim() : "";
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
