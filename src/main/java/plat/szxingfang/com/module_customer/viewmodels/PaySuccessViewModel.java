/*
 * Fetches one page of recommended goods and publishes the list to recommendedGoods while the
 * loading dialog is shown. Both the empty-payload path and the failure path publish null.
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
import plat.szxingfang.com.common_lib.beans.GoodsBean;

public class PaySuccessViewModel extends BaseViewModel {
    public MutableLiveData<List<GoodsBean>> recommendedGoods = new MutableLiveData<>();

    public void loadRecommendedGoods(int page, String sort) {
        Map<String, Object> params = new HashMap<>();
        showLoadingDialog();
        params.put("page", page);
        // Size and sort are fixed, so each call asks for four items ranked by views in descending
        // order, and only page changes between calls.
        params.put("size", 4);
        params.put("sort", "views,DESC");
        addDisposable(ApiServices.getApiService().recommended(params), new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {

            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> data) {
                BaseContentsBean<List<GoodsBean>> bean = data.getData();
                // Setting null here and in onError means observers must treat null as "no
                // recommendations" rather than wait for a value.
                if (bean == null) {
                    recommendedGoods.setValue(null);
                    closeLoadingDialog();
                    return;
                }
                List<GoodsBean> contents = bean.getContents();
                recommendedGoods.setValue(contents);
                closeLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                Log.e("xzj", "msg = " + msg);
                closeLoadingDialog();
                recommendedGoods.setValue(null);
                error.setValue(msg);
            }
        });
    }
}
