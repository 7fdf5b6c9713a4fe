/*
 * Registers handlers on the Backend that read and change its in-memory tables. AI tasks are JSON
 * rows in "aiTasks": task() creates them, and they move on only when a status route calls poll().
 * On success, finish() gives a task its resource URLs. Lookups go through own(), which resolves an
 * id, a taskId or an image id via named() and aborts with a failure reply when the row belongs to
 * another session user; designs and videos use design() the same way. Quota counters on the user
 * row are decremented in place, but when the model quota is spent, a paid one-time model order is
 * marked used instead. Search history is kept per unionId in the "searchHistory" object, with the
 * newest keyword last, and is listed in reverse.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * AI design and the cloud gallery: quota check from the user's state, picture and model
 * tasks that move CREATED → GENERATING → SUCCESS (or FAILURE for content the data's "failWords"
 * name) one step per poll, stop, regenerate, my pictures and models, publish, collect, delete,
 * public picks, AI categories, the cloud gallery with its search history, and designs (posters,
 * videos).
 */
public final class AiRoutes {

    private AiRoutes() {
    }

    static void register(Backend b) {
        b.get("aidesign/generation/verify", r -> {
            JsonObject user = r.user();
            boolean vip = user.get("vip").getAsBoolean();
            JsonObject v = new JsonObject();
            v.addProperty("canGenImage", vip || count(user, "aiImageCount") > 0);
            v.addProperty("canGenModel", vip || count(user, "aiModelCount") > 0 || paidModelOrder(b, user) != null);
            v.addProperty("overCountLimit", !vip && count(user, "aiImageCount") <= 0);
            v.addProperty("atNight", b.object("ai").get("atNight").getAsBoolean());
            v.addProperty("show", !vip);
            return Reply.ok(v);
        });
        b.get("aidesign/category/list", r -> {
            JsonElement names = b.object("ai").getAsJsonObject("categories").get(r.param("categoryName", ""));
            JsonArray list = new JsonArray();
            int i = 0;
            for (JsonElement name : names == null ? new JsonArray() : names.getAsJsonArray()) {
                JsonObject c = new JsonObject();
                c.addProperty("id", String.valueOf(++i));
                c.addProperty("name", name.getAsString());
                list.add(c);
            }
            return Reply.ok(list);
        });

        // ---- tasks
        b.post("aidesign/aiPainting/createPainting", r -> Reply.ok(task(b, r.user(), "painting", r.body())));
        b.post("aidesign/generation/model", r -> Reply.ok(task(b, r.user(), "model", r.body())));
        b.post("aidesign/generation/regenerateModel", r -> {
            JsonObject old = own(b, r, r.param("id"));
            JsonObject spec = old.deepCopy();
            spec.addProperty("content", r.param("content", old.get("content").getAsString()));
            return Reply.ok(task(b, r.user(), "model", spec));
        });
        b.get("aidesign/aiPainting/queryPainting", r -> Reply.ok(poll(b, own(b, r, r.param("taskId")))));
        b.get("aidesign/generation/model/status/{taskId}", r -> Reply.ok(poll(b, own(b, r, r.path("taskId")))));
        Backend.Handler stop = r -> {
            JsonObject task = own(b, r, r.path("taskId"));
            String status = task.get("status").getAsString();
            if (status.equals("CREATED") || status.equals("GENERATING")) {
                task.addProperty("status", "CANCEL");
            }
            return Reply.ok();
        };
        b.post("aidesign/aiPainting/stop/{taskId}", stop);
        b.post("aidesign/generation/stop/{taskId}", stop);

        // ---- my pictures
        b.get("aidesign/aiPainting", r -> Reply.ok(Reply.page(mine(b, r, "painting"), r)));
        b.get("aidesign/aiPainting/{id}", r -> Reply.ok(own(b, r, r.path("id"))));
        b.post("aidesign/aiPainting/batch-delete", r -> {
            JsonElement ids = r.body().get("ids");
            for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
                b.table("aiTasks").remove(own(b, r, id.getAsString()));
            }
            return Reply.ok();
        });
        b.post("aidesign/aiPainting/publish/{id}/{opened}", r -> {
            own(b, r, r.path("id")).addProperty("opened", Boolean.parseBoolean(r.path("opened")));
            return Reply.ok();
        });
        b.get("aidesign/aiPainting/collectImage/{id}", r -> {
            collect(own(b, r, r.path("id")), r.path("id"), true);
            return Reply.ok();
        });
        b.delete("aidesign/aiPainting/collectImage/{id}", r -> {
            collect(own(b, r, r.path("id")), r.path("id"), false);
            return Reply.ok();
        });
        b.get("aidesign/aiPainting/picked", r -> Reply.ok(Reply.page(picked(b, r, "painting"), r)));
        b.get("aidesign/aiPainting/picked/{imageId}", r -> {
            JsonObject task = named(b, r.path("imageId"));
            if (task == null || task.getAsJsonArray("imageList").isEmpty()) {
                return Reply.fail("图片不存在");
            }
            JsonObject image = image(task, r.path("imageId"));
            JsonObject detail = task.deepCopy();
            detail.addProperty("image", (image != null ? image : task.getAsJsonArray("imageList").get(0).getAsJsonObject())
                    .get("image").getAsString());
            return Reply.ok(detail);
        });

