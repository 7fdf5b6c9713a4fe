/*
 * Runs three merchant-side searches (orders, refunds and products), each taking a caller-built
 * parameter map and publishing the contents list into its own LiveData. Each call shows the
 * loading dialog before the request and closes it in both callbacks. Results go out with
 * postValue, which hands the value to the main thread, so a callback on any thread works. A null
 * model or null data leaves the previous list in place. Failures differ: orders sets error,
 * products posts error and logs it, and refunds only closes the dialog.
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
import plat.szxingfang.com.common_lib.beans.GoodsManagerBean;
import plat.szxingfang.com.common_lib.beans.MerchantOrderBean;
import plat.szxingfang.com.common_lib.beans.RefundBean;

import log.LogUtils;

public class RefundAndOrderSearchViewModel extends BaseViewModel {

    public MutableLiveData<List<RefundBean>> refunds = new MutableLiveData<>();
    public MutableLiveData<List<MerchantOrderBean>> merchantOrders = new MutableLiveData<>();
    public MutableLiveData<List<GoodsManagerBean>> goods = new MutableLiveData<>();

    /**
     * The params map is passed to the service unchanged, so any paging or filter keys must already
     * be in it.
     */
    public void loadMerchantOrders(Map<String, Object> params) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().merchantOrders(params), new ResultCallback<BaseModel<BaseContentsBean<List<MerchantOrderBean>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<MerchantOrderBean>>> model) {
                closeLoadingDialog();
                if (model != null && model.getData() != null) {
                    merchantOrders.postValue(model.getData().getContents());
                }
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    public void getRefundList(HashMap<String, Object> params) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().getMerchantRefunds(params), new ResultCallback<BaseModel<BaseContentsBean<List<RefundBean>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<RefundBean>>> model) {
                closeLoadingDialog();
                // Only a null model or null data is skipped; a model whose data holds an empty list still posts
                // that empty list.
                if (model != null && model.getData() != null) {
                    refunds.postValue(model.getData().getContents());
                }
            }

            // Nothing is posted here, so refunds and error keep their previous values on failure.
            @Override
            public void onError(String msg) {
                closeLoadingDialog();
            }
        });
    }

    public void getGoodsList(HashMap<String, Object> params) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().getProductsList(params), new ResultCallback<BaseModel<BaseContentsBean<List<GoodsManagerBean>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<GoodsManagerBean>>> model) {
                closeLoadingDialog();
                if (model != null && model.getData() != null) {
                    goods.postValue(model.getData().getContents());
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
