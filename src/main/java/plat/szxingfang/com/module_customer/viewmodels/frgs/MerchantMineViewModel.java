/*
 * Loads the signed-in user's detail and a price configuration from the API, and exposes each
 * through its own LiveData. The user request shows the loading dialog and reports failures through
 * the inherited error LiveData. The price request runs without a dialog and only logs its
 * failures.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import log.LogUtils;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.AppointBPriceConfigBean;
import plat.szxingfang.com.common_lib.beans.RoleBean;

public class MerchantMineViewModel extends BaseViewModel {

    public MutableLiveData<RoleBean> myUserInfo = new MutableLiveData<>();

    public MutableLiveData<AppointBPriceConfigBean> priceConfig = new MutableLiveData<>();

    public void getMyUserInfo(){
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().myDetail(), new ResultCallback<BaseModel<RoleBean>>() {
            @Override
            public void onError(String error) {
                closeLoadingDialog();
                MerchantMineViewModel.this.error.setValue(error);
            }

            @Override
            public void onSuccess(BaseModel<RoleBean> t) {
                closeLoadingDialog();
                RoleBean userBean = t.getData();
                // A response without data leaves myUserInfo at its previous value, so observers
                // see no change rather than a null.
                if(userBean==null){
                    return;
                }
                myUserInfo.setValue(userBean);
            }
        });
    }

    /**
     * No loading dialog is shown here and errors go only to the log, so a failed price load
     * produces nothing the UI can observe.
     */
    public  void getPriceConfig(){
        addDisposable(ApiServices.getApiService().getPriceConfig(), new ResultCallback<BaseModel<AppointBPriceConfigBean>>() {
            @Override
            public void onSuccess(BaseModel<AppointBPriceConfigBean> t) {
                if(t==null){
                    return;
                }
                AppointBPriceConfigBean priceConfigBean =  t.getData();
                if(priceConfigBean==null){
                    return;
                }
                // postValue may be called from any thread and delivers on the main thread; a null
                // wrapper or null data posts nothing.
                priceConfig.postValue(priceConfigBean);
            }
            @Override
            public void onError(String msg) {
                LogUtils.log(msg);
            }
        });
    }
}
