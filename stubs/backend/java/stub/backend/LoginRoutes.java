package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Login and account: SMS codes that the stand-in issues and then accepts once, mobile-code
 * login, merchant password login, shop/role lists and switches, tourist login, business phone
 * login, bind phone, bind WeChat, the WeChat API ({@code sns/...}), appeal, recommended categories.
 * Every login reply carries the session in the {@code x-session} header.
 */
public final class LoginRoutes {

    private static final Random RANDOM = new Random();

    private LoginRoutes() {
    }

    static void register(Backend b) {
        // ---- consumer: mobile code login, bind phone, WeChat
        b.get("plat/mobile/clientUser/getCodeByMobile", r -> sendCode(b, "login", phoneOf(r)));
        b.post("plat/mobile/clientUser/login", r -> {
            String phone = phoneOf(r);
            checkCode(b, "login", phone, r.param("code"));
            JsonObject user = b.find("users", "mobile", phone);
            if (user == null) {
                user = newUser(b, phone, "");
            }
            return signedIn(b, user, Reply.ok(view(user)));
        });
        b.get("plat/mobile/clientUser/getBindingPhoneCode", r -> sendCode(b, "bind", phoneOf(r)));
        b.post("plat/mobile/clientUser/bindingUserPhone", r -> {
            String phone = phoneOf(r);
            checkCode(b, "bind", phone, r.param("code"));
            JsonObject user = b.find("users", first(r, "userId", "id"));
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            JsonObject owner = b.find("users", "mobile", phone);
            if (owner != null && owner != user) {
                return Reply.fail("该手机号已绑定其他账号");
            }
            user.addProperty("mobile", phone);
            return signedIn(b, user, Reply.ok(view(user)));
        });
        b.post("plat/mobile/clientUser/loginByWeChat", r -> {
            JsonObject account = wechatAccount(b, r);
            if (account.get("unionid").getAsString().isEmpty()) {
                return Reply.fail("微信授权失败");
            }
            JsonObject user = b.find("users", "unionId", account.get("unionid").getAsString());
            if (user == null) {
                user = newUser(b, "", account.get("unionid").getAsString());
                user.addProperty("openId", account.get("openid").getAsString());
                user.addProperty("nickName", account.get("nickname").getAsString());
                user.addProperty("headImgUrl", account.get("headimgurl").getAsString());
            }
            return signedIn(b, user, Reply.ok(view(user)));
        });
        b.post("plat/mobile/clientUser/bindingUserWeChat", r -> {
            JsonObject user = b.find("users", r.param("id"));
            String unionId = r.param("unionId", "");
            if (user == null || unionId.isEmpty()) {
                return Reply.fail(user == null ? "用户不存在" : "微信授权失败");
            }
            JsonObject owner = b.find("users", "unionId", unionId);
            if (owner != null && owner != user) {
                return Reply.fail("该微信已绑定其他账号");
            }
            user.addProperty("unionId", unionId);
            user.addProperty("nickName", r.param("nickName", user.get("nickName").getAsString()));
            user.addProperty("headImgUrl", r.param("headImgUrl", user.get("headImgUrl").getAsString()));
            return signedIn(b, user, Reply.ok(view(user)));
        });

        // ---- business: phone + SMS, password, shops and roles, WeChat
        b.post("plat/phone/sendMsm", r -> sendCode(b, "business", merchant(b, phoneOf(r)).get("mobile").getAsString()));
        b.post("plat/phone/login", r -> {
            String phone = phoneOf(r);
            checkCode(b, "business", phone, r.param("code"));
            return signedIn(b, merchant(b, phone), Reply.ok());
        });
        b.post("plat/login", r -> {
            String phone = first(r, "tel", "phone", "username", "mobile");
            String password = first(r, "password", "pwd");
            if (password == null || password.length() < 6 || password.length() > 16) {
                return Reply.fail("密码长度为6-16位");
            }
            JsonObject user = b.find("users", "mobile", phone);
            if (user == null || !user.has("password") || !password.equals(user.get("password").getAsString())) {
                return Reply.fail("账号或密码错误");
            }
            return signedIn(b, user, Reply.ok());
        });
        b.get("plat/getShopListByPhone", r -> Reply.raw(Reply.array(shopsOf(b, phoneOf(r)))));
        b.get("plat/getRoleListByPhone", r -> {
            List<JsonElement> roles = new ArrayList<>();
            for (JsonObject role : b.filter("roles", "tel", phoneOf(r))) {
                if (role.get("shopId").getAsString().equals(r.param("shopId"))) {
                    roles.add(role);
                }
            }
            return Reply.ok(Reply.array(roles));
        });
        b.post("plat/switch2shop", r -> {
            JsonObject user = r.user();
            JsonObject shop = b.find("shops", r.param("shopId"));
            if (shop == null || !shopsOf(b, user.get("mobile").getAsString()).contains(shop)) {
                return Reply.fail("无权进入该商家");
            }
            user.addProperty("currentShopId", shop.get("id").getAsString());
            user.remove("currentRoleId");
            return Reply.ok(shop);
        });
        b.post("plat/switch2role", r -> {
            JsonObject user = r.user();
            JsonObject role = b.find("roles", r.param("roleId", r.param("id")));
            if (role == null || !role.get("tel").getAsString().equals(user.get("mobile").getAsString())) {
                return Reply.fail("无此角色");
            }
            user.addProperty("currentShopId", role.get("shopId").getAsString());
            user.addProperty("currentRoleId", role.get("id").getAsString());
            return Reply.ok(role);
        });
        b.get("plat/user/mydetail", r -> {
            JsonObject role = currentRole(b, r.user());
            return role == null ? Reply.fail("未选择角色") : Reply.ok(role);
        });
        b.post("plat/weChat/checkPhone", r -> {
            String unionId = r.param("unionId", "");
            JsonObject user = unionId.isEmpty() ? null : b.find("users", "unionId", unionId);
            if (user == null || shopsOf(b, user.get("mobile").getAsString()).isEmpty()) {
                JsonObject unbound = new JsonObject();
                unbound.addProperty("unionId", unionId);
                unbound.addProperty("mobile", "");
                return Reply.ok(unbound);
            }
            return signedIn(b, user, Reply.ok(view(user)));
        });
        b.get("plat/weChat/checkPhoneUser", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("result", b.find("users", "mobile", phoneOf(r)) != null);
            return Reply.ok(result);
        });
        b.post("plat/weChat/bindPhone", r -> {
            String phone = phoneOf(r);
            checkCode(b, "business", phone, r.param("code"));
            JsonObject user = merchant(b, phone);
            JsonObject owner = b.find("users", "unionId", r.param("unionId", ""));
            if (owner != null && owner != user) {
                return Reply.fail("该微信已绑定其他账号");
            }
            user.addProperty("unionId", r.param("unionId", ""));
            return signedIn(b, user, Reply.ok(view(user)));
        });

