/*
 * Saves a user address, either creating one or updating an existing one by id. Both methods
 * serialize the whole bean with Gson as the JSON body and report to saveResult with a mode tag,
 * "add" or "edit", so one observer can tell which save finished. Errors go to the inherited error
 * field and the log, and all values are delivered with postValue.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.net.ApiServices;

import callback.ResultCallback;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_lib.beans.UserAddressBean;

import log.LogUtils;

import okhttp3.ResponseBody;

public class UserAddressEditViewModel extends BaseViewModel {

    public MutableLiveData<String> saveResult = new MutableLiveData<>();

    public UserAddressEditViewModel() {

    }


    public void addAddress(UserAddressBean userAddressBean) {
        showLoadingDialog();
        Gson gson = new Gson();
        // Gson skips null fields by default, so any unset property of the bean is left out of the
        // body.
        String json = gson.toJson(userAddressBean);
        addDisposable(ApiServices.getApiService().addAddress(getRequestBody(json)), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
                error.postValue(errorMsg);
                LogUtils.log(errorMsg);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                closeLoadingDialog();
                // A null body publishes nothing, so neither saveResult nor error changes.
                if (responseBody != null) {
                    saveResult.postValue("add");
                }
            }
        });
    }

    /**
     * id selects the address in the request path, while the body carries the full bean, with unset
     * fields omitted.
     */
    public void editAddress(int id, UserAddressBean address) {
        showLoadingDialog();
        Gson gson = new Gson();
        String json = gson.toJson(address);
        addDisposable(ApiServices.getApiService().updateAddress(id, getRequestBody(json)), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
                error.postValue(errorMsg);
                LogUtils.log(errorMsg);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                closeLoadingDialog();
                if (responseBody != null) {
                    saveResult.postValue("edit");
                }
            }
        });
    }
}
