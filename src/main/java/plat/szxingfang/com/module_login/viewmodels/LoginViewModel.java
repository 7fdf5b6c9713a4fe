/*
 * Login-screen requests: a version check that posts to versionInfo, and WeChat sign-in started
 * from an authorization code. A consumer code is sent to the backend in a single call. A business
 * code is first exchanged with WeChat's OAuth endpoint for a unionid, which is then checked
 * against the backend. Those two requests run in sequence under one loading dialog.
 */
package plat.szxingfang.com.module_login.viewmodels;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResultCallback;
import app.net.ApiServices;

import okhttp3.ResponseBody;

import plat.szxingfang.com.common_base.bean.AppVersionInfo;
import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.util.WeChatHelper;

public class LoginViewModel extends BaseViewModel {

    /**
     * Posted only when the answer carries data; a response without data leaves the previous value.
     */
    public MutableLiveData<AppVersionInfo> versionInfo = new MutableLiveData<>();

    //商家微信登录的用户
    public MutableLiveData<UserBean> user = new MutableLiveData<>();

    /**
     * Sends the installed version name; the answer tells whether a newer one is out. A failed
     * check stays silent.
     */
    public void checkVersion(String versionName) {
        Map<String, Object> params = new HashMap<>();
        params.put("versionName", versionName);
        addDisposable(ApiServices.getApiService().getLatestAppVersion(params), new ResultCallback<BaseModel<AppVersionInfo>>() {
            @Override
            public void onSuccess(BaseModel<AppVersionInfo> data) {
                if (data.getData() != null) versionInfo.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Consumer: the code logs in (success gets the UserBean). Business: the code gives the
     * unionId, which is checked for a bound phone (user gets the UserBean).
     */
    public void getWechatAccessToken(String code, boolean business) {
        // An empty or null code returns before any dialog or request, so the caller gets no post
        // at all.
        if (TextUtils.isEmpty(code)) return;
        if (business) {
            requestUnionId(code);
            return;
        }
        // Consumer path: the dialog opens here and is closed in both callbacks.
        showLoadingDialog();
        JSONObject body = new JSONObject();
        try {
            body.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addDisposable(ApiServices.getApiService().loginByWeChat(getRequestBody(body.toString())), new ResultCallback<BaseModel<UserBean>>() {
            @Override
            public void onSuccess(BaseModel<UserBean> data) {
                closeLoadingDialog();
                // success gets data.getData() unchecked, so a response without data posts null.
                success.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.setValue(msg);
            }
        });
    }

    private void requestUnionId(String code) {
        // The OAuth code exchange: app id, secret, the one-time code and grant_type
        // authorization_code.
        Map<String, Object> criteria = new HashMap<>();
        criteria.put("appid", WeChatHelper.WECHAT_APP_ID);
        criteria.put("secret", "YOUR_WX_APP_SECRET");
        criteria.put("code", code);
        criteria.put("grant_type", "authorization_code");
        // The dialog opened here stays open when a unionid arrives, and checkPhone's callbacks
        // close it. Every other outcome closes it in this method.
        showLoadingDialog();
        addDisposable(ApiServices.getWxApiService().oauth2AccessToken(criteria), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                String unionId = null;
                try {
                    // response.string() reads the body once. optString gives an empty string for a
                    // missing unionid, and a read or parse failure leaves unionId null; both end
                    // in the error branch below.
                    unionId = new JSONObject(response.string()).optString("unionid");
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(unionId)) {
                    closeLoadingDialog();
                    error.setValue("微信授权失败");
                    return;
                }
                checkPhone(unionId);
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.setValue(msg);
            }
        });
    }

    private void checkPhone(String unionId) {
        // The unionid is sent as is. The returned UserBean, null included, is posted to user
        // rather than success.
        addDisposable(ApiServices.getApiService().weChatCheckPhone(unionId), new ResultCallback<BaseModel<UserBean>>() {
            @Override
            public void onSuccess(BaseModel<UserBean> data) {
                closeLoadingDialog();
                user.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.setValue(msg);
            }
        });
    }
}
