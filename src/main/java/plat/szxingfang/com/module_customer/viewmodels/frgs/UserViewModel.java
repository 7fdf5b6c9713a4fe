/*
 * Fetches the user's details, creates an IM group and loads a list of metal categories through the
 * API service. Each result is published to a public LiveData field for observers to read. Every
 * method hands its request and a ResultCallback to the inherited addDisposable. createIMGroup and
 * loadMetals show the loading dialog for the length of the request and report failures through the
 * inherited error LiveData.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.List;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.MetalBean;
import plat.szxingfang.com.common_lib.beans.UserBean;

public class UserViewModel extends BaseViewModel {
    public MutableLiveData<UserBean> userLiveData = new MutableLiveData<>();
    public MutableLiveData<ImCommonBean> imGroupLiveData = new MutableLiveData<>();
    public MutableLiveData<ImCommonBean> imCommonLiveData = new MutableLiveData<>();
    public MutableLiveData<List<MetalBean>> metalsLiveData = new MutableLiveData<>();

    public void loadUser() {
        addDisposable(ApiServices.getApiService().clientUserDetail(), new ResultCallback<BaseModel<UserBean>>() {
            @Override
            public void onSuccess(BaseModel<UserBean> bean) {
                // A null envelope or null data returns without touching userLiveData, so observers
                // keep the previous user. Only onError pushes null.
                if (bean == null) {
                    return;
                }
                UserBean userBean = bean.getData();
                if (userBean == null) {
                    return;
                }
                userLiveData.setValue(userBean);
            }

           @Override
           public void onError(String msg) {
               // Failure is signalled by null alone. No message is sent to error, so observers of
               // userLiveData must treat null as a failed load.
               userLiveData.setValue(null);
           }
       });
    }

    public void createIMGroup() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().createGroup(), new ResultCallback<BaseModel<ImCommonBean>>() {


            @Override
            public void onSuccess(BaseModel<ImCommonBean> imCommonBean) {
                closeLoadingDialog();
                imGroupLiveData.setValue(imCommonBean.getData());
            }

            @Override
            public void onError(String msg) {
                // On failure imGroupLiveData is left unchanged, so observers still hold any
                // earlier group.
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    public void loadMetals() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().trialModelCategory(), new ResultCallback<BaseModel<List<MetalBean>>>() {
            @Override
            public void onSuccess(BaseModel<List<MetalBean>> data) {
                closeLoadingDialog();
                // The list is published as received, with no null or empty check.
                metalsLiveData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                // Unlike createIMGroup, a failure here clears the previous list to null and also
                // reports the message.
                metalsLiveData.setValue(null);
                error.setValue(msg);
            }
        });
    }

}
