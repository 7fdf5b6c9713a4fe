/*
 * Supports a customer's order detail screen. loadOrderDetail fetches one order by id into
 * orderDetail, cancelOrder sends a cancellation with a fixed reason and sets cancelSuccess, and
 * requestWechatPay asks the server for payment parameters for that order and posts them to
 * wechatPayInfo. Each request opens the loading dialog first and closes it in both callbacks, and
 * failures go to the inherited error LiveData.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.net.ApiServices;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.OrderBean;
import plat.szxingfang.com.common_lib.beans.OrderJsonBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;

import log.LogUtils;

import okhttp3.ResponseBody;

import callback.ResultCallback;

public class OrderDetailViewModel extends BaseViewModel {
    public MutableLiveData<OrderBean> orderDetail = new MutableLiveData<>(); // 用来存储订单详情
    public MutableLiveData<WechatPayBean> wechatPayInfo = new MutableLiveData<>(); // 用来存储微信支付信息
    public MutableLiveData<Boolean> cancelSuccess = new MutableLiveData<>(); // 用来存储取消订单结果

    // 获取订单详情
    public void loadOrderDetail(String orderId) {
        showLoadingDialog();
        // 调用API获取订单详情
        addDisposable(ApiServices.getApiService().getCustomerOrders(orderId), new ResultCallback<BaseModel<OrderBean>>() {
            @Override
            public void onSuccess(BaseModel<OrderBean> data) {
                closeLoadingDialog();
                OrderBean bean = data.getData();
                // A null payload closes the dialog but leaves orderDetail at its previous value.
                if (bean == null) {
                    return;
                }
                // 设置订单详情数据
                orderDetail.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    // 申请取消订单
    public void cancelOrder(String orderId) {
        showLoadingDialog();
        // The body is a one-field JSON object whose reason is a fixed text that the caller cannot
        // change.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reason", "客户手动取消");
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, so this catch is not expected
            // to run. If it did, an empty object would be sent.
            e.printStackTrace();
        }
        // 调用API取消订单
        addDisposable(ApiServices.getApiService().customerOrdersCancel(orderId, getRequestBody(jsonObject.toString())), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                closeLoadingDialog();
                cancelSuccess.setValue(true); // 取消成功后，通知UI
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    // 请求微信支付
    public void requestWechatPay(String orderId) {
        showLoadingDialog();
        // Unlike the pay request on the order creation screen, no order ids are set in the body.
        // The order is identified by the orderId passed as a separate argument.
        OrderJsonBean orderJsonBean = new OrderJsonBean();
        orderJsonBean.setPayScene("app");
        orderJsonBean.setPayType("WECHAT_PAY");

        String json = new Gson().toJson(orderJsonBean);

        // 调用API缴纳订单
        addDisposable(ApiServices.getApiService().payCustomerOrder(orderId, getRequestBody(json)), new ResultCallback<BaseModel<WechatPayBean>>() {

            @Override
            public void onSuccess(BaseModel<WechatPayBean> data) {
                closeLoadingDialog();
                // Both the wrapper and its payload are checked, so wechatPayInfo never receives
                // null from this call.
                if (data != null && data.getData() != null) {
                    LogUtils.log(data.getData().getSign());
                    wechatPayInfo.postValue(data.getData());
                }
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }
}
