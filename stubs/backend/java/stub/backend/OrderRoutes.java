/*
 * Serves the customer-side routes of a shop's server. Each handler registered on the Backend reads
 * and changes its JSON tables (orders, refunds, payments, addresses and skus) for the request's
 * user. A request is refused by throwing Reply.Abort with a message. Orders start UNPAID, take
 * their quantities off sku stock when created and give them back on cancel. Payment records stay
 * PAYING until notifyPaid moves them and their orders on.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders, payments, refunds, addresses, parcel routes, uploads and complaints. A payment
 * stays unpaid until WeChat's notification reaches the shop's server: {@link #notifyPaid} (tests only).
 */
public final class OrderRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** an unpaid order is cancelled after this many seconds */
    static final long PAY_WINDOW = 30 * 60;

    private OrderRoutes() {
    }

    static void register(Backend b) {
        // ---- addresses
        b.get("mall/customer/addresses", r -> Reply.ok(addresses(b, r.user())));
        b.post("mall/customer/addresses", r -> {
            JsonArray list = addresses(b, r.user());
            JsonObject address = address(r);
            address.addProperty("id", b.nextId());
            list.add(address);
            keepOneDefault(list, address);
            return Reply.ok(address);
        });
        b.put("mall/customer/addresses/{id}", r -> {
            JsonArray list = addresses(b, r.user());
            JsonObject old = row(list, r.path("id"));
            JsonObject address = address(r);
            address.addProperty("id", old.get("id").getAsInt());
            list.set(indexOf(list, old), address);
            keepOneDefault(list, address);
            return Reply.ok(address);
        });
        b.delete("mall/customer/addresses/{id}", r -> {
            JsonArray list = addresses(b, r.user());
            JsonObject old = row(list, r.path("id"));
            list.remove(old);
            if (old.get("isDefault").getAsBoolean() && !list.isEmpty()) {
                list.get(0).getAsJsonObject().addProperty("isDefault", true);
            }
            return Reply.ok();
        });

        // ---- orders: created from cart rows ("cartItems") or skus ("skuQuantities"), one per store
        // (the body is an array of such specs, or one spec)
        Backend.Handler create = r -> {
            JsonObject user = r.user();
            JsonArray created = new JsonArray();
            JsonElement body = r.json();
            JsonArray specs = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
            if (body.isJsonObject()) {
                specs.add(body);
            }
            for (JsonElement e : specs) {
                created.add(createOrder(b, user, e.getAsJsonObject(), r.param("orderScene", "MOBILE_ANDROID")));
            }
            return Reply.ok(created);
        };
        b.post("mall/customer/orders", create);
        b.post("mall/customer/orders/create-by-cart-items", create);
        b.get("mall/customer/orders", r -> {
            String userId = r.user().get("id").getAsString();
            String status = r.param("status", "");
            String search = r.param("search", "");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject order : b.filter("orders", "userId", userId)) {
                if ((status.isEmpty() || status.equals(order.get("status").getAsString()))
                        && (search.isEmpty() || order.get("orderId").getAsString().contains(search)
                        || order.get("items").toString().contains(search))) {
                    rows.add(0, view(b, order));
                }
            }
            return Reply.ok(Reply.page(rows, r));
        });
        b.get("mall/customer/orders/{id}", r -> Reply.ok(view(b, order(b, r))));
        b.post("mall/customer/orders/{id}/pay", r -> {
            JsonObject order = order(b, r);
            requireStatus(order, "UNPAID");
            return Reply.ok(payment(b, r.user(), "ORDER", List.of(order.get("id").getAsString()),
                    new BigDecimal(order.get("actualTotalPrice").getAsString())));
        });
        b.post("mall/customer/orders/jointly-pay", r -> {
            JsonObject user = r.user();
            List<String> ids = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            JsonElement orderIds = r.body().get("orderIds");
            for (JsonElement id : orderIds == null ? new JsonArray() : orderIds.getAsJsonArray()) {
                JsonObject order = b.find("orders", id.getAsString());
                if (order == null || !order.get("userId").getAsString().equals(user.get("id").getAsString())) {
                    return Reply.fail("订单不存在");
                }
                requireStatus(order, "UNPAID");
                ids.add(id.getAsString());
                total = total.add(new BigDecimal(order.get("actualTotalPrice").getAsString()));
            }
            return ids.isEmpty() ? Reply.fail("请选择订单") : Reply.ok(payment(b, user, "ORDER", ids, total));
        });
        b.post("mall/customer/orders/{id}/cancel", r -> {
            JsonObject order = order(b, r);
            requireStatus(order, "UNPAID");
            cancel(b, order, r.param("reason", "客户取消"));
            return Reply.ok();
        });
        b.post("mall/customer/orders/{id}/confirm-receive", r -> {
            JsonObject order = order(b, r);
            requireStatus(order, "TO_BE_CONFIRMED_RECEIVE");
            complete(order);
            return Reply.ok();
        });
        b.post("mall/customer/orders/{id}/orderItems/{skuId}/comment", r -> {
            JsonObject user = r.user();
            JsonObject order = order(b, r);
            requireStatus(order, "COMPLETED");
            JsonObject item = null;
            for (JsonElement e : order.getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("skuId").getAsString().equals(r.path("skuId"))) {
                    item = e.getAsJsonObject();
                }
            }
            if (item == null || !item.get("canComment").getAsBoolean()) {
                return Reply.fail("该商品不可评价");
            }
            if (r.param("text", "").trim().isEmpty()) {
                return Reply.fail("请填写评价内容");
            }
            JsonObject commenter = new JsonObject();
            commenter.addProperty("name", user.get("nickName").getAsString());
            commenter.addProperty("avatarUrl", user.get("headImgUrl").getAsString());
            JsonObject comment = new JsonObject();
            comment.addProperty("id", b.nextId());
            comment.addProperty("spuId", item.get("spuId").getAsString());
            comment.addProperty("commentTime", now());
            comment.add("commentUser", commenter);
            JsonElement pics = r.body().get("picUrls");
            comment.add("picUrls", pics != null && pics.isJsonArray() ? pics : new JsonArray());
            comment.add("replies", new JsonArray());
            comment.addProperty("text", r.param("text"));
            b.table("comments").add(comment);
            item.addProperty("canComment", false);
            return Reply.ok();
        });
        b.get("mall/customer/orders/{id}/sf-express/waybill-routes", r -> {
            // the order's customer, or a member of the order's shop: the merchant's screens follow the same parcel
            JsonObject shopOrder = b.find("orders", r.path("id"));
            JsonObject order = shopOrder != null && LoginRoutes.shopsOf(b, r.user().get("mobile").getAsString()).stream()
                    .anyMatch(s -> s.get("id").equals(shopOrder.get("shopId"))) ? shopOrder : order(b, r);
            return Reply.ok(order.has("waybillRoutes") ? order.get("waybillRoutes") : new JsonArray());
        });

        // ---- refunds
        b.get("mall/system/refund/reasonList", r -> Reply.ok(Reply.page(ShopRoutes.rows(b.table("refundReasons")), r)));
        b.post("mall/customer/orders/{id}/refund", r -> {
            JsonObject order = order(b, r);
            String status = order.get("status").getAsString();
            if (!List.of("TO_BE_SENT", "TO_BE_PICKED_UP", "TO_BE_CONFIRMED_RECEIVE", "COMPLETED").contains(status)) {
                return Reply.fail("该订单不可申请退款");
            }
            if (r.param("reason", "").isEmpty()) {
                return Reply.fail("请选择退款原因");
            }
            JsonObject body = r.body();
            JsonObject refund = new JsonObject();
            refund.addProperty("id", String.valueOf(b.nextId()));
            refund.addProperty("orderId", order.get("id").getAsString());
            refund.addProperty("userId", order.get("userId").getAsString());
            refund.addProperty("shopId", order.get("shopId").getAsString());
            refund.addProperty("status", "PENDING");
            refund.addProperty("reason", r.param("reason"));
            refund.addProperty("des", r.param("des", ""));
            refund.addProperty("isReturn", Boolean.parseBoolean(r.param("return", "false")));
            refund.add("credPicUrls", body.has("credPicUrls") ? body.get("credPicUrls") : new JsonArray());
            refund.addProperty("amount", order.get("actualTotalPrice").getAsString());
            refund.addProperty("actualTotalPrice", order.get("actualTotalPrice").getAsString());
            refund.addProperty("createAt", now());
            refund.addProperty("agreeToReturn", false);
            refund.addProperty("isAgreeToReturn", false);
            refund.addProperty("isReceivedReturn", false);
            refund.addProperty("previousStatus", status);
            refund.add("items", order.get("items"));
            b.table("refunds").add(refund);
            order.addProperty("status", "REFUNDING");
            return Reply.ok(refund);
        });
        b.get("mall/customer/refunds", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject refund : b.filter("refunds", "userId", r.user().get("id").getAsString())) {
                rows.add(0, refund);
            }
            return Reply.ok(Reply.page(rows, r));
        });
        b.get("mall/customer/refunds/{id}", r -> Reply.ok(refund(b, r)));
        b.post("mall/customer/refunds/{id}/cancel", r -> {
            JsonObject refund = refund(b, r);
            requireStatus(refund, "PENDING");
            refund.addProperty("status", "CANCELED");
            JsonObject order = b.find("orders", refund.get("orderId").getAsString());
            order.addProperty("status", refund.get("previousStatus").getAsString());
            return Reply.ok();
        });
        b.post("mall/customer/refunds/{id}/return", r -> {
            JsonObject refund = refund(b, r);
            requireStatus(refund, "PENDING");
            if (!refund.get("agreeToReturn").getAsBoolean()) {
                return Reply.fail("商家尚未同意退货");
            }
            if (r.param("expressBillNum", "").isEmpty()) {
                return Reply.fail("请填写快递单号");
            }
            refund.addProperty("expressBillNum", r.param("expressBillNum"));
            return Reply.ok();
        });

        // ---- files and complaints
        b.post("jewelrycode/mobile/shooting/uploadFile", r -> {
            r.user();
            Upload file = Upload.of(r);
            if (file == null) {
                JsonObject refused = new JsonObject();
                refused.addProperty("code", 400);
                refused.addProperty("msg", "请选择文件");
                return Reply.raw(refused);
            }
            String name = "upload-" + b.nextId() + "-" + file.name.replaceAll("[^A-Za-z0-9._-]", "_");
            b.files.put(name, file.content);
            JsonObject stored = new JsonObject();
            stored.addProperty("code", 200);
            stored.addProperty("msg", b.root() + "resource/" + name);
            stored.addProperty("success", true);
            return Reply.raw(stored);
        });
        b.post("plat/mobile/feedback/submit", r -> {
            JsonObject user = r.user();
            if (r.param("context", "").trim().isEmpty()) {
                return Reply.fail("请填写投诉内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", b.nextId());
            feedback.addProperty("userId", user.get("id").getAsString());
            feedback.addProperty("context", r.param("context"));
            JsonElement images = r.body().get("imageList");
            feedback.add("imageList", images != null && images.isJsonArray() ? images : new JsonArray());
            feedback.addProperty("createAt", now());
            b.table("feedback").add(feedback);
            return Reply.ok(feedback);
        });
    }

    /**
     * Tests only: WeChat's payment notification for a prepay id reaches the server; the payment's
     * orders (or membership / AI quota) move on.
     */
    public static void notifyPaid(Backend b, String prepayId) {
        synchronized (b) {
            paid(b, prepayId);
        }
    }

    private static void paid(Backend b, String prepayId) {
        JsonObject payment = b.find("payments", "prepayid", prepayId);
        if (payment == null || payment.get("status").getAsString().equals("COMPLETED")) {
            return;
        }
        payment.addProperty("status", "COMPLETED");
        JsonObject user = b.find("users", payment.get("userId").getAsString());
        for (JsonElement id : payment.getAsJsonArray("orderIds")) {
            JsonObject order = b.find("orders", id.getAsString());
            if (order != null && order.get("status").getAsString().equals("UNPAID")) {
                boolean express = "SF_EXPRESS".equals(order.getAsJsonObject("deliveryInfo").get("deliveryType").getAsString());
                order.addProperty("status", express ? "TO_BE_SENT" : "TO_BE_PICKED_UP");
                order.addProperty("payAt", now());
            }
        }
        if (payment.get("kind").getAsString().equals("PREORDER")) {
            JsonObject preorder = b.find("preorders", payment.getAsJsonArray("orderIds").get(0).getAsString());
            preorder.addProperty("state", 1);
            preorder.addProperty("payAt", now());
        }
        UserRoutes.paid(b, user, payment);
    }

    /** a WeChat payment for the orders (or a membership / AI kind) of the user: WechatPayBean */
    static JsonObject payment(Backend b, JsonObject user, String kind, List<String> orderIds, BigDecimal amount) {
        JsonObject pay = b.object("wechatPay");
        String id = String.valueOf(b.nextId());
        JsonObject p = new JsonObject();
        p.addProperty("appid", pay.get("appid").getAsString());
        p.addProperty("partnerid", pay.get("partnerid").getAsString());
        // The prepay id is made here from the backend's next id, whereas WeChat Pay's unified
        // order API issues it.
        p.addProperty("prepayid", "wx" + id);
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", StartRoutes.sign(id).substring(0, 16));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign covers only appid, prepayid, noncestr and timestamp plus the key, passed
        // through StartRoutes.sign. WeChat Pay's app signature also covers partnerid and package,
        // taken as sorted key=value pairs.
        p.addProperty("sign", StartRoutes.sign(p.get("appid").getAsString() + p.get("prepayid").getAsString()
                + p.get("noncestr").getAsString() + p.get("timestamp").getAsString() + pay.get("key").getAsString()));
        p.addProperty("orderId", id);
        JsonObject record = p.deepCopy();
        record.addProperty("id", id);
        record.addProperty("userId", user.get("id").getAsString());
        record.addProperty("kind", kind);
        record.addProperty("amount", amount.toPlainString());
        record.addProperty("status", "PAYING");
        JsonArray ids = new JsonArray();
        orderIds.forEach(ids::add);
        record.add("orderIds", ids);
        b.table("payments").add(record);
        return p;
    }

    private static JsonObject createOrder(Backend b, JsonObject user, JsonObject spec, String scene) {
        JsonArray cart = ShopRoutes.cart(b, user);
        JsonArray items = new JsonArray();
        List<JsonElement> usedCartRows = new ArrayList<>();
        if (spec.has("cartItems") && !spec.get("cartItems").isJsonNull()) {
            for (JsonElement id : spec.getAsJsonArray("cartItems")) {
                JsonObject row = row(cart, id.getAsString());
                usedCartRows.add(row);
                items.add(item(b, row.get("skuId").getAsInt(), row.get("quantity").getAsInt()));
            }
        } else if (spec.has("skuQuantities") && !spec.get("skuQuantities").isJsonNull()) {
            for (JsonElement e : spec.getAsJsonArray("skuQuantities")) {
                JsonObject q = e.getAsJsonObject();
                items.add(item(b, q.get("skuId").getAsInt(), q.get("quantity").getAsInt()));
            }
        }
        if (items.isEmpty()) {
            throw new Reply.Abort(Reply.fail("请选择商品"));
        }
        JsonObject delivery = spec.has("delivery") ? spec.getAsJsonObject("delivery") : null;
        if (delivery == null || !delivery.has("deliveryType")) {
            throw new Reply.Abort(Reply.fail("请选择提货方式"));
        }
        boolean express = "SF_EXPRESS".equals(delivery.get("deliveryType").getAsString());
        if (express ? !delivery.has("express") : !delivery.has("appointment")) {
            throw new Reply.Abort(Reply.fail(express ? "请选择邮寄地址" : "请选择预约时间"));
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject sku = ShopRoutes.sku(b, item.get("skuId").getAsInt());
            int stock = sku.get("stock").getAsInt() - item.get("quantity").getAsInt();
            sku.addProperty("stock", stock);
            total = total.add(new BigDecimal(item.get("actualPrice").getAsString()).multiply(new BigDecimal(item.get("quantity").getAsInt())));
        }
        usedCartRows.forEach(cart::remove);
        JsonObject store = ShopRoutes.storeOf(b, items.get(0).getAsJsonObject().get("skuId").getAsInt());
        String id = String.valueOf(b.nextId());
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderId", "NO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id);
        order.addProperty("userId", user.get("id").getAsString());
        order.addProperty("shopId", store.get("id").getAsString());
        order.addProperty("storeName", store.get("storeName").getAsString());
        order.addProperty("orderScene", scene);
        order.addProperty("status", "UNPAID");
        order.addProperty("createAt", now());
        order.addProperty("totalPrice", total.setScale(2).toPlainString());
        order.addProperty("actualTotalPrice", total.setScale(2).toPlainString());
        order.addProperty("amount", total.setScale(2).toPlainString());
        order.add("items", items);
        JsonObject info = delivery.deepCopy();
        if (!express) {
            JsonObject appointment = info.getAsJsonObject("appointment");
            appointment.addProperty("pickupVerifyCode", String.format("%06d", Integer.parseInt(id) % 1000000));
            order.add("appointmentInfo", appointment);
        }
        order.add("deliveryInfo", info);
        b.table("orders").add(order);
        return view(b, order);
    }

    /** one order item (OrderSkuBean) of a sku; refused when the sku is unknown or short of stock */
    private static JsonObject item(Backend b, int skuId, int quantity) {
        JsonObject sku = ShopRoutes.sku(b, skuId);
        if (sku == null) {
            throw new Reply.Abort(Reply.fail("商品规格不存在"));
        }
        if (quantity < 1 || quantity > sku.get("stock").getAsInt()) {
            throw new Reply.Abort(Reply.fail("库存不足"));
        }
        JsonObject item = sku.deepCopy();
        item.addProperty("id", String.valueOf(skuId));
        item.addProperty("quantity", quantity);
        item.addProperty("canComment", false);
        JsonObject shop = new JsonObject();
        shop.addProperty("name", ShopRoutes.storeOf(b, skuId).get("storeName").getAsString());
        item.add("shop", shop);
        return item;
    }

    /**
     * an order as the app reads it: its refunds, whether its parcel has been signed for (a route named
     * 已签收) and, when unpaid, the seconds left to pay
     */
    static JsonObject view(Backend b, JsonObject order) {
        JsonObject v = order.deepCopy();
        v.add("refunds", Reply.array(b.filter("refunds", "orderId", order.get("id").getAsString())));
        JsonObject delivery = v.getAsJsonObject("deliveryInfo");
        if (delivery != null && delivery.has("express") && v.has("waybillRoutes")) {
            boolean signed = false;
            for (JsonElement route : v.getAsJsonArray("waybillRoutes")) {
                signed |= "已签收".equals(route.getAsJsonObject().get("name").getAsString());
            }
            delivery.getAsJsonObject("express").addProperty("isReceived", signed);
        }
        if (order.get("status").getAsString().equals("UNPAID")) {
            LocalDateTime deadline = LocalDateTime.parse(order.get("createAt").getAsString(), TIME).plusSeconds(PAY_WINDOW);
            long left = java.time.Duration.between(LocalDateTime.now(), deadline).getSeconds();
            if (left <= 0) {
                cancel(b, order, "超时未支付");
                return view(b, order);
            }
            v.addProperty("autoCancelAt", deadline.format(TIME));
            v.addProperty("autoCancelSecs", left);
        }
        return v;
    }

    static void complete(JsonObject order) {
        order.addProperty("status", "COMPLETED");
        order.addProperty("completeAt", now());
        for (JsonElement item : order.getAsJsonArray("items")) {
            item.getAsJsonObject().addProperty("canComment", true);
        }
    }

    private static void cancel(Backend b, JsonObject order, String reason) {
        order.addProperty("status", "CANCELED");
        order.addProperty("cancelReason", reason);
        order.addProperty("cancelAt", now());
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject sku = ShopRoutes.sku(b, item.get("skuId").getAsInt());
            sku.addProperty("stock", sku.get("stock").getAsInt() + item.get("quantity").getAsInt());
        }
    }

    /** the path's order, which must be the session user's */
    private static JsonObject order(Backend b, Request r) {
        JsonObject order = b.find("orders", r.path("id"));
        if (order == null || !order.get("userId").getAsString().equals(r.user().get("id").getAsString())) {
            throw new Reply.Abort(Reply.fail("订单不存在"));
        }
        return order;
    }

    private static JsonObject refund(Backend b, Request r) {
        JsonObject refund = b.find("refunds", r.path("id"));
        if (refund == null || !refund.get("userId").getAsString().equals(r.user().get("id").getAsString())) {
            throw new Reply.Abort(Reply.fail("退款单不存在"));
        }
        return refund;
    }

    static void requireStatus(JsonObject row, String status) {
        if (!row.get("status").getAsString().equals(status)) {
            throw new Reply.Abort(Reply.fail("当前状态不可操作"));
        }
    }

    private static JsonArray addresses(Backend b, JsonObject user) {
        JsonObject all = b.object("addresses");
        String id = user.get("id").getAsString();
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }

    /** the request's address; refused without receiver, phone or address */
    private static JsonObject address(Request r) {
        JsonObject body = r.body();
        String[] required = {"receiverName", "receiverTel", "detailAddress"};
        String[] messages = {"请输入联系人", "请输入手机号", "请输入详细地址"};
        for (int i = 0; i < required.length; i++) {
            if (r.param(required[i], "").trim().isEmpty()) {
                throw new Reply.Abort(Reply.fail(messages[i]));
            }
        }
        if (!r.param("receiverTel").matches("1\\d{10}")) {
            throw new Reply.Abort(Reply.fail("请输入正确的手机号码"));
        }
        JsonObject address = new JsonObject();
        for (String field : new String[] {"province", "city", "county", "detailAddress", "receiverName", "receiverTel"}) {
            address.addProperty(field, r.param(field, ""));
        }
        address.addProperty("isDefault", body.has("isDefault") && body.get("isDefault").getAsBoolean());
        return address;
    }

    /** the first address is the default; a new default clears the others */
    private static void keepOneDefault(JsonArray list, JsonObject changed) {
        if (list.size() == 1) {
            changed.addProperty("isDefault", true);
        }
        if (changed.get("isDefault").getAsBoolean()) {
            for (JsonElement e : list) {
                if (e != changed) {
                    e.getAsJsonObject().addProperty("isDefault", false);
                }
            }
        }
    }

    private static JsonObject row(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Reply.Abort(Reply.fail("记录不存在"));
    }

    private static int indexOf(JsonArray list, JsonElement e) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == e) {
                return i;
            }
        }
        return -1;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** the first file part of a multipart body */
    static final class Upload {
        String name;
        byte[] content;

        static Upload of(Request r) {
            String type = r.headers.getOrDefault("content-type", "");
            int at = type.indexOf("boundary=");
            if (!r.isMultipart() || at < 0) {
                return null;
            }
            String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
            String body = new String(r.bytes, StandardCharsets.ISO_8859_1);
            int start = body.indexOf(boundary);
            int headerEnd = start < 0 ? -1 : body.indexOf("\r\n\r\n", start);
            int end = headerEnd < 0 ? -1 : body.indexOf("\r\n" + boundary, headerEnd);
            if (end < 0) {
                return null;
            }
            String headers = body.substring(start, headerEnd);
            int fileName = headers.indexOf("filename=\"");
            Upload upload = new Upload();
            upload.name = fileName < 0 ? "file" : headers.substring(fileName + 10, headers.indexOf('"', fileName + 10));
            upload.content = body.substring(headerEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            return upload;
        }
    }
}
