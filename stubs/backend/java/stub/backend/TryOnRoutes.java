/*
 * Registers the try-on and effects-engine routes on the Backend; they read its shared tables
 * (wears, wearCategories, fmModels, stickers, stickerGroups, makeup and filter groups) and add
 * uploads to sharePictures. A zip name goes through entries(), which picks the contents by name
 * pattern or returns null for an unknown wear. zip() then packs them with every entry time set to
 * 0, so one name always gives the same bytes. That is why the sticker feed's resourceMd5 from
 * md5Of matches the Content-MD5 that zip() sends when StartRoutes.resource serves the same file.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Try-on: the model list by category and name, a model's detail, its categories, the shared
 * picture upload, the engine's resource server (AI models, stickers, makeup and filter groups), and
 * the zips the try-on downloads (models.zip, each wear's model zip, stickers and makeup), built
 * here with fixed entry times so that each has one MD5 (sent as the Content-MD5 header).
 */
public final class TryOnRoutes {

    private TryOnRoutes() {
    }

    static void register(Backend b) {
        b.get("jewelrycode/mobile/trialModel/list", r -> {
            String category = r.param("categoryId", "");
            String name = r.param("modelName", "");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : b.table("wears")) {
                JsonObject w = e.getAsJsonObject();
                if ((category.isEmpty() || category.equals(w.get("categoryId").getAsString()))
                        && (name.isEmpty() || w.get("modelName").getAsString().contains(name))) {
                    rows.add(w);
                }
            }
            return Reply.ok(Reply.page(rows, r));
        });
        b.get("jewelrycode/mobile/trialModel/{id}/detail", r -> {
            JsonObject wear = b.find("wears", r.path("id"));
            return wear == null ? Reply.fail("试戴模型不存在") : Reply.ok(wear);
        });
        // the effects engine's licence server: it knows no access key, so every DescribeLicense is
        // refused in its envelope (ResponseMeta with an error), as the real server refuses one
        b.post("licence/", r -> {
            JsonObject meta = new JsonObject();
            meta.addProperty("RequestId", String.valueOf(b.nextId()));
            meta.addProperty("Action", r.param("Action", ""));
            meta.addProperty("ErrorCode", "InvalidAccessKey");
            meta.addProperty("ErrorMessage", "access key " + r.headers.getOrDefault("accesskey", "") + " is not valid");
            JsonObject reply = new JsonObject();
            reply.add("ResponseMeta", meta);
            return Reply.raw(reply);
        });
        b.get("jewelrycode/mobile/trialModel/getCategory", r -> Reply.ok(b.table("wearCategories")));
        // the effects engine's resource server (app.fm.base): the AI models of this device, each
        // with its zip on the resource host, and the sticker groups
        b.post("fm/api/fm-repos/model", r -> {
            com.google.gson.JsonArray models = new com.google.gson.JsonArray();
            for (JsonElement e : b.table("fmModels")) {
                JsonObject seed = e.getAsJsonObject();
                String key = seed.get("resourceKey").getAsString();
                JsonObject url = new JsonObject();
                url.addProperty("cdn", "127.0.0.1");
                url.addProperty("url", b.root() + "resource/fm_" + key + "_" + seed.get("version").getAsString() + ".zip");
                com.google.gson.JsonArray urls = new com.google.gson.JsonArray();
                urls.add(url);
                JsonObject model = new JsonObject();
                model.addProperty("resourceKey", key);
                model.addProperty("minVersion", r.param("ycnnVersion", ""));
                model.addProperty("maxVersion", r.param("ycnnVersion", ""));
                model.add("urls", urls);
                model.addProperty("needsPreDownload", seed.get("needsPreDownload").getAsBoolean());
                models.add(model);
            }
            JsonObject result = new JsonObject();
            result.add("models", models);
            return Reply.raw(fmReply(result));
        });
        // a page of a sticker group: each sticker with its zip and that zip's MD5
        b.get("fm/api/fm-repos/fm/material", r -> {
            String group = r.param("groupId", "");
            int offset = Integer.parseInt(r.param("offset", "0"));
            int count = Integer.parseInt(r.param("count", "20"));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : b.table("stickers")) {
                if (group.equals(e.getAsJsonObject().get("groupId").getAsString())) {
                    rows.add(e);
                }
            }
            com.google.gson.JsonArray page = new com.google.gson.JsonArray();
            for (int i = offset; i < Math.min(rows.size(), offset + count); i++) {
                JsonObject sticker = rows.get(i).getAsJsonObject().deepCopy();
                String zip = "fm_sticker_" + sticker.get("materialId").getAsString() + ".zip";
                sticker.addProperty("resourceUrl", b.root() + "resource/" + zip);
                sticker.addProperty("resourceMd5", md5Of(b, zip));
                page.add(sticker);
            }
            JsonObject result = new JsonObject();
            result.add("stickerInfos", page);
            result.addProperty("hasNextPage", offset + count < rows.size());
            return Reply.raw(fmReply(result));
        });
        b.post("fm/api/fm-repos/fm/group", r -> {
            JsonObject result = new JsonObject();
            result.add("groups", b.table("stickerGroups"));
            result.add("deletedIds", new com.google.gson.JsonArray());
            result.add("updateIds", new com.google.gson.JsonArray());
            return Reply.raw(fmReply(result));
        });
        // the beauty panel's makeup parts and filter groups
        b.post("fm/api/fm-repos/makeup/part", r -> Reply.raw(fmReply(feed(b, r, "makeupGroups", "makeUpMaterials"))));
        b.post("fm/api/fm-repos/filter", r -> Reply.raw(fmReply(feed(b, r, "filterGroups", "filterMaterials"))));
        // a shared try-on picture: kept, and answered with the id its QR link carries
        b.post("jewelrycode/mobile/trialModel/uploadSharePic", r -> {
            JsonObject pic = new JsonObject();
            pic.addProperty("id", String.valueOf(b.nextId()));
            pic.addProperty("modelId", part(r, "modelId"));
            OrderRoutes.Upload file = OrderRoutes.Upload.of(r);
            pic.addProperty("size", file == null ? 0 : file.content.length);
            b.table("sharePictures").add(pic);
            return Reply.ok(pic);
        });
    }

    /** the resource server's envelope: code, message and result */
    static JsonObject fmReply(JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("message", "success");
        reply.add("result", result);
        return reply;
    }

    /**
     * a table's groups, with the materials that the device holds (the request's materials, id and
     * version) and the server no longer lists (deletedIds) or lists in another version (updateIds)
     */
    static JsonObject feed(Backend b, Request r, String table, String materials) {
        Map<String, String> versions = new LinkedHashMap<>();
        for (JsonElement g : b.table(table)) {
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray(materials)) {
                versions.put(m.getAsJsonObject().get("materialId").getAsString(), m.getAsJsonObject().get("version").getAsString());
            }
        }
        com.google.gson.JsonArray deleted = new com.google.gson.JsonArray();
        com.google.gson.JsonArray updated = new com.google.gson.JsonArray();
        JsonElement held = r.body().get("materials");
        for (JsonElement e : held == null ? new com.google.gson.JsonArray() : held.getAsJsonArray()) {
            String id = e.getAsJsonObject().get("id").getAsString();
            if (!versions.containsKey(id)) {
                deleted.add(id);
            } else if (!versions.get(id).equals(e.getAsJsonObject().get("version").getAsString())) {
                JsonObject update = new JsonObject();
                update.addProperty("materialId", id);
                update.addProperty("updateStrategy", 0);
                updated.add(update);
            }
        }
        JsonObject result = new JsonObject();
        result.add("groups", b.table(table));
        result.add("deletedIds", deleted);
        result.add("updateIds", updated);
        return result;
    }

    /** the text of a multipart form field, or "" */
    static String part(Request r, String name) {
        String body = new String(r.bytes, StandardCharsets.UTF_8);
        int at = body.indexOf("name=\"" + name + "\"");
        int start = at < 0 ? -1 : body.indexOf("\r\n\r\n", at);
        int end = start < 0 ? -1 : body.indexOf("\r\n--", start + 4);
        return end < 0 ? "" : body.substring(start + 4, end);
    }

    /** a zip of the resource host: models.zip or wear_ID.zip (a wear that exists), else 404 */
    static Reply zip(Backend b, String name) throws IOException {
        Map<String, byte[]> entries = entries(b, name);
        if (entries == null) {
            return Reply.http(404, "no such file: " + name);
        }
        byte[] zip = zip(entries);
        return Reply.file(zip, "application/zip").header("Content-MD5", md5(zip));
    }

    /** Tests: the MD5 (hex) of the zip the stand-in serves under that name. */
    public static String md5Of(Backend b, String name) throws IOException {
        return md5(zip(entries(b, name)));
    }

    private static Map<String, byte[]> entries(Backend b, String name) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        if (name.equals("models.zip")) {
            for (String model : new String[]{"magic_mmu_model_basewhite", "magic_ycnn_model_landmark",
                    "magic_ycnn_model_shouldermesh", "magic_ycnn_model_wrist", "magic_ycnn_model_ring"}) {
                entries.put(model + "/model.bin", ("stand-in model " + model).getBytes(StandardCharsets.UTF_8));
            }
            return entries;
        }
        if (name.matches("fm_sticker_.+\\.zip")) {
            entries.put("params.txt", ("effect=" + name).getBytes(StandardCharsets.UTF_8));
            entries.put("scene/scene.json", "{}".getBytes(StandardCharsets.UTF_8));
            return entries;
        }
        if (name.matches("fm_makeup_.+\\.zip")) {
            entries.put("params.txt", ("makeup=" + name).getBytes(StandardCharsets.UTF_8));
            return entries;
        }
        if (name.matches("fm_magic_.+\\.zip")) {
            entries.put("model.bin", ("stand-in AI model " + name).getBytes(StandardCharsets.UTF_8));
            return entries;
        }
        String id = name.matches("wear_.+\\.zip") ? name.substring(5, name.length() - 4) : null;
        JsonObject wear = id == null ? null : b.find("wears", id);
        if (wear == null) {
            return null;
        }
        String model = wear.get("modelName").getAsString();
        entries.put("scene/scene.json", ("{\"model\":\"" + model + "\"}").getBytes(StandardCharsets.UTF_8));
        entries.put("toolInfos", ("jewelryType=" + wear.get("jewelryType").getAsString()).getBytes(StandardCharsets.UTF_8));
        try {
            entries.put("icon.png", StartRoutes.resource(null, "icon.png").body);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        entries.put("params.txt", ("id=" + id + "\nname=" + model).getBytes(StandardCharsets.UTF_8));
        return entries;
    }

    private static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                ZipEntry entry = new ZipEntry(e.getKey());
                entry.setTime(0L);
                zip.putNextEntry(entry);
                zip.write(e.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", x & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