        // ---- my models
        b.get("aidesign/collection/models", r -> Reply.ok(Reply.page(mine(b, r, "model"), r)));
        b.get("aidesign/collection/model/{id}", r -> Reply.ok(own(b, r, r.path("id"))));
        b.delete("aidesign/collection/model/{id}", r -> {
            b.table("aiTasks").remove(own(b, r, r.path("id")));
            return Reply.ok();
        });
        b.post("aidesign/collection/model/{id}/{opened}", r -> {
            own(b, r, r.path("id")).addProperty("opened", Boolean.parseBoolean(r.path("opened")));
            return Reply.ok();
        });
        b.get("aidesign/collection/picked", r -> Reply.ok(Reply.page(picked(b, r, "model"), r)));

        // ---- cloud gallery (consumer side; the merchant's list is in MerchantRoutes)
        b.get("jewelrycode/cloud/h5/list", r -> Reply.raw(Reply.page(gallery(b, r.param("keyword", "")), r)));
        b.get("jewelrycode/cloud/h5/detail", r -> galleryItem(b, r.param("cloudId")));
        b.get("jewelrycode/cloud/detail", r -> galleryItem(b, r.param("id")));
        b.get("jewelrycode/cloud/h5/report", r -> {
            JsonObject report = new JsonObject();
            report.addProperty("cloudId", r.param("cloudId", ""));
            report.addProperty("picId", r.param("picId", ""));
            report.addProperty("unionId", r.param("unionId", ""));
            b.table("galleryReports").add(report);
            return Reply.ok();
        });
        b.get("jewelrycode/cloud/h5/customer", r -> {
            JsonObject item = b.find("cloudGallery", r.param("cloudId"));
            JsonObject shop = item == null ? null : b.find("shops", item.get("shopId").getAsString());
            if (shop == null) {
                return Reply.fail("图库不存在");
            }
            JsonObject customer = new JsonObject();
            customer.addProperty("name", shop.get("shopName").getAsString());
            customer.addProperty("tel", shop.get("tel").getAsString());
            return Reply.ok(customer);
        });
        b.get("jewelrycode/cloud/h5/history/add", r -> {
            JsonArray history = history(b, r.param("unionId", ""));
            String keyword = r.param("keyword", "").trim();
            if (!keyword.isEmpty()) {
                history.remove(new com.google.gson.JsonPrimitive(keyword));
                history.add(keyword);
            }
            return Reply.ok();
        });
        b.get("jewelrycode/cloud/h5/history/clear", r -> {
            b.object("searchHistory").remove(r.param("unionId", ""));
            return Reply.ok();
        });
        b.get("jewelrycode/cloud/h5/history/list", r -> {
            JsonArray keywords = new JsonArray();
            JsonArray history = history(b, r.param("unionId", ""));
            for (int i = history.size() - 1; i >= 0; i--) {
                keywords.add(history.get(i));
            }
            JsonObject o = new JsonObject();
            o.add("keywords", keywords);
            return Reply.ok(o);
        });

