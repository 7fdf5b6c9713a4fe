/*
 * Loads one goods detail by id into goodDetail. It uses postValue in both callbacks, so the
 * updates are valid from any thread.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.GoodDetailBean;

import log.LogUtils;

public class GoodManagerDetailViewModel extends BaseViewModel {

    public MutableLiveData<GoodDetailBean> goodDetail = new MutableLiveData<>();

    public void loadGoodDetail(String goodId) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().goodDetail(goodId), new ResultCallback<BaseModel<GoodDetailBean>>() {
            @Override
            public void onError(String msg) {
                LogUtils.log(msg);
                error.postValue(msg);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(BaseModel<GoodDetailBean> goodDetailBeanBaseModel) {
                // A null model publishes nothing, while a model with null data posts null, which
                // observers must handle.
                if (goodDetailBeanBaseModel != null) {
                    goodDetail.postValue(goodDetailBeanBaseModel.getData());
                }
                closeLoadingDialog();
            }

        });
    }
}