        // ---- tourist (experience) account: any phone gets a code; the account is the demo shop's
        b.get("plat/experience/code", r -> sendCode(b, "experience", phoneOf(r)));
        b.post("plat/experience/login", r -> {
            String phone = phoneOf(r);
            checkCode(b, "experience", phone, r.param("code"));
            JsonObject user = b.find("users", "mobile", phone);
            if (user == null) {
                user = newUser(b, phone, "");
            }
            JsonObject demo = b.object("experience");
            user.addProperty("currentShopId", demo.get("shopId").getAsString());
            user.addProperty("currentRoleId", demo.get("roleId").getAsString());
            return signedIn(b, user, Reply.ok());
        });

        // ---- appeal
        b.get("plat/mobile/clientUser/getAppealCode", r -> sendCode(b, "appeal", phoneOf(r)));
        b.post("plat/mobile/clientUser/appeal", r -> {
            String phone = phoneOf(r);
            if (r.param("reason", "").trim().isEmpty()) {
                return Reply.fail("请填写申诉原因");
            }
            checkCode(b, "appeal", phone, r.param("code"));
            JsonObject appeal = new JsonObject();
            appeal.addProperty("id", b.nextId());
            appeal.addProperty("tel", phone);
            appeal.addProperty("reason", r.param("reason"));
            appeal.addProperty("state", "PENDING");
            b.table("appeals").add(appeal);
            return Reply.ok(appeal);
        });

        // ---- WeChat's own API (api.weixin.qq.com): an auth code gives a token, the token the user info
        b.get("sns/oauth2/access_token", r -> {
            JsonObject account = b.find("wechatAccounts", "code", r.param("code"));
            if (account == null) {
                return wxError(40029, "invalid code");
            }
            String token = "wx-token-" + b.nextId();
            b.object("wechatTokens").addProperty(token, account.get("openid").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", "wx-refresh-" + b.nextId());
            o.addProperty("openid", account.get("openid").getAsString());
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", account.get("unionid").getAsString());
            return Reply.raw(o);
        });
        b.get("sns/userinfo", r -> {
            // WeChat's userinfo also takes an optional lang parameter, which this stub ignores.
            // Its reply is the seeded account row as it stands, without the code field, rather
            // than fields built for the given language.
            JsonElement openId = b.object("wechatTokens").get(r.param("access_token", ""));
            if (openId == null || !openId.getAsString().equals(r.param("openid"))) {
                return wxError(40001, "invalid credential, access_token is invalid or not latest");
            }
            JsonObject info = b.find("wechatAccounts", "openid", openId.getAsString()).deepCopy();
            info.remove("code");
            return Reply.raw(info);
        });

        // ---- interest categories offered after a first login
        b.get("mall/customer/recommend/category", r -> {
            r.user();
            List<JsonElement> rows = ShopRoutes.rows(b.table("recommendCategories"));
            return Reply.ok(Reply.page(rows, 1, Math.max(rows.size(), 1)));
        });
        b.post("mall/customer/recommend/userCategory", r -> {
            JsonObject user = r.user();
            JsonElement ids = r.body().get("categoryIds");
            user.add("categoryIds", ids != null && ids.isJsonArray() ? ids : new JsonArray());
            user.addProperty("categoryPicked", true);
            return Reply.ok();
        });
    }

