package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Consumer shopping: banners, goods (filter, sort, pages), detail, comments, recommended
 * and popular goods, categories, style zones, collection, cart, shopping code, IM service group,
 * system notices and quick replies, stores.
 */
public final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(Backend b) {
        b.get("plat/mobile/carousel/list", r -> Reply.ok(Reply.page(rows(b.table("carousels")), r)));
        b.get("plat/mobile/carousel/hzjList", r -> Reply.ok(Reply.page(rows(b.table("carousels")), r)));
        b.get("mall/customer/categories", r -> Reply.ok(b.table("categories")));
        b.get("mall/customer/styleZone/list", r -> Reply.ok(b.table("styleZones")));

        b.get("mall/customer/spus", r -> Reply.ok(Reply.page(sorted(goods(b, r), r.param("sort", "")), r)));
        b.get("mall/customer/spus/recommended", r -> {
            List<JsonElement> list = goods(b, r);
            list.removeIf(g -> g.getAsJsonObject().get("id").getAsString().equals(r.param("id")));
            return Reply.ok(Reply.page(sorted(list, r.param("sort", "views,DESC")), r));
        });
        b.get("mall/customer/spus/popularityList", r -> Reply.ok(Reply.page(sorted(goods(b, r), "sales,DESC"), r)));
        b.get("mall/customer/spus/{id}", r -> {
            JsonObject spu = b.find("goods", r.path("id"));
            if (spu == null) {
                return Reply.fail("商品不存在");
            }
            JsonObject detail = spu.deepCopy();
            // a product's skus carry their own id (the cart's rows carry the row's id there)
            for (JsonElement shop : detail.getAsJsonArray("shops")) {
                for (JsonElement sku : shop.getAsJsonObject().getAsJsonArray("skus")) {
                    sku.getAsJsonObject().addProperty("id", sku.getAsJsonObject().get("skuId").getAsString());
                }
            }
            String userId = r.userIdOrNull();
            detail.addProperty("collected", userId != null && collection(b, userId).contains(spu.get("id")));
            return Reply.ok(detail);
        });
        b.get("mall/customer/spus/{id}/comments", r ->
                Reply.ok(Reply.page(b.filter("comments", "spuId", r.path("id")), r)));

        // ---- collection (favourites)
        b.get("mall/customer/collect", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement spuId : collection(b, r.user().get("id").getAsString())) {
                JsonObject spu = b.find("goods", spuId.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("id", spuId.getAsString());
                row.addProperty("productUnitId", spuId.getAsString());
                row.addProperty("name", spu.get("name").getAsString());
                row.addProperty("price", spu.get("price").getAsString());
                row.addProperty("mainPic", spu.get("picUrl").getAsString());
                row.addProperty("status", spu.has("status") ? spu.get("status").getAsString() : "ONLINE");
                rows.add(row);
            }
            return Reply.ok(Reply.page(rows, r));
        });
        b.post("mall/customer/collect", r -> {
            collect(b, r.user(), r.param("productId"));
            return Reply.ok();
        });
        b.delete("mall/customer/collect", r -> {
            JsonArray list = collection(b, r.user().get("id").getAsString());
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getAsString().equals(r.param("productId"))) {
                    list.remove(i);
                }
            }
            return Reply.ok();
        });
        b.post("mall/customer/collect/batch", r -> {
            JsonObject user = r.user();
            for (JsonElement id : r.json().getAsJsonArray()) {
                collect(b, user, id.getAsString());
            }
            return Reply.ok();
        });

        // ---- cart: rows {id, skuId, quantity} per user, listed grouped by store
        b.post("mall/customer/cart/items", r -> {
            JsonArray cart = cart(b, r.user());
            int skuId = r.intParam("skuId", -1);
            int quantity = r.intParam("quantity", 1);
            JsonObject sku = sku(b, skuId);
            if (sku == null || quantity < 1) {
                return Reply.fail("商品规格不存在");
            }
            JsonObject row = null;
            for (JsonElement e : cart) {
                if (e.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                    row = e.getAsJsonObject();
                }
            }
            int total = quantity + (row == null ? 0 : row.get("quantity").getAsInt());
            if (total > sku.get("stock").getAsInt()) {
                return Reply.fail("库存不足");
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", String.valueOf(b.nextId()));
                row.addProperty("skuId", skuId);
                cart.add(row);
            }
            row.addProperty("quantity", total);
            return Reply.ok();
        });
        b.get("mall/customer/cart/items", r -> {
            Map<String, JsonObject> stores = new LinkedHashMap<>();
            for (JsonElement e : cart(b, r.user())) {
                int skuId = e.getAsJsonObject().get("skuId").getAsInt();
                JsonObject store = storeOf(b, skuId);
                JsonObject row = stores.computeIfAbsent(store.get("id").getAsString(), k -> {
                    JsonObject s = store.deepCopy();
                    s.remove("specs");
                    s.add("skus", new JsonArray());
                    return s;
                });
                JsonObject sku = sku(b, skuId).deepCopy();
                sku.addProperty("id", e.getAsJsonObject().get("id").getAsString());
                sku.addProperty("quantity", e.getAsJsonObject().get("quantity").getAsInt());
                sku.addProperty("status", sku.get("stock").getAsInt() > 0 ? 0 : 1);
                row.getAsJsonArray("skus").add(sku);
            }
            for (JsonObject store : stores.values()) {
                store.addProperty("num", store.getAsJsonArray("skus").size());
            }
            return Reply.ok(Reply.array(new ArrayList<>(stores.values())));
        });
        b.post("mall/customer/cart/items/batch-delete", r -> {
            JsonArray cart = cart(b, r.user());
            for (JsonElement id : r.json().getAsJsonArray()) {
                for (int i = cart.size() - 1; i >= 0; i--) {
                    if (cart.get(i).getAsJsonObject().get("skuId").getAsString().equals(id.getAsString())) {
                        cart.remove(i);
                    }
                }
            }
            return Reply.ok();
        });

        // ---- kiosk checkout: a code the shop scans, for the chosen skus
        b.post("mall/merchant/shopping-code", r -> {
            r.user();
            JsonElement skus = r.body().get("skus");
            if (skus == null || !skus.isJsonArray() || skus.getAsJsonArray().isEmpty()) {
                return Reply.fail("请选择商品");
            }
            JsonObject first = storeOf(b, skus.getAsJsonArray().get(0).getAsJsonObject().get("skuId").getAsInt());
            JsonObject code = new JsonObject();
            code.addProperty("code", "SC" + b.nextId());
            code.addProperty("merchantId", first == null ? "" : first.get("id").getAsString());
            code.addProperty("ttlSecs", 600);
            code.addProperty("expiredTime", "");
            code.add("skus", skus);
            b.table("shoppingCodes").add(code);
            return Reply.ok(code);
        });

        // ---- customer service and notices
        b.post("plat/openim/create_group", r -> {
            JsonObject user = r.user();
            JsonObject group = new JsonObject();
            group.addProperty("groupId", "group-" + user.get("id").getAsString() + "-" + b.nextId());
            group.addProperty("groupName", "客服-" + user.get("nickName").getAsString());
            group.addProperty("userId", user.get("id").getAsString());
            b.table("imGroups").add(group);
            return Reply.ok(group);
        });
        b.get("plat/app/notice_list", r -> Reply.ok(Reply.page(rows(b.table("notices")), r)));
        b.get("plat/openim/quick/reply_user_list", r -> Reply.ok(b.table("quickReplies")));
        b.get("plat/mobile/organization/list", r -> {
            List<JsonElement> stores = new ArrayList<>();
            String name = r.param("name", "");
            for (JsonElement e : b.table("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if (shop.get("shopName").getAsString().contains(name)) {
                    stores.add(storeOf(b, shop.get("id").getAsString()));
                }
            }
            return Reply.ok(Reply.page(stores, r));
        });
    }

    /** goods matching the request's name, material, gemType, jewelryType ("id1,id2"), categoryId and modelId */
    static List<JsonElement> goods(Backend b, Request r) {
        String name = r.param("name", "").toLowerCase();
        List<String> jewelryTypes = list(r.param("jewelryType", ""));
        String categoryId = r.param("categoryId", "");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : b.table("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("name").getAsString().toLowerCase().contains(name)
                    && (!g.has("status") || g.get("status").getAsString().equals("ON_SHELVES"))
                    && matches(g, "material", r.param("material", ""))
                    && matches(g, "gemType", r.param("gemType", ""))
                    && matches(g, "modelId", r.param("modelId", ""))
                    && (jewelryTypes.isEmpty() || jewelryTypes.contains(g.get("jewelryTypeId").getAsString()))
                    && (categoryId.isEmpty() || inCategory(b, g.get("categoryId").getAsString(), categoryId))) {
                list.add(g);
            }
        }
        return list;
    }

    /** sorted by "field,ASC|DESC" (publishedTime, sales, views, priceFen); "" keeps the order */
    static List<JsonElement> sorted(List<JsonElement> list, String sort) {
        if (sort.isEmpty()) {
            return list;
        }
        String[] parts = sort.split(",");
        String field = parts[0].equals("priceFen") ? "price" : parts[0];
        Comparator<JsonElement> order = field.equals("publishedTime")
                ? Comparator.comparing(g -> g.getAsJsonObject().get(field).getAsString())
                : Comparator.comparing(g -> new BigDecimal(g.getAsJsonObject().get(field).getAsString()));
        list.sort(parts.length > 1 && parts[1].equalsIgnoreCase("DESC") ? order.reversed() : order);
        return list;
    }

    /** the sku of that id in any goods, or null */
    static JsonObject sku(Backend b, int skuId) {
        for (JsonElement g : b.table("goods")) {
            for (JsonElement shop : g.getAsJsonObject().getAsJsonArray("shops")) {
                for (JsonElement sku : shop.getAsJsonObject().getAsJsonArray("skus")) {
                    if (sku.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                        return sku.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** the store (with specs and skus) that sells the sku, or null */
    static JsonObject storeOf(Backend b, int skuId) {
        for (JsonElement g : b.table("goods")) {
            for (JsonElement shop : g.getAsJsonObject().getAsJsonArray("shops")) {
                for (JsonElement sku : shop.getAsJsonObject().getAsJsonArray("skus")) {
                    if (sku.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                        return shop.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** a shop as a store row {id, storeName, address, contactNumber, image} */
    static JsonObject storeOf(Backend b, String shopId) {
        for (JsonElement g : b.table("goods")) {
            for (JsonElement shop : g.getAsJsonObject().getAsJsonArray("shops")) {
                if (shop.getAsJsonObject().get("id").getAsString().equals(shopId)) {
                    JsonObject store = shop.getAsJsonObject().deepCopy();
                    store.remove("specs");
                    store.remove("skus");
                    return store;
                }
            }
        }
        JsonObject shop = b.find("shops", shopId);
        JsonObject store = new JsonObject();
        store.addProperty("id", shopId);
        store.addProperty("storeName", shop.get("shopName").getAsString());
        store.addProperty("image", shop.get("shopImg").getAsString());
        return store;
    }

    static JsonArray cart(Backend b, JsonObject user) {
        JsonObject carts = b.object("carts");
        String id = user.get("id").getAsString();
        if (!carts.has(id)) {
            carts.add(id, new JsonArray());
        }
        return carts.getAsJsonArray(id);
    }

    static JsonArray collection(Backend b, String userId) {
        JsonObject all = b.object("collections");
        if (!all.has(userId)) {
            all.add(userId, new JsonArray());
        }
        return all.getAsJsonArray(userId);
    }

    private static void collect(Backend b, JsonObject user, String spuId) {
        if (spuId == null || b.find("goods", spuId) == null) {
            throw new Reply.Abort(Reply.fail("商品不存在"));
        }
        JsonArray list = collection(b, user.get("id").getAsString());
        for (JsonElement e : list) {
            if (e.getAsString().equals(spuId)) {
                return;
            }
        }
        list.add(spuId);
    }

    private static boolean matches(JsonObject g, String field, String wanted) {
        return wanted.isEmpty() || list(wanted).contains(g.has(field) ? g.get(field).getAsString() : "");
    }

    private static boolean inCategory(Backend b, String leafId, String categoryId) {
        if (leafId.equals(categoryId)) {
            return true;
        }
        for (JsonElement e : b.table("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(categoryId)) {
                for (JsonElement child : c.getAsJsonArray("childes")) {
                    if (child.getAsJsonObject().get("id").getAsString().equals(leafId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static List<String> list(String commaSeparated) {
        return commaSeparated.isEmpty() ? new ArrayList<>() : Arrays.asList(commaSeparated.split(","));
    }

    static List<JsonElement> rows(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }
}
