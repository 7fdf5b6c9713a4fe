/*
 * Loads one page of wear entries filtered by name and category, tagged with the unionId stored in
 * SpUtils, and exposes the page in wearList. The loading dialog opens before the request and is
 * closed on every outcome.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import android.util.Log;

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

public class WearListViewModel extends BaseViewModel {
    public MutableLiveData<List<WearBean>> wearList = new MutableLiveData<>();


    public void loadWearList(int page,int size,String modelName,String categoryId){
        String unionId = SpUtils.getInstance().getString("unionId");
        Map<String,Object> map = new HashMap<>();
        showLoadingDialog();
        map.put("page",page);
        map.put("size",size);
        // Null filters become empty strings, so the query map holds all five keys; for example,
        // loadWearList(1, 10, null, "3") sends modelName "" and categoryId "3".
        map.put("modelName",modelName == null ? "" : modelName);
        map.put("categoryId",categoryId == null ? "" : categoryId);
        map.put("unionId",unionId);
        addDisposable(ApiServices.getApiService().mobileTrialModelList(map), new ResultCallback<BaseModel<BaseContentsBean<List<WearBean>>>>() {
            @Override
            public void onError(String msg) {
                Log.e("wear_list","msg = " + msg);
                closeLoadingDialog();
                // wearList is cleared to null before error is set, so a list observer also sees
                // the failure as an empty result.
                wearList.setValue(null);
                error.setValue(msg);
            }

            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<WearBean>>> listBaseModel) {
                BaseContentsBean<java.util.List<WearBean>> data = listBaseModel.getData();
                // A response without data also sets null but leaves error untouched, so list
                // observers cannot tell it from a failure except through error.
                if(data == null){
                    closeLoadingDialog();
                    wearList.setValue(null);
                    return;
                }else {
                    List<WearBean> contents = data.getContents();
                    wearList.setValue(contents);
                    closeLoadingDialog();
                }
            }
        });
    }

}
