/*
 * Loads one page of a shop's stores, filtered by name, and publishes that page's contents list
 * through storeList. Results and errors are delivered with postValue, so these callbacks may run
 * on any thread, and this request shows no loading dialog.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.StoreBean;

import log.LogUtils;

public class SelectStoreViewModel extends BaseViewModel {
    public MutableLiveData<List<StoreBean>> storeList = new MutableLiveData<>();

    public SelectStoreViewModel() {

    }

    /**
     * Page size is fixed at 10 and the caller advances page; storeName and shopId are sent
     * unchanged.
     */
    public void loadStores(int page, String shopId, String storeName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("name", storeName);
        map.put("shopId", shopId);
        addDisposable(ApiServices.getApiService().getOrgList(map), new ResultCallback<BaseModel<plat.szxingfang.com.common_lib.beans.BaseContentsBean<List<plat.szxingfang.com.common_lib.beans.StoreBean>>>>() {
            @Override
            public void onError(String errorMsg) {
                LogUtils.log("请求失败：" + errorMsg);
                error.postValue(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<plat.szxingfang.com.common_lib.beans.BaseContentsBean<List<plat.szxingfang.com.common_lib.beans.StoreBean>>> baseContentsBeanBaseModel) {
                // A null wrapper or null data leaves storeList unchanged, so the observer gets no
                // update rather than an empty list.
                if (baseContentsBeanBaseModel != null && baseContentsBeanBaseModel.getData() != null) {
                    storeList.postValue(baseContentsBeanBaseModel.getData().getContents());
                }
            }
        });


    }
}
