/*
 * Fetches the trial-model detail for one wear id and hands it to OpenPreviewActivity through
 * wearLiveData, with the inherited loading dialog shown while the request runs.
 */
package com.kwai.magic.engine.demo.module;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.WearBean;

public class OpenPreviewViewModel extends BaseViewModel {

    public MutableLiveData<WearBean> wearLiveData = new MutableLiveData<>();

    public void loadWear(String wearId) {
        showLoadingDialog();
        // On success the dialog closes and the data is posted; a null result posts nothing, so the
        // observer does not run. Errors go to the inherited error LiveData.
        addDisposable(ApiServices.getApiService().trialModelDetail(wearId), new ResultCallback<BaseModel<WearBean>>() {
            @Override
            public void onSuccess(BaseModel<WearBean> result) {
                closeLoadingDialog();
                if (result == null) return;
                wearLiveData.setValue(result.getData());
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }
}
