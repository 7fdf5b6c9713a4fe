/*
 * Sends a delivery call for one order at one store and reports success to observers as the string
 * "success" in checkOffResult.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import log.LogUtils;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;

import okhttp3.ResponseBody;

public class CheckOffViewModel extends BaseViewModel {
    public MutableLiveData<String> checkOffResult = new MutableLiveData<>();

    public void checkOff(int storeId, String orderCode) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().ordersDelivery(storeId, orderCode), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                // postValue hands the value to the main thread, so it is valid from whatever
                // thread this callback runs on.
                error.postValue(msg);
                LogUtils.log(msg);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                closeLoadingDialog();
                // The body is never read: any non-null body counts as success, and a null body
                // publishes nothing at all.
                if (responseBody != null) {
                    checkOffResult.postValue("success");
                }
            }
        });
    }

}
