/*
 * Supports the main screen with two requests: a version check keyed by the installed versionName,
 * and creation of an IM group. Each request goes through addDisposable with a ResultCallback and
 * pushes its result into LiveData. Version-check errors are dropped silently, while group creation
 * reports its errors through the inherited error field. imCommonInfo is declared but not written
 * by these methods.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import plat.szxingfang.com.common_base.bean.AppVersionInfo;
import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;

public class MainViewModel extends BaseViewModel {

    //版本更新
    public MutableLiveData<AppVersionInfo> versionInfo = new MutableLiveData<>();

    //IM账号初始话
    public MutableLiveData<ImCommonBean> imGroupResult = new MutableLiveData<>();

    public MutableLiveData<ImCommonBean> imCommonInfo = new MutableLiveData<>();

    /**
     * Never opens the loading dialog but closes it on both paths. A null response is ignored, so
     * versionInfo keeps its last value.
     */
    public void checkAppVersion(String versionName) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("versionName", versionName);
        addDisposable(ApiServices.getApiService().getLatestAppVersion(requestParams), new ResultCallback<BaseModel<AppVersionInfo>>() {
            @Override
            public void onSuccess(BaseModel<AppVersionInfo> data) {
                closeLoadingDialog();
                if (data == null) return;
                versionInfo.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Makes the same createGroup request as the goods detail model, but delivers the result to
     * imGroupResult.
     */
    public void createIMGroup() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().createGroup(), new ResultCallback<BaseModel<ImCommonBean>>() {
            @Override
            public void onSuccess(BaseModel<ImCommonBean> data) {
                closeLoadingDialog();
                imGroupResult.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }


}