    /** Tests: the code the stand-in last sent to this phone for that purpose (login, bind, business, experience, appeal, logoff). */
    public static String sentCode(Backend b, String purpose, String phone) {
        synchronized (b) {
            JsonElement code = b.object("smsCodes").get(purpose + ":" + phone);
            return code == null ? null : code.getAsString();
        }
    }

    static Reply sendCode(Backend b, String purpose, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        b.object("smsCodes").addProperty(purpose + ":" + phone, code);
        return Reply.ok();
    }

    /** accepts the code last sent for this purpose and phone, once; else the request is refused */
    static void checkCode(Backend b, String purpose, String phone, String code) {
        String key = purpose + ":" + phone;
        JsonElement sent = b.object("smsCodes").get(key);
        if (sent == null || code == null || !sent.getAsString().equals(code)) {
            throw new Reply.Abort(Reply.fail("验证码错误"));
        }
        b.object("smsCodes").remove(key);
    }

    /** a user as the app's UserBean sees it (no password) */
    static JsonObject view(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        return v;
    }

    private static Reply signedIn(Backend b, JsonObject user, Reply reply) {
        return reply.header("x-session", b.login(user.get("id").getAsString()));
    }

    private static JsonObject newUser(Backend b, String phone, String unionId) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(b.nextId()));
        user.addProperty("mobile", phone);
        user.addProperty("nickName", phone.isEmpty() ? "微信用户" : "用户" + phone.substring(phone.length() - 4));
        user.addProperty("headImgUrl", "");
        user.addProperty("unionId", unionId);
        user.addProperty("openId", "");
        user.addProperty("vip", false);
        user.addProperty("expireDate", "");
        user.addProperty("aiImageCount", 0);
        user.addProperty("categoryPicked", false);
        user.addProperty("latelyShopId", "");
        user.addProperty("latelyShopName", "");
        b.table("users").add(user);
        return user;
    }

    /** the user of a phone that is a member of a shop; else the request is refused */
    private static JsonObject merchant(Backend b, String phone) {
        JsonObject user = phone == null ? null : b.find("users", "mobile", phone);
        if (user == null || shopsOf(b, phone).isEmpty()) {
            throw new Reply.Abort(Reply.fail("该手机号未开通商家账号"));
        }
        return user;
    }

    static List<JsonObject> shopsOf(Backend b, String phone) {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement e : b.table("shops")) {
            JsonObject shop = e.getAsJsonObject();
            for (JsonElement member : shop.getAsJsonArray("members")) {
                if (member.getAsString().equals(phone)) {
                    shops.add(shop);
                }
            }
        }
        return shops;
    }

    /** the role the user switched to, else the first role in the current (or latest) shop, or null */
    static JsonObject currentRole(Backend b, JsonObject user) {
        if (user.has("currentRoleId")) {
            return b.find("roles", user.get("currentRoleId").getAsString());
        }
        String shopId = (user.has("currentShopId") ? user.get("currentShopId") : user.get("latelyShopId")).getAsString();
        for (JsonObject role : b.filter("roles", "tel", user.get("mobile").getAsString())) {
            if (role.get("shopId").getAsString().equals(shopId)) {
                return role;
            }
        }
        return null;
    }

    /**
     * the WeChat account of the request's auth "code" (refused when unknown), else the unionId,
     * openId, nickName and headImgUrl it carries
     */
    private static JsonObject wechatAccount(Backend b, Request r) {
        String code = r.param("code");
        if (code != null) {
            JsonObject account = b.find("wechatAccounts", "code", code);
            if (account == null) {
                throw new Reply.Abort(Reply.fail("微信授权失败"));
            }
            return account;
        }
        JsonObject account = new JsonObject();
        account.addProperty("unionid", r.param("unionId", ""));
        account.addProperty("openid", r.param("openId", ""));
        account.addProperty("nickname", r.param("nickName", "微信用户"));
        account.addProperty("headimgurl", r.param("headImgUrl", ""));
        return account;
    }

    private static Reply wxError(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return Reply.raw(o);
    }

    static String phoneOf(Request r) {
        return first(r, "mobile", "phone", "tel");
    }

    static String first(Request r, String... names) {
        for (String name : names) {
            String v = r.param(name);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }
}
