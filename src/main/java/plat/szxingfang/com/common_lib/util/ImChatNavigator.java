/*
 * Logs the user into the TUI IM SDK and opens its chat screens. When credentials are missing or
 * the IM session is not active, it sends the user to the login flow instead. loginIm puts
 * TIMAppService into its not-logged-in state, stores userId and userSig in the UserInfo singleton,
 * then calls TUILogin. Only the success callback turns on auto-login and runs the post-login
 * setup. openChat requires a logged-in IM user and packs the conversation into a Bundle that
 * TUICore passes to the group or one-to-one chat activity.
 */
package plat.szxingfang.com.common_lib.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.io.Serializable;

import com.kwai.magic.platform.android.utils.AppContextHolder;
import config.AppConfig;
import im.ImConfigProvider;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.UserInfo;
import plat.szxingfang.com.common_lib.service.TIMAppService;

public class ImChatNavigator {

    public static void loginIm(Activity activity, ImCommonBean bean) {
        // A null bean means there are no IM credentials. The user is asked to log in again and
        // sent to the login screen, and no IM call is made.
        if (bean == null) {
            ToastUtil2.showLongToast("未登录或登录失效，请进行登录");
            LoginUtils.goToLogin(activity);
            return;
        }
        TIMAppService.getInstance().initBeforeLogin(TIMAppService.LOGIN_STATUS_NONE);
        UserInfo.getInstance().setUserId(bean.getUserId());
        Log.i("AppLog", "userSig received");
        UserInfo.getInstance().setUserSig(bean.getUserSig());
        // The callbacks run after the SDK finishes. Success turns on auto-login and runs
        // initAfterLogin. Failure logs the code, sends the user to login, and leaves the stored
        // userId and userSig in place.
        TUILogin.login(AppContextHolder.getAppContext(), AppConfig.SDK_APP_ID, bean.getUserId(), bean.getUserSig(), ImConfigProvider.getLoginConfig(), new TUICallback() {
            @Override
            public void onSuccess() {
                Log.i("AppLog", "im onSuccess +++++++++++++ userId = " + bean.getUserId());
                // 更改用户自动登陆IM状态
                UserInfo.getInstance().setAutoLogin(true);
                TIMAppService.getInstance().initAfterLogin();
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.i("AppLog", "imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
                ToastUtil2.showLongToast("未登录或登录失效，请进行登录");
                LoginUtils.goToLogin(activity);
            }
        });
    }

    public static void openChat(Activity activity, ConversationInfo conversationInfo) {
        // Chat opens only for a logged-in IM user. Otherwise it takes the same re-login path as a
        // failed loginIm.
        if (!TUILogin.isUserLogined()) {
            ToastUtil2.showLongToast("未登录或登录失效，请进行登录");
            LoginUtils.goToLogin(activity);
            return;
        }
        Bundle bundle = new Bundle();
        // chatType is 2 for a group and 1 for a one-to-one chat. Draft fields are added only when
        // a draft exists, and groupType and atInfoList only for groups, so the chat screen must
        // treat them as optional.
        bundle.putInt("chatType", conversationInfo.isGroup() ? 2 : 1);
        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        if (conversationInfo.getDraft() != null) {
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        bundle.putString("faceUrl", conversationInfo.getIconPath());
        if (conversationInfo.isGroup()) {
            bundle.putString("groupType", conversationInfo.getGroupType());
            // The cast requires the returned list to be a Serializable implementation; otherwise a
            // ClassCastException is thrown here.
            bundle.putSerializable("atInfoList", (Serializable) conversationInfo.getGroupAtInfoList());
        }

        if (conversationInfo.isGroup()) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }
    }

}
