package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/** The app's start: START/GUIDE pages, the IM user signature, the latest app version. */
public final class StartRoutes {

    private StartRoutes() {
    }

    static void register(Backend b) {
        // pages of one type (START or GUIDE), in "sort" order
        b.get("plat/mobile/propagatePage/list", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject page : b.filter("propagatePages", "type", r.param("type", ""))) {
                rows.add(page);
            }
            rows.sort((x, y) -> x.getAsJsonObject().get("sort").getAsInt() - y.getAsJsonObject().get("sort").getAsInt());
            return Reply.ok(Reply.page(rows, 1, Math.max(rows.size(), 1)));
        });
        b.get("resource/{name}", r -> resource(r, r.path("name")));
        b.post("plat/openim/get_user_sig", r -> Reply.ok(imInfo(b, r.user().get("id").getAsString())));
        b.get("plat/applicationVersion/getLatestAppVersion", r -> {
            JsonObject latest = b.object("appVersion").deepCopy();
            String asked = r.param("versionName");
            latest.addProperty("isNew", asked != null && compare(latest.get("appVersion").getAsString(), asked) > 0);
            return Reply.ok(latest);
        });
    }

    /**
     * Files of the h5/resource host: an uploaded file as stored; a .zip is built by TryOnRoutes; a .png is a plain image drawn on the fly; the .apk answers
     * HTTP ranges ("bytes=N-") as the update download asks.
     */
    static Reply resource(Request r, String name) throws IOException {
        if (r != null && r.backend.files.containsKey(name)) {
            return Reply.file(r.backend.files.get(name), "application/octet-stream");
        }
        if (name.endsWith(".zip")) {
            return TryOnRoutes.zip(r.backend, name);
        }
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xC8A165));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Reply.file(out.toByteArray(), "image/png");
        }
        if (name.endsWith(".obj") || name.endsWith(".mtl")) {
            // a one-triangle mesh and its material, as the AI model files are
            String text = name.endsWith(".obj") ? "mtllib " + name.replace(".obj", ".mtl") + "\nv 0 0 0\nv 1 0 0\nv 0 1 0\nf 1 2 3\n"
                    : "newmtl gold\nKd 0.78 0.63 0.40\n";
            return Reply.file(text.getBytes(StandardCharsets.UTF_8), "text/plain");
        }
        if (name.endsWith(".apk")) {
            byte[] apk = ("stand-in package " + name).getBytes(StandardCharsets.UTF_8);
            String range = r.headers.get("range");
            int from = range == null ? 0 : Math.min(apk.length, Integer.parseInt(range.replaceAll("\\D*(\\d+).*", "$1")));
            return Reply.file(Arrays.copyOfRange(apk, from, apk.length), "application/vnd.android.package-archive");
        }
        return Reply.http(404, "no such file: " + name);
    }

    /** Tests: makes the backend offer this version as the latest. */
    public static void setLatestVersion(Backend b, String version) {
        synchronized (b) {
            b.object("appVersion").addProperty("appVersion", version);
        }
    }

    /** IM login info of a user: app id, user id and a signature computed from both */
    static JsonObject imInfo(Backend b, String userId) {
        JsonObject im = new JsonObject();
        int appId = b.object("im").get("sdkappid").getAsInt();
        im.addProperty("sdkappid", appId);
        im.addProperty("userId", userId);
        im.addProperty("userSig", sign(appId + ":" + userId + ":" + b.object("im").get("key").getAsString()));
        return im;
    }

    static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** compares dotted versions numerically ("1.10.0" > "1.9.2") */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = number(x, i) - number(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
