/*
 * SMS-code requests and what they post. Sending a code posts a fixed confirmation text to message.
 * Login and phone binding share postUser to post the returned UserBean to user, and verifyCode
 * posts true to verifyResult. All failures go to the shared error value. Only the requests that
 * act on a code show the loading dialog; sending a code does not.
 */
package plat.szxingfang.com.module_login.viewmodels;

import androidx.lifecycle.MutableLiveData;

import callback.ResultCallback;
import app.net.ApiServices;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.UserBean;

import okhttp3.ResponseBody;

/**
 * SMS code screen: sends the code for login (type 0), phone binding (type 1) or the business
 * WeChat binding (type 2), then logs in, binds the phone or verifies the code.
 */
public class MessageCodeModel extends BaseViewModel {

    public MutableLiveData<UserBean> user = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<Boolean> verifyResult = new MutableLiveData<>();

    public void sendCodeByType(int type, String phone) {
        // Only type 1 picks bindingMobile. Any other value, 0 and 2 included, uses
        // getCodeByMobile; for example, type 2 gives getCodeByMobile(phone).
        Observable<BaseModel> request = type == 1
                ? ApiServices.getApiService().bindingMobile(phone)
                : ApiServices.getApiService().getCodeByMobile(phone);
        addDisposable(request, new ResultCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                // The text is fixed and does not depend on the response.
                message.setValue("验证码已发送");
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }
        });
    }

    public void sendVerifyCode(String phone) {
        // A separate sending endpoint with the same result handling as sendCodeByType.
        addDisposable(ApiServices.getApiService().phoneMsm(phone), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                message.setValue("验证码已发送");
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }
        });
    }

    public void loginByMobileCode(String phone, String code) {
        // Keys differ by endpoint: this one sends mobile, while verifyCode sends phone. A null
        // argument drops its key from the body.
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", phone);
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postUser(ApiServices.getApiService().clientUserLogin(getRequestBody(params.toString())));
    }

    public void bindMobile(String userId, String phone, String code) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("mobile", phone);
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same handling as login: on success the returned UserBean goes to user.
        postUser(ApiServices.getApiService().bindingUserPhone(getRequestBody(params.toString())));
    }

    public void verifyCode(String phone, String code, String unionId) {
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("code", code);
            params.put("unionId", unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().weChatBindPhone(getRequestBody(params.toString())), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                closeLoadingDialog();
                // Only true is ever posted here. A failed verification shows up on error instead,
                // so observers of verifyResult see nothing.
                verifyResult.setValue(true);
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.setValue(msg);
            }
        });
    }

    /**
     * Shared by login and phone binding so both open and close the dialog the same way. A response
     * without data closes the dialog but posts nothing to user.
     */
    private void postUser(Observable<BaseModel<UserBean>> request) {
        showLoadingDialog();
        addDisposable(request, new ResultCallback<BaseModel<UserBean>>() {
            @Override
            public void onSuccess(BaseModel<UserBean> data) {
                closeLoadingDialog();
                if (data.getData() != null) user.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.setValue(msg);
            }
        });
    }
}
