/*
 * Loads the user's address list and deletes addresses through the API service, publishing results
 * in LiveData fields that a screen observes. Both requests go through addDisposable with a
 * ResultCallback. Failures go to the inherited error field and the log, while results land in
 * addressList or saveStatus.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import java.util.List;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.UserAddressBean;

import log.LogUtils;

import okhttp3.ResponseBody;

import callback.ResultCallback;

public class UserAddressViewModel extends BaseViewModel {
    public MutableLiveData<List<UserAddressBean>> addressList = new MutableLiveData<>();

    public MutableLiveData<String> saveStatus = new MutableLiveData<>();

    public void loadAddressList() {
        // Posts the data inside the response as it is, so observers may receive null when the
        // response carries no data.
        addDisposable(ApiServices.getApiService().getAddresses(), new ResultCallback<BaseModel<List<UserAddressBean>>>() {
            @Override
            public void onError(String msg) {
                error.postValue(msg);
                LogUtils.log(msg);
            }

            @Override
            public void onSuccess(BaseModel<List<UserAddressBean>> addressBeans) {
                addressList.postValue(addressBeans.getData());
            }
        });
    }

    public void deleteAddress(int id) {
        addDisposable(ApiServices.getApiService().deleteAddress(id), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String msg) {
                error.postValue(msg);
                LogUtils.log(msg);
            }

            @Override
            public void onSuccess(ResponseBody response) {
                // saveStatus gets the fixed text "success" only when a non-null body arrives; the
                // body's content is never read.
                if (response != null) {
                    saveStatus.postValue("success");
                }
            }
        });
    }
}
