/*
 * Manages login state in preferences and in the in-memory session, and routes to the login screen
 * through ARouter, with the route chosen by DeviceUtils.isFpdDevice. checkLoginAndRedirect reads
 * the isLogin flag that saveUserInfo sets true and clearUserInfo sets false. When it sends the
 * user to login, it also finishes every Activity in ActivityStack and clears stored user data.
 * logout clears first and then navigates, while goToLogin on its own leaves stored data untouched.
 */
package plat.szxingfang.com.common_lib.util;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_lib.beans.SpItem;
import plat.szxingfang.com.common_lib.beans.UserBean;

public class LoginUtils {

    /**
     * 检查登录状态，未登录时跳转登录页并finish当前页面
     *
     * @param activity 当前Activity
     */
    public static void checkLoginAndRedirect(final Activity activity) {
        boolean isLogin = SpUtils.getInstance().getBoolean("isLogin", false);
        // A missing key counts as logged out, so a fresh install is redirected.
        if (!isLogin) {
            ToastUtil2.showLongToast("未登录或登录失效，请进行登录");

            String loginActivityPath;
            boolean isFpd = DeviceUtils.isFpdDevice();
            if (isFpd) {
                loginActivityPath = "/login/loginActivityFPD";
            } else {
                loginActivityPath = "/login/loginActivity";
            }
            // Navigation is asynchronous. The cleanup runs in onArrival, once the login page has
            // been reached, so a navigation that never arrives leaves the current page and stored
            // data in place.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(loginActivityPath)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            activity.finish();

                            // Relies on ActivityStack.getInstance having created the stack;
                            // activities never pushed there are not finished.
                            ActivityStack.getInstance().finishAllActivities();

                            clearUserInfo();
                        }
                    });
        }
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        // All keys go into one list so that SpUtils writes them with a single editor and one
        // apply.
        List<SpItem> items = new ArrayList<>();
        items.add(new SpItem("nickname", ""));
        items.add(new SpItem("header_url", ""));
        items.add(new SpItem("openId", ""));
        items.add(new SpItem("unionId", ""));
        items.add(new SpItem("user_id", ""));
        items.add(new SpItem("x-session", ""));
        items.add(new SpItem("shop_id", null));
        items.add(new SpItem("isLogin", Boolean.FALSE));
        items.add(new SpItem("is_plat_b", Boolean.FALSE));
        items.add(new SpItem("isTouristLogin", Boolean.FALSE));

        SpUtils.getInstance().putItems(items);

        // Dropping the session token as well keeps memory in step with the cleared preferences.
        AppSession.getInstance().setToken(null);
    }

    public static void goToLogin(final Activity activity) {
        String loginActivityPath;
        boolean isFpd = DeviceUtils.isFpdDevice();
        if (isFpd) {
            loginActivityPath = "/login/loginActivityFPD";
        } else {
            loginActivityPath = "/login/loginActivity";
        }

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(loginActivityPath)
                .navigation(activity, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // Only closes the calling page; other open activities and stored user data
                        // remain.
                        activity.finish();
                    }
                });
    }

    /**
     * 保存用户信息到SP和AppSession
     * @param userInfo 用户信息对象
     */
    public static void saveUserInfo(UserBean userInfo) {
        // Null input writes nothing and leaves the session as it was.
        if (userInfo == null) return;

        // 批量存储SP数据
        List<SpItem> items = new ArrayList<>();
        items.add(new SpItem("nickname", userInfo.getNickName()));
        items.add(new SpItem("header_url", userInfo.getHeadImgUrl()));
        items.add(new SpItem("openId", userInfo.getOpenId()));
        items.add(new SpItem("unionId", userInfo.getUnionId()));
        items.add(new SpItem("user_id", userInfo.getId()));
        items.add(new SpItem("shop_id", userInfo.getLatelyShopId()));
        items.add(new SpItem("shop_name", userInfo.getLatelyShopName()));
        items.add(new SpItem("phone", userInfo.getMobile()));
        items.add(new SpItem("is_plat_b", Boolean.FALSE));
        // Setting isLogin to true is what lets later checkLoginAndRedirect calls pass.
        items.add(new SpItem("isLogin", Boolean.TRUE));
        SpUtils.getInstance().putItems(items);

        // 设置AppSession token
        String token = userInfo.getLatelyShopName();
        AppSession.getInstance().setToken(token);
    }

    /**
     * Clears the stored session and opens the login screen.
     */
    public static void logout(Activity activity) {
        clearUserInfo();
        goToLogin(activity);
    }
}
