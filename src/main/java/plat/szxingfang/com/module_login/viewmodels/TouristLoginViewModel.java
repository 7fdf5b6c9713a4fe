/*
 * Runs the login screen's network calls and reports their outcomes through LiveData. Each call is
 * registered with addDisposable and a ResultCallback, and on reply the callback closes the loading
 * dialog and sets a value. Phone login and the user-info fetch set loginSuccess, while the
 * experience-code and verify-code calls set the inherited success holder. Every failure writes its
 * message to the inherited error holder. Tel-code login runs in two steps: a successful login call
 * starts getMyUserInfo, which stores the shop id and only then signals loginSuccess.
 */
package plat.szxingfang.com.module_login.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.RoleBean;
import plat.szxingfang.com.common_lib.util.SpUtils;

import okhttp3.ResponseBody;

public class TouristLoginViewModel extends BaseViewModel {

    /**
     * Set to true in two places: by loginWithPhoneCode directly, or by getMyUserInfo once a
     * non-null role has been stored.
     */
    public MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();

    /**
     * Requests an experience code for the given version; the response body is never read, so any
     * successful reply is reported simply as success true.
     */
    public void touristLogin(String version) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().getExperienceCode(version),
                new ResultCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        closeLoadingDialog();
                        success.setValue(true);
                    }

                    @Override
                    public void onError(String msg) {
                        error.setValue(msg);
                        closeLoadingDialog();
                    }
                });
    }

    public void loginWithTelCode(String tel, String code) {
        // The body is a JSON object with the keys tel and code, turned into a request body by the
        // base class's getRequestBody.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tel", tel);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        addDisposable(
                ApiServices.getApiService().experienceLogin(getRequestBody(jsonObject.toString())),
                new ResultCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // The loading dialog is left open here and closed by getMyUserInfo's
                        // callback, so one spinner covers both requests.
                        getMyUserInfo();
                    }

                    @Override
                    public void onError(String msg) {
                        error.setValue(msg);
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Unlike the tel-code path, success is signalled straight away, without fetching user info or
     * storing a shop id.
     */
    public void loginWithPhoneCode(String phone, String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        addDisposable(
                ApiServices.getApiService().phoneLogin(getRequestBody(jsonObject.toString())),
                new ResultCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        closeLoadingDialog();
                        loginSuccess.setValue(true);
                    }

                    @Override
                    public void onError(String msg) {
                        error.setValue(msg);
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * The result of phoneMsm goes to success or error, not to loginSuccess.
     */
    public void checkVerifyCode(String verifyCode) {
        showLoadingDialog();
        addDisposable(
                ApiServices.getApiService().phoneMsm(verifyCode),
                new ResultCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        closeLoadingDialog();
                        success.setValue(true);
                    }

                    @Override
                    public void onError(String msg) {
                        closeLoadingDialog();
                        error.setValue(msg);
                    }
                }
        );
    }

    /**
     * Opens no dialog of its own but closes one on either outcome, which ends the dialog opened by
     * loginWithTelCode.
     */
    public void getMyUserInfo() {
        addDisposable(
                ApiServices.getApiService().myDetail(),
                new ResultCallback<BaseModel<RoleBean>>() {
                    @Override
                    public void onSuccess(BaseModel<RoleBean> data) {
                        closeLoadingDialog();
                        RoleBean roleBean = data.getData();
                        // A reply with no role data closes the dialog but sets neither
                        // loginSuccess nor error, so observers see no outcome.
                        if (null == roleBean) {
                            return;
                        }
                        // Stored under shop_id before loginSuccess fires, so observers reacting to
                        // the login can already read it.
                        SpUtils.getInstance().putString("shop_id", roleBean.getShopId());
                        loginSuccess.setValue(true);
                    }

                    @Override
                    public void onError(String message) {
                        closeLoadingDialog();
                        error.setValue(message);
                    }
                }
        );
    }
}