        // ---- designs: posters (bare page) and videos
        b.get("chuangkit/wisdom/list", r -> {
            String type = r.param("posterType", "NORMAL");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject design : b.filter("designs", "userId", r.user().get("id").getAsString())) {
                if (design.get("posterType").getAsString().equals(type)) {
                    rows.add(design);
                }
            }
            return Reply.raw(Reply.page(rows, r));
        });
        b.post("chuangkit/wisdom/modify", r -> {
            design(b, r, "designs", r.param("picId")).addProperty("describe", name(r));
            return Reply.ok();
        });
        b.post("chuangkit/wisdom/delete", r -> {
            b.table("designs").remove(design(b, r, "designs", r.param("picId")));
            return Reply.ok();
        });
        b.get("video/video/listVideo", r ->
                Reply.ok(Reply.page(b.filter("videos", "userId", r.user().get("id").getAsString()), r)));
        b.post("video/video/updateVideoName", r -> {
            design(b, r, "videos", r.param("id")).addProperty("describe", name(r));
            return Reply.ok();
        });
        b.delete("video/video/{id}", r -> {
            b.table("videos").remove(design(b, r, "videos", r.path("id")));
            return Reply.ok();
        });
    }

    /**
     * a new task of the user (kind painting or model), paid from the quota unless the user is VIP;
     * with no model builds left, a paid one-time model order (not used yet) pays for one
     */
    private static JsonObject task(Backend b, JsonObject user, String kind, JsonObject spec) {
        String quota = kind.equals("painting") ? "aiImageCount" : "aiModelCount";
        if (!user.get("vip").getAsBoolean()) {
            JsonObject paid = kind.equals("model") && count(user, quota) <= 0 ? paidModelOrder(b, user) : null;
            if (paid != null) {
                paid.addProperty("used", true);
            } else if (count(user, quota) <= 0) {
                throw new Reply.Abort(Reply.fail("生成次数已用完"));
            } else {
                user.addProperty(quota, count(user, quota) - 1);
            }
        }
        String id = String.valueOf(b.nextId());
        JsonObject task = new JsonObject();
        task.addProperty("id", id);
        task.addProperty("taskId", "task-" + id);
        task.addProperty("userId", user.get("id").getAsString());
        task.addProperty("kind", kind);
        task.addProperty("status", "CREATED");
        for (String field : new String[] {"gemstone", "jewelry", "content", "imgUrl", "refImgUrl"}) {
            task.addProperty(field, spec.has(field) && !spec.get(field).isJsonNull() ? spec.get(field).getAsString() : "");
        }
        task.addProperty("name", task.get("jewelry").getAsString() + task.get("gemstone").getAsString());
        task.addProperty("description", task.get("content").getAsString());
        task.addProperty("createdAt", OrderRoutes.now());
        task.addProperty("updatedAt", OrderRoutes.now());
        task.addProperty("opened", false);
        task.addProperty("position", countWaiting(b) + 1);
        task.add("imageList", new JsonArray());
        task.add("imgUrls", new JsonArray());
        b.table("aiTasks").add(task);
        return task;
    }

    /** one poll moves a task one step: CREATED → GENERATING → SUCCESS (pictures or a model) or FAILURE */
    private static JsonObject poll(Backend b, JsonObject task) {
        String status = task.get("status").getAsString();
        if (status.equals("CREATED")) {
            task.addProperty("status", "GENERATING");
            task.addProperty("position", 0);
        } else if (status.equals("GENERATING")) {
            boolean fails = false;
            for (JsonElement word : b.object("ai").getAsJsonArray("failWords")) {
                fails |= task.get("content").getAsString().contains(word.getAsString());
            }
            task.addProperty("status", fails ? "FAILURE" : "SUCCESS");
            task.addProperty("updatedAt", OrderRoutes.now());
            if (!fails) {
                finish(b, task);
            }
        }
        task.addProperty("refreshCount", (task.has("refreshCount") ? task.get("refreshCount").getAsInt() : 0) + 1);
        return task;
    }

    private static void finish(Backend b, JsonObject task) {
        String base = b.root() + "resource/ai-" + task.get("id").getAsString();
        if (task.get("kind").getAsString().equals("painting")) {
            JsonArray images = task.getAsJsonArray("imageList");
            JsonArray urls = task.getAsJsonArray("imgUrls");
            for (int i = 1; i <= 4; i++) {
                JsonObject image = new JsonObject();
                image.addProperty("id", task.get("id").getAsString() + "-" + i);
                image.addProperty("image", base + "-" + i + ".png");
                images.add(image);
                urls.add(base + "-" + i + ".png");
            }
            task.addProperty("imgUrl", base + "-1.png");
            task.addProperty("coverUrl", base + "-1.png");
        } else {
            JsonObject model = new JsonObject();
            model.addProperty("objUrl", base + ".obj");
            model.addProperty("mtlUrl", base + ".mtl");
            model.addProperty("imgUrl", base + ".png");
            task.add("model", model);
            task.addProperty("objUrl", base + ".obj");
            task.addProperty("mtlUrl", base + ".mtl");
            task.addProperty("coverUrl", base + ".png");
            if (task.get("imgUrl").getAsString().isEmpty()) {
                task.addProperty("imgUrl", base + ".png");
            }
        }
    }

    /** the user's tasks of a kind, newest first, filtered by "status" (comma list) and "query"/"search" */
    private static List<JsonElement> mine(Backend b, Request r, String kind) {
        String userId = r.user().get("id").getAsString();
        String statuses = "," + r.param("status", "") + ",";
        String query = r.param("query", r.param("search", ""));
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject task : b.filter("aiTasks", "userId", userId)) {
            if (task.get("kind").getAsString().equals(kind)
                    && (statuses.equals(",,") || statuses.contains("," + task.get("status").getAsString() + ","))
                    && task.get("content").getAsString().contains(query)) {
                rows.add(0, task);
            }
        }
        return rows;
    }

    /** published tasks of a kind (everyone's) */
    private static List<JsonElement> picked(Backend b, Request r, String kind) {
        String query = r.param("query", "");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject task : b.filter("aiTasks", "opened", true)) {
            if (task.get("kind").getAsString().equals(kind) && task.get("content").getAsString().contains(query)) {
                rows.add(task);
            }
        }
        return rows;
    }

    /** the session user's task named by its id, its taskId or the id of one of its images */
    private static JsonObject own(Backend b, Request r, String key) {
        JsonObject task = named(b, key);
        if (task == null || !task.get("userId").getAsString().equals(r.user().get("id").getAsString())) {
            throw new Reply.Abort(Reply.fail("任务不存在"));
        }
        return task;
    }

    /** any task named by its id, its taskId or the id of one of its images, or null */
    private static JsonObject named(Backend b, String key) {
        for (JsonElement e : b.table("aiTasks")) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("id").getAsString().equals(key) || task.get("taskId").getAsString().equals(key)
                    || image(task, key) != null) {
                return task;
            }
        }
        return null;
    }

    /** the task's image of that id, or null */
    private static JsonObject image(JsonObject task, String imageId) {
        for (JsonElement image : task.getAsJsonArray("imageList")) {
            if (image.getAsJsonObject().get("id").getAsString().equals(imageId)) {
                return image.getAsJsonObject();
            }
        }
        return null;
    }

    /** marks one image of the task (or, named by the task, all its images) collected or not */
    private static void collect(JsonObject task, String key, boolean collected) {
        JsonObject one = image(task, key);
        for (JsonElement image : task.getAsJsonArray("imageList")) {
            if (one == null || image == one) {
                image.getAsJsonObject().addProperty("collected", collected);
            }
        }
    }

    private static int countWaiting(Backend b) {
        return b.filter("aiTasks", "status", "CREATED").size() + b.filter("aiTasks", "status", "GENERATING").size();
    }

    private static List<JsonElement> gallery(Backend b, String keyword) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : b.table("cloudGallery")) {
            if (e.getAsJsonObject().get("operator").getAsString().contains(keyword)) {
                rows.add(e);
            }
        }
        return rows;
    }

    private static Reply galleryItem(Backend b, String id) {
        JsonObject item = b.find("cloudGallery", id);
        if (item == null) {
            return Reply.fail("图库不存在");
        }
        item.addProperty("readNum", item.get("readNum").getAsInt() + 1);
        return Reply.ok(item);
    }

    private static JsonArray history(Backend b, String unionId) {
        JsonObject all = b.object("searchHistory");
        if (!all.has(unionId)) {
            all.add(unionId, new JsonArray());
        }
        return all.getAsJsonArray(unionId);
    }

    private static JsonObject design(Backend b, Request r, String table, String id) {
        JsonObject design = b.find(table, id);
        if (design == null || !design.get("userId").getAsString().equals(r.user().get("id").getAsString())) {
            throw new Reply.Abort(Reply.fail("作品不存在"));
        }
        return design;
    }

    private static String name(Request r) {
        String name = r.param("name", "").trim();
        if (name.isEmpty()) {
            throw new Reply.Abort(Reply.fail("请输入名称"));
        }
        return name;
    }

    /** the user's ONE_TIME_MODEL payment that WeChat reported paid (OrderRoutes.notifyPaid) and no build used yet */
    private static JsonObject paidModelOrder(Backend b, JsonObject user) {
        for (JsonObject p : b.filter("payments", "userId", user.get("id").getAsString())) {
            if (p.get("kind").getAsString().equals("ONE_TIME_MODEL") && p.get("status").getAsString().equals("COMPLETED") && !p.has("used")) {
                return p;
            }
        }
        return null;
    }

    private static int count(JsonObject user, String field) {
        return user.has(field) ? user.get(field).getAsInt() : 0;
    }
}
