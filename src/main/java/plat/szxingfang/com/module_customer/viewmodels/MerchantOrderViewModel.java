/*
 * Loads a merchant's orders with caller-supplied query parameters and posts the contents list to
 * orderList. The loading dialog stays up while the request runs. Failures go to the inherited
 * error field, and toastMessage is not written here.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.List;
import java.util.Map;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.MerchantOrderBean;

public class MerchantOrderViewModel extends BaseViewModel {

    public MutableLiveData<List<MerchantOrderBean>> orderList = new MutableLiveData<>();
    public MutableLiveData<String> toastMessage = new MutableLiveData<>();

    /**
     * requestParams is passed through unchanged, so the caller supplies the paging and filter
     * keys. If the response or its data is null, orderList is left as it was rather than cleared.
     */
    public void loadMerchantOrders(Map<String, Object> requestParams) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().merchantOrders(requestParams), new ResultCallback<BaseModel<BaseContentsBean<List<MerchantOrderBean>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<MerchantOrderBean>>> data) {
                closeLoadingDialog();
                if (data != null && data.getData() != null) {
                    orderList.postValue(data.getData().getContents());
                }
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }


}
