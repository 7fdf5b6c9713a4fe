/*
 * Backs an order list screen: it pages orders by status and optional search text, starts a WeChat
 * payment for one order, and confirms receipt of an order. Each request shows the loading dialog
 * and closes it in both callbacks. Failures go to the inherited error LiveData, and results go to
 * orderList, wechatPay or paySuccess.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.OrderBean;
import plat.szxingfang.com.common_lib.beans.OrderJsonBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;

import okhttp3.ResponseBody;

public class OrderListViewModel extends BaseViewModel {

    public MutableLiveData<List<OrderBean>> orderList = new MutableLiveData<>();

    public MutableLiveData<WechatPayBean> wechatPay = new MutableLiveData<>();

    public MutableLiveData<Boolean> paySuccess = new MutableLiveData<>();

    /**
     * A null status is sent as an empty string so the key is always present, while search is added
     * only when non-empty; e.g. loadOrders(1, 10, null, "") sends page=1, size=10, status="" and
     * no search key.
     */
    public void loadOrders(int page, int size, String status, String search){
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        params.put("status", status==null?"":status);
        if(!TextUtils.isEmpty(search)){
            params.put("search", search);
        }
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().myList(params), new ResultCallback<BaseModel<BaseContentsBean<List<OrderBean>>>>() {
            @Override
            public void onError(String error) {
                OrderListViewModel.this.error.setValue(error);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<OrderBean>>> t) {
                closeLoadingDialog();
                BaseContentsBean<List<OrderBean>> bean = t.getData();
                if(bean==null){
                    return;
                }
                // Only the contents list of the paging wrapper is published; a null data wrapper
                // leaves orderList unchanged.
                orderList.setValue(bean.getContents());
            }
        });
    }

    public void requestWechatPay(String orderNumber) {
        showLoadingDialog();
        // The JSON body fixes the scene to app and the pay type to WECHAT_PAY; the order itself is
        // identified only by the orderNumber argument.
        OrderJsonBean orderJsonBean = new OrderJsonBean();
        orderJsonBean.setPayScene("app");
        orderJsonBean.setPayType("WECHAT_PAY");
        Gson gson = new Gson();
        String reqJson = gson.toJson(orderJsonBean);
        addDisposable(ApiServices.getApiService().payCustomerOrder(orderNumber, getRequestBody(reqJson)), new ResultCallback<BaseModel<WechatPayBean>>() {
            @Override
            public void onError(String error) {
                OrderListViewModel.this.error.setValue(error);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(BaseModel<WechatPayBean> t) {
                closeLoadingDialog();
                if (null != t) {
                    // The payment data is posted even when getData returns null, so observers of
                    // wechatPay must handle a null WechatPayBean.
                    wechatPay.postValue(t.getData());
                }
            }
        });
    }

    public void confirmOrder(String orderNumber) {
        showLoadingDialog();
            addDisposable(ApiServices.getApiService().confirmReceive(orderNumber), new ResultCallback<ResponseBody>() {
                @Override
                public void onError(String error) {
                    OrderListViewModel.this.error.setValue(error);
                    closeLoadingDialog();
                }

                @Override
                public void onSuccess(ResponseBody t) {
                    closeLoadingDialog();
                    paySuccess.setValue(true);
                }
            });
    }
}
