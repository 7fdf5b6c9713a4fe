/*
 * Requests an SMS for a phone number through phoneMsm with the loading dialog shown. Failure posts
 * the message to the inherited error LiveData, and success posts TRUE to the inherited success
 * LiveData.
 */
package plat.szxingfang.com.module_login.viewmodels;

import androidx.lifecycle.MutableLiveData;

import callback.ResultCallback;
import app.net.ApiServices;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;

import okhttp3.ResponseBody;

public class BindPhoneViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> bindResult = new MutableLiveData<>();

    public void bindPhone(String tel) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().phoneMsm(tel), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String message) {
                BindPhoneViewModel.this.error.setValue(message);
                BindPhoneViewModel.this.closeLoadingDialog();
            }

            @Override
            public void onSuccess(ResponseBody response) {
                // Here loading closes before success is posted, while onError posts first and
                // closes after.
                BindPhoneViewModel.this.closeLoadingDialog();
                BindPhoneViewModel.this.success.setValue(Boolean.TRUE);
            }
        });
    }
}
