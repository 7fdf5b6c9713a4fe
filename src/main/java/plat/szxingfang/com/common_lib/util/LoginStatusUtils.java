/*
 * Keeps the signed-in user's state in SpUtils preferences. loginSuccess writes the user's fields
 * and sets isLogin to true, clearSharedPre blanks those fields and sets isLogin back to false, and
 * checkIsLogin reads that flag to send a logged-out user to the login screen. loginSuccess and
 * clearSharedPre also set or clear the shop name held by DataCacheManager, so the in-memory copy
 * stays in step with the stored one.
 */
package plat.szxingfang.com.common_lib.util;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_lib.beans.SpItem;
import plat.szxingfang.com.common_lib.beans.UserBean;

public class LoginStatusUtils {
    public static void loginSuccess(UserBean userBean) {
        // A null user returns at once and leaves all stored state and the cached shop name
        // untouched.
        if (userBean == null) return;
        List<SpItem> spItems = new ArrayList<>();
        spItems.add(new SpItem("nickname", userBean.getNickName()));
        spItems.add(new SpItem("header_url", userBean.getHeadImgUrl()));
        spItems.add(new SpItem("openId", userBean.getOpenId()));
        spItems.add(new SpItem("unionId", userBean.getUnionId()));
        spItems.add(new SpItem("user_id", userBean.getId()));
        spItems.add(new SpItem("shop_id", userBean.getLatelyShopId()));
        spItems.add(new SpItem("shop_name", userBean.getLatelyShopName()));
        spItems.add(new SpItem("phone", userBean.getMobile()));

        // is_plat_b is always stored as false on this path, together with the isLogin flag that
        // checkIsLogin later reads.
        spItems.add(new SpItem("is_plat_b", false));
        spItems.add(new SpItem("isLogin", true));
        SpUtils.getInstance().putItems(spItems);

        String shopName = userBean.getLatelyShopName();
        DataCacheManager.getInstance().setLatelyShopName(shopName);


    }

    /**
     * 清除记录
     */
    public static void clearSharedPre() {
        // Keys are overwritten with empty values instead of being removed, and shop_id is set to
        // null. x-session and isTouristLogin are reset here even though loginSuccess never writes
        // them, while the shop_name and phone keys keep their values.
        List<SpItem> spItems = new ArrayList<>();
        spItems.add(new SpItem("nickname", ""));
        spItems.add(new SpItem("header_url", ""));
        spItems.add(new SpItem("openId", ""));
        spItems.add(new SpItem("unionId", ""));
        spItems.add(new SpItem("user_id", ""));
        spItems.add(new SpItem("x-session", ""));
        spItems.add(new SpItem("shop_id", null));
        spItems.add(new SpItem("isLogin", false));
        spItems.add(new SpItem("is_plat_b", false));
        spItems.add(new SpItem("isTouristLogin", false));
        SpUtils.getInstance().putItems(spItems);

        DataCacheManager.getInstance().setLatelyShopName(null);
    }

    public static void checkIsLogin(Activity activity) {
        // A missing isLogin key counts as logged out.
        boolean isLogin = SpUtils.getInstance().getBoolean("isLogin", false);
        if (!isLogin) {
            ToastUtil2.showShortToast("未登录或登录失效，请进行登录");
            ARouter.getInstance().build("/login/loginActivity")
                    .navigation(activity, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // onArrival runs only after the login route has been reached. So the
                        // current Activity, the rest of the stack and the stored login data are
                        // cleared only after navigation succeeds; if the route is not found,
                        // nothing is cleared.
                        activity.finish();
                        ActivityStack.getInstance().finishAllActivities();
                        clearSharedPre();
                    }
                });
        }
    }

    public static void checkLoginPlatC(Activity activity) {
            // Navigates to the customer main screen without reading any login state, and finishes
            // the calling Activity once that screen has been reached.
            ARouter.getInstance().build("/customer/mainUserActivity").navigation(activity, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    activity.finish();
                }
            });
    }

}
