/*
 * Binds a WeChat account to a user in three chained requests. requestAccessToken trades an
 * authorization code for access_token, openid and unionid, and fetchWxUserInfo uses those to read
 * nickname, headimgurl and sex. bindWxUser then sends the profile to the app's backend and stores
 * the returned user. The id given at the start travels through every step and is sent as the user
 * id. A failure at any step posts to error and stops the chain, and only the last step posts to
 * success.
 */
package plat.szxingfang.com.module_login.viewmodels;

import android.text.TextUtils;

import callback.ResultCallback;
import app.net.ApiServices;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.util.LoginUtils;
import plat.szxingfang.com.common_lib.util.WeChatHelper;

import okhttp3.ResponseBody;

public class BindWxViewModel extends BaseViewModel {

    /**
     * tel is sent under the "id" key. fetchWxUserInfo passes its id argument here as tel.
     */
    public void bindWxUser(String nickname,String headimgurl,int sex,String tel,String unionId) {
        JSONObject params = new JSONObject();
        try {
            params.put("unionId", unionId);
            params.put("nickName", nickname);
            params.put("headImgUrl", headimgurl);
            params.put("sex", sex);
            params.put("id", tel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().bindUserWeChat(getRequestBody(params.toString())), new ResultCallback<BaseModel<UserBean>>() {
            @Override
            public void onError(String message) {
                BindWxViewModel.this.closeLoadingDialog();
                BindWxViewModel.this.error.setValue(message);
            }

            @Override
            public void onSuccess(BaseModel<UserBean> response) {
                // Loading is closed first in both branches. A null data field then ends silently,
                // with nothing posted to success or error.
                BindWxViewModel.this.closeLoadingDialog();
                UserBean userBean = response.getData();
                if (userBean == null) return;
                // The user is saved before success is posted with the same bean.
                LoginUtils.saveUserInfo(userBean);
                BindWxViewModel.this.success.setValue(userBean);
            }
        });
    }


    /**
     * Only access_token and openid are sent. id and unionId are carried forward to bindWxUser
     * unchanged.
     */
    public void fetchWxUserInfo(String accessToken,String openid,String id,String unionId) {
        Map<String, Object> criteria=new HashMap<>();
        criteria.put("access_token",accessToken);
        criteria.put("openid",openid);
        showLoadingDialog();
        addDisposable(ApiServices.getWxApiService().userInfo(criteria), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String message) {
                BindWxViewModel.this.closeLoadingDialog();
                BindWxViewModel.this.error.setValue(message);
            }

            @Override
            public void onSuccess(ResponseBody response) {
                // Closed before bindWxUser runs, because that step shows the loading dialog again.
                BindWxViewModel.this.closeLoadingDialog();
                String result = null;
                try {
                    // An OkHttp ResponseBody can be read only once, so the text is kept in result.
                    result = response.string();
                } catch (IOException e) {
                    e.printStackTrace();
                    BindWxViewModel.this.error.setValue(e.getMessage());
                    return;
                }
                if (TextUtils.isEmpty(result)) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String nickname = jsonObject.getString("nickname");
                    String headimgurl = jsonObject.getString("headimgurl");
                    // sex is read as a generic value and turned into a string before parsing, so a
                    // JSON number 1 and a string "1" both give 1.
                    int sex = Integer.parseInt(jsonObject.get("sex").toString());
                    bindWxUser(nickname,headimgurl,sex,id,unionId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    BindWxViewModel.this.error.setValue(e.getMessage());
                }

            }
        });
    }




    /**
     * A null or empty code returns before any request. Unlike the later steps, this one shows no
     * loading dialog, so none is open while the token request runs.
     */
    public void requestAccessToken(String id,String code) {
        if (TextUtils.isEmpty(code)) return;
        Map<String, Object> criteria=new HashMap<>();
        criteria.put("appid",WeChatHelper.WECHAT_APP_ID);
        criteria.put("secret","YOUR_WX_APP_SECRET");
        criteria.put("code",code);
        // The four fields form the OAuth 2.0 authorization-code exchange sent as query parameters.
        criteria.put("grant_type","authorization_code");
        addDisposable(ApiServices.getWxApiService().oauth2AccessToken(criteria), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String message) {
                BindWxViewModel.this.error.setValue(message);
            }

            @Override
            public void onSuccess(ResponseBody response) {
                String result = null;
                try {
                    result = response.string();
                } catch (IOException e) {
                    e.printStackTrace();
                    BindWxViewModel.this.error.setValue(e.getMessage());
                    return;
                }
                // An empty body stops the chain without posting anything. A missing field, like a
                // failed read, reaches error.
                if (TextUtils.isEmpty(result)) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String access_token = jsonObject.getString("access_token");
                    String openid = jsonObject.getString("openid");
                    // getString throws if unionid is absent from the response, which ends the
                    // chain through the catch below.
                    String unionid = jsonObject.getString("unionid");
                    fetchWxUserInfo(access_token,openid,id,unionid);
                } catch (JSONException e) {
                    e.printStackTrace();
                    BindWxViewModel.this.error.setValue(e.getMessage());
                }

            }
        });
    }
}
