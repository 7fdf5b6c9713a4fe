/*
 * Lists try-on wear items filtered by model name in pages of ten, and deletes items by id. Both
 * requests show the loading dialog and close it on completion. On failure they post the message to
 * error and log it. Results reach the screen through wearList and deleteMessage via postValue.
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

import log.LogUtils;

import okhttp3.ResponseBody;

public class MerchantTryOnViewModel extends BaseViewModel {
    public MutableLiveData<List<WearBean>> wearList = new MutableLiveData<>();
    public MutableLiveData<String> deleteMessage = new MutableLiveData<>();

    //加载3D模型列表
    public void loadWearList(int page,String modelName) {
        // Size is fixed at 10; page and modelName are sent exactly as the caller passes them.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("page", page);
        requestParams.put("size", 10);
        requestParams.put("modelName",modelName);

        showLoadingDialog();

        addDisposable(ApiServices.getApiService().trialModelList(requestParams), new ResultCallback<BaseModel<BaseContentsBean<List<WearBean>>>>() {

            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<WearBean>>> data) {
                closeLoadingDialog();
                // A response with no data leaves wearList unchanged, so the screen keeps its
                // previous list.
                if (data.getData()!=null) {
                    wearList.postValue(data.getData().getContents());
                }
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.postValue(msg);
                LogUtils.log(msg);
            }
        });
    }

    /**
     * A fixed success message is posted only when the response body is non-null. Failures are
     * logged and posted to error.
     */
    public void deleteTryOn(int id) {
        showLoadingDialog();
        // The id is passed straight to the delete endpoint, and the returned body is only checked
        // for null, never read.
        addDisposable(ApiServices.getApiService().trialModelDelete(id), new ResultCallback<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody data) {
                closeLoadingDialog();
                if (data!=null) {
                    deleteMessage.postValue("删除成功");
                }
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
