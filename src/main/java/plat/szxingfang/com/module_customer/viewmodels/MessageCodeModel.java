/*
 * Requests a code for a mobile number, then submits that code together with the mobile and a
 * reason text. On each call, both methods read the stored is_plat_b flag from SpUtils. When the
 * flag is true they use getLogOffCode and userLogOff; otherwise they use preLogOff and
 * clientUserLogOff. Success is signalled by an empty string on messageResult or on the inherited
 * success field, and failure by setting error.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_lib.util.SpUtils;

import okhttp3.ResponseBody;

public class MessageCodeModel extends BaseViewModel {

    public MutableLiveData<String> messageResult = new MutableLiveData<>();



    public void sendVerificationCode(String mobile) {
        showLoadingDialog();
        // The flag is read on every call rather than cached, so a change to the stored value takes
        // effect on the next request.
        boolean isPlatB = SpUtils.getInstance().getBoolean("is_plat_b");
        addDisposable(isPlatB
                ? ApiServices.getApiService().getLogOffCode(mobile)
                : ApiServices.getApiService().preLogOff(mobile),new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                // The empty string is only a signal; observers should react to the update, not to
                // its content.
                messageResult.setValue("");
                closeLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    /**
     * The body maps mobile to id and the password argument to reason. For example, code "1234"
     * sends id = mobile, code = "1234" and reason = password.
     */
    public void submitAudit(String code,String mobile,String password) {
        boolean isPlatB = SpUtils.getInstance().getBoolean("is_plat_b");
        showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", mobile);
            jsonObject.put("code", code);
            jsonObject.put("reason", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same JSON string goes to either endpoint; isPlatB only chooses the path.
        addDisposable(isPlatB
                ? ApiServices.getApiService().userLogOff(getRequestBody(jsonObject.toString()))
                : ApiServices.getApiService().clientUserLogOff(getRequestBody(jsonObject.toString()))
                , new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                // Completion is reported on the inherited success field rather than messageResult,
                // so the screen can tell the two steps apart.
                success.setValue("");
                closeLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.setValue(msg);
            }
        });
    }

}
