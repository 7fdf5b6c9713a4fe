/*
 * Backs a list of the user's collected items: loadCollections requests one page and publishes that
 * page's contents to collections, and deleteCollection removes one entry by id and reports the
 * outcome through deleteSuccess. Both calls open the loading dialog before the request and close
 * it in each callback. Failures are also pushed to the inherited error LiveData.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.CollectionBean;

import okhttp3.ResponseBody;

public class MyCollectionViewModel extends BaseViewModel {
    public MutableLiveData<List<CollectionBean>> collections = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();

    public void deleteCollection(String collectionId) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().delCollect(collectionId), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                closeLoadingDialog();
                // Only a true/false flag is published and the response body is not read.
                // collections is not changed here, so the list it holds stays as it was until
                // loadCollections runs again.
                deleteSuccess.setValue(true);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                deleteSuccess.setValue(false);
                closeLoadingDialog();
            }
        });
    }

    // 加载收藏列表
    public void loadCollections(int page, int size) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().collectList(params), new ResultCallback<BaseModel<BaseContentsBean<List<CollectionBean>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<CollectionBean>>> data) {
                closeLoadingDialog();
                BaseContentsBean<List<CollectionBean>> bean = data.getData();
                // A missing payload closes the dialog but leaves collections unchanged, so
                // observers get no update for that page.
                if (bean == null) {
                    return;
                }
                collections.setValue(bean.getContents());
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }
}
