/*
 * Pages through shootings that already have try-on models, ten per page, and posts each page's
 * contents to modelList. Errors are posted to error and logged.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsSelectWearBean;
import plat.szxingfang.com.common_lib.beans.CreateWearBean;

import log.LogUtils;

public class MerchantSelect3DModelViewModel extends BaseViewModel {
    public MutableLiveData<List<CreateWearBean>> modelList = new MutableLiveData<>();

    //加载3D模型列表
    public void loadModelList(int page) {
        // Only page varies. Size 10, shootingMode 4 and existingModels true are fixed, so page 2
        // asks for the second block of ten.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("page", page);
        requestParams.put("size", 10);
        requestParams.put("shootingMode", 4);
        requestParams.put("existingModels", true);
        showLoadingDialog();

        // This response type is not wrapped in BaseModel, so the contents are read directly from
        // the callback value.
        addDisposable(ApiServices.getApiService().shootingsWithTryOnModel(requestParams), new ResultCallback<BaseContentsSelectWearBean<List<CreateWearBean>>>() {

            @Override
            public void onSuccess(BaseContentsSelectWearBean<List<CreateWearBean>> data) {
                closeLoadingDialog();
                // Each page replaces modelList's value, so any accumulation across pages is left
                // to the observer.
                modelList.postValue(data.getContents());
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.postValue(msg);
                LogUtils.log(msg);
            }
        });
    }
}
