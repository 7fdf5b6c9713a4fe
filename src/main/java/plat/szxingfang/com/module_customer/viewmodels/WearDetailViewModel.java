/*
 * Backs a screen that shows, edits and creates wear entries and can start an IM group. Each method
 * shows the loading dialog, sends one request through addDisposable and closes the dialog in both
 * callback branches. Results go to wear, imGroup or message, and failures go to the inherited
 * error field. Edit and create serialize the same UpdateModelParamsBean with Gson into a request
 * body, so both send one JSON shape.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.net.ApiServices;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.WearBean;
import plat.szxingfang.com.module_customer.beans.UpdateModelParamsBean;

import okhttp3.ResponseBody;

import callback.ResultCallback;

public class WearDetailViewModel extends BaseViewModel {
    public MutableLiveData<WearBean> wear = new MutableLiveData<>();

    public MutableLiveData<String> message = new MutableLiveData<>();

    public MutableLiveData<ImCommonBean> imGroup = new MutableLiveData<>();

    public void createIMGroup() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().createGroup(), new ResultCallback<BaseModel<ImCommonBean>>() {
            @Override
            public void onError(String msg) {
                // setValue, unlike the postValue used in updateModel and addModel, must be called
                // on the main thread and delivers the value at once.
                error.setValue(msg);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(BaseModel<ImCommonBean> model) {
                closeLoadingDialog();
                imGroup.setValue(model.getData());
            }
        });
    }

    public void loadWear(String id){
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().trialModelDetail(id), new ResultCallback<BaseModel<WearBean>>() {
            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(BaseModel<WearBean> baseModel) {
                closeLoadingDialog();
                // A null model leaves wear unchanged, but a model with null data still sets wear
                // to null.
                if (baseModel == null) return;
                wear.setValue(baseModel.getData());
            }
        });
    }

    /**
     * id picks the entry to update and params is its new content; a non-null response body is
     * treated as success and reported as the update message.
     */
    public void updateModel(int id,UpdateModelParamsBean params){
        String json = new Gson().toJson(params);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().trialModelUpdate(id,getRequestBody(json)), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.postValue(msg);
            }

            @Override
            public void onSuccess(ResponseBody responseBodyBaseModel) {
                closeLoadingDialog();
                if(responseBodyBaseModel != null){
                    message.postValue("更新成功");
                }
            }
        });
    }

    public void addModel(UpdateModelParamsBean params){
        String json = new Gson().toJson(params);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().trialModelCreate(getRequestBody(json)), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.postValue(msg);
            }

            @Override
            public void onSuccess(ResponseBody responseBodyBaseModel) {
                closeLoadingDialog();
                // Only a non-null body counts; the body is not read, so any response that reaches
                // here with a body yields the add message.
                if(responseBodyBaseModel != null){
                    message.postValue("新增成功");
                }
            }
        });
    }

}
