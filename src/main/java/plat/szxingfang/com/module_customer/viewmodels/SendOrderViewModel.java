/*
 * Marks one sale as shipped by posting its payment settings as a JSON body. It then reports either
 * a fixed success message through resultMessage or the server error through the inherited error
 * field, both with postValue.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;

import callback.ResultCallback;

import log.LogUtils;

import okhttp3.ResponseBody;

public class SendOrderViewModel extends BaseViewModel {
    public MutableLiveData<String> resultMessage = new MutableLiveData<>();

    public SendOrderViewModel() {

    }

    //发货
    public void sendOrder(int saleId, boolean isMonthly, int payMethod) {
        // saleId selects the order in the request path, while isMonthly and payMethod travel in
        // the body under the keys isMonthlyPay and payMethod.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("isMonthlyPay", isMonthly);
            jsonParam.put("payMethod", payMethod);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().orderSent(saleId, getRequestBody(jsonParam.toString())), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                closeLoadingDialog();
                // A null body produces no message, so the caller sees neither success nor an
                // error.
                if (responseBody != null) {
                    resultMessage.postValue("操作成功");
                }
            }

            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
                error.postValue(errorMsg);
                LogUtils.log(errorMsg);
            }
        });

    }
}
