/*
 * Lists the merchants available to the user and switches the active shop. loadMerchants publishes
 * the list, or null on failure, into merchantList. switchStore posts the chosen shopId as JSON and
 * reports a fixed text through the inherited success field. Both show the loading dialog until the
 * reply arrives and deliver results with setValue.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_lib.beans.MerchantBean;

import okhttp3.ResponseBody;

/**
 * 切换商家
 */
public class SwitchStoreViewModel extends BaseViewModel {

    public MutableLiveData<String> switchMessage = new MutableLiveData<>();
    public MutableLiveData<List<MerchantBean>> merchantList = new MutableLiveData<>();

    public SwitchStoreViewModel() {

    }

    /**
     * page is passed as a String straight to the endpoint, without conversion.
     */
    public void loadMerchants(String page) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().shopListByPhone(page), new ResultCallback<List<MerchantBean>>() {
            @Override
            public void onSuccess(List<MerchantBean> data) {
                closeLoadingDialog();
                merchantList.setValue(data);
            }

            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
                error.setValue(errorMsg);
                // Publishing null after an error lets observers tell a failed load apart from an
                // empty list.
                merchantList.setValue(null);
            }
        });
    }

    public void switchStore(String shopId) {
        showLoadingDialog();
        JSONObject jsonParam = new JSONObject();
        try {
            // A null shopId makes put drop the key, so the body becomes an empty object rather
            // than failing here.
            jsonParam.put("shopId", shopId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addDisposable(ApiServices.getApiService().switchToShop(getRequestBody(jsonParam.toString())), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
                error.setValue(errorMsg);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                closeLoadingDialog();
                // Success is reported without reading the response body.
                success.setValue("商家切换成功");
            }
        });
    }
}
