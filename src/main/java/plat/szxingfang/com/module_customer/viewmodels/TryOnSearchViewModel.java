/*
 * Searches try-on models by name, page by page, choosing between two endpoints and publishing the
 * page's contents into wearList. wearList also receives null on failure or when the reply has no
 * data, so observers treat null as no result.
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
import plat.szxingfang.com.common_lib.beans.WearBean;
import plat.szxingfang.com.common_lib.util.SpUtils;

import io.reactivex.Observable;

public class TryOnSearchViewModel extends BaseViewModel {
    public MutableLiveData<List<WearBean>> wearList = new MutableLiveData<>();

    public TryOnSearchViewModel() {

    }


    /**
     * With isGlobalSearch true, the request omits unionId and calls trialModelList. With false and
     * keyword "ring", it sends page, size, modelName "ring" and the stored unionId to
     * mobileTrialModelList.
     */
    public void searchWears(boolean isGlobalSearch, String keyword, int page, int size) {
        // Read even for a global search, where it is never sent.
        String unionId = SpUtils.getInstance().getString("unionId");
        Map<String, Object> map = new HashMap<>();
        showLoadingDialog();
        map.put("page", page);
        map.put("size", size);
        map.put("modelName", keyword);
        // Both endpoints share this return type, so one callback serves either branch.
        Observable<BaseModel<BaseContentsBean<List<WearBean>>>> modelCall;
        if (isGlobalSearch) {
            modelCall = ApiServices.getApiService().trialModelList(map);
        } else {
            map.put("unionId", unionId);
            modelCall = ApiServices.getApiService().mobileTrialModelList(map);
        }
        addDisposable(modelCall, new ResultCallback<BaseModel<BaseContentsBean<List<WearBean>>>>() {

            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
                wearList.setValue(null);
                error.setValue(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<WearBean>>> model) {
                closeLoadingDialog();
                BaseContentsBean<List<WearBean>> baseContentsBean = model.getData();
                // Missing data publishes null explicitly, and data whose contents are null also
                // ends up as null.
                if (baseContentsBean == null) {
                    wearList.setValue(null);
                    return;
                }
                List<WearBean> wears = baseContentsBean.getContents();
                wearList.setValue(wears);
            }
        });
    }
}
