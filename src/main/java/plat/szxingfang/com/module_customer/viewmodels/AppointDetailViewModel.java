/*
 * Each request shows the loading dialog, runs through addDisposable and closes the dialog in both
 * callbacks. Results go to appointDetail or appointDone, and failures go to the inherited error
 * field.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.AppointBean;

import okhttp3.ResponseBody;

/**
 * Loads a single appointment and cancels it: confirmAppoint is the cancel dialog's confirm.
 */
public class AppointDetailViewModel extends BaseViewModel {
    public MutableLiveData<AppointBean> appointDetail = new MutableLiveData<>();
    public MutableLiveData<Boolean> appointDone = new MutableLiveData<>();

    public void fetchAppointDetail(String id) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().appointmentDetail(id), new ResultCallback<BaseModel<AppointBean>>() {
            @Override
            public void onSuccess(BaseModel<AppointBean> response) {
                closeLoadingDialog();
                AppointBean bean = response.getData();
                // Null data leaves appointDetail unchanged, so an observer keeps whatever value it
                // last received.
                if (bean == null) {
                    return;
                }
                appointDetail.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    /**
     * appointDone is only ever set to true, so a failed cancel is visible only through error.
     */
    public void confirmAppoint(String id) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().appointmentCancel(id), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                closeLoadingDialog();
                appointDone.setValue(true);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }
}
