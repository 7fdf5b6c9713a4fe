/*
 * Sends appeal requests: one asks for a verification code for a phone number, the other submits
 * the phone, code and reason. Each shows the loading dialog, then posts either a fixed success
 * text or the error message to its own LiveData and closes loading in both branches. Success and
 * failure arrive as plain strings on the same LiveData, so observers can tell them apart only by
 * content.
 */
package plat.szxingfang.com.module_login.viewmodels;

import androidx.lifecycle.MutableLiveData;

import callback.ResultCallback;
import app.net.ApiServices;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;

public class AppealViewModel extends BaseViewModel {

    public MutableLiveData<String> submitResult = new MutableLiveData<>();
    public MutableLiveData<String> codeResult = new MutableLiveData<>();


    public void sendCode(String tel) {
        JSONObject params = new JSONObject();
        try {
            params.put("tel", tel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        // The phone number is passed straight to getAppealCode. LiveData.setValue requires these
        // callbacks to run on the main thread.
        addDisposable(ApiServices.getApiService().getAppealCode(tel), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                codeResult.setValue("验证码码已发送");
                AppealViewModel.this.closeLoadingDialog();
            }

            @Override
            public void onError(String message) {
                codeResult.setValue(message);
                AppealViewModel.this.closeLoadingDialog();
            }
        });
    }

    public void submitAppeal(String tel,String code,String reason) {
        JSONObject params = new JSONObject();
        try {
            params.put("tel", tel);
            params.put("reason", reason);
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        // The JSON with tel, reason and code is serialized and wrapped by getRequestBody as the
        // request body.
        addDisposable(ApiServices.getApiService().submitClientUser(getRequestBody(params.toString())), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // Posted before closing loading, so an observer runs while the dialog is still up.
                submitResult.setValue("提交成功");
                AppealViewModel.this.closeLoadingDialog();
            }

            @Override
            public void onError(String message) {
                submitResult.setValue(message);
                AppealViewModel.this.closeLoadingDialog();
            }
        });
    }
}
