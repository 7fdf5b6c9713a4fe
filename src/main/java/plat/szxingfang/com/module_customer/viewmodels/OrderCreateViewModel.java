/*
 * Drives order placement. createOrder and submitOrder turn the order beans into JSON, tag the
 * request with the device kind and publish the returned orders to orders. requestWechatPay builds
 * one pay request for a set of order ids and publishes the returned payment parameters to
 * wechatPayInfo, and loadAddresses fetches the user's saved addresses into addresses. Results are
 * mostly delivered with postValue, which hands the value to observers on the main thread after the
 * callback returns. Failures go to the inherited error LiveData.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.utils.Log;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.List;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.OrderBean;
import plat.szxingfang.com.common_lib.beans.OrderJsonBean;
import plat.szxingfang.com.common_lib.beans.UserAddressBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;

public class OrderCreateViewModel extends BaseViewModel {

    // LiveData 用于持有创建订单成功后获取的订单数据
    public MutableLiveData<List<OrderBean>> orders = new MutableLiveData<>();
    public MutableLiveData<WechatPayBean> wechatPayInfo = new MutableLiveData<>();
    public MutableLiveData<List<UserAddressBean>> addresses = new MutableLiveData<>();

    /**
     * 请求创建订单的方法
     */
    public void createOrder(List<OrderJsonBean> orderJsonBeans) {
        String json = new Gson().toJson(orderJsonBeans);
        Log.i("xzj", "json = " + json);

        showLoadingDialog();
        String orderPlatform;
        // The first device check that matches picks the platform: a Rockchip device gives
        // DISPLAY_SCREEN, otherwise an FPD device gives COSMETIC_MIRROR, and any other device
        // falls back to MOBILE_ANDROID.
        if (DeviceUtils.isRockchipDevice()) {
            orderPlatform = "DISPLAY_SCREEN";
        } else if (DeviceUtils.isFpdDevice()) {
            orderPlatform = "COSMETIC_MIRROR";
        } else {
            orderPlatform = "MOBILE_ANDROID";
        }
        addDisposable(ApiServices.getApiService().createOrder(getRequestBody(json), orderPlatform), new ResultCallback<BaseModel<List<OrderBean>>>() {
            @Override
            public void onSuccess(BaseModel<List<OrderBean>> data) {
                closeLoadingDialog();
                // A null response skips the update and leaves orders at its last value. A response
                // whose data is null still posts null to observers.
                if (data != null) {
                    // 将成功返回的订单数据传递给LiveData
                    orders.postValue(data.getData());
                }
            }

            @Override
            public void onError(String msg) {
                // 请求失败时，通过BaseViewModel的error通道通知UI
                closeLoadingDialog();
                error.postValue(msg);
            }
        });
    }

    /**
     * 请求微信支付
     */
    public void requestWechatPay(List<String> orderIds) {
        // Only the order ids, the pay scene and the pay type are set, so all listed orders are
        // paid together in one jointPay request.
        OrderJsonBean orderJsonBean = new OrderJsonBean();
        orderJsonBean.setOrderIds(orderIds);
        orderJsonBean.setPayScene("app");
        orderJsonBean.setPayType("WECHAT_PAY");
        String json = new Gson().toJson(orderJsonBean);
        Log.i("xzj", "json = " + json);

        showLoadingDialog();
        addDisposable(ApiServices.getApiService().jointPay(getRequestBody(json)), new ResultCallback<BaseModel<WechatPayBean>>() {
            @Override
            public void onSuccess(BaseModel<WechatPayBean> data) {
                closeLoadingDialog();
                if (data != null) {
                    wechatPayInfo.postValue(data.getData());
                }
            }

            @Override
            public void onError(String msg) {
                // Unlike the postValue used in the other callbacks of this class, setValue updates
                // error at once and must run on the main thread.
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    // 提交订单
    public void submitOrder(List<OrderJsonBean> orderJsonBeans) {
        String json = new Gson().toJson(orderJsonBeans);
        Log.i("xzj", "json = " + json);
        // The device-to-platform choice matches createOrder, but the request goes to createOrders.
        // Both methods publish into the same orders LiveData, so an observer cannot tell which
        // call produced a value.
        String platform;
        if (DeviceUtils.isRockchipDevice()) {
            platform = "DISPLAY_SCREEN";
        } else if (DeviceUtils.isFpdDevice()) {
            platform = "COSMETIC_MIRROR";
        } else {
            platform = "MOBILE_ANDROID";
        }
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().createOrders(getRequestBody(json), platform), new ResultCallback<BaseModel<List<OrderBean>>>() {
            @Override
            public void onSuccess(BaseModel<List<OrderBean>> data) {
                closeLoadingDialog();
                if (data != null) {
                    orders.postValue(data.getData());
                }
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.postValue(msg);
            }
        });
    }

    // 获取用户地址
    public void loadAddresses() {
        // Unlike the other requests here, the address request neither shows nor closes the loading
        // dialog.
        addDisposable(ApiServices.getApiService().getAddresses(), new ResultCallback<BaseModel<List<UserAddressBean>>>() {
            @Override
            public void onSuccess(BaseModel<List<UserAddressBean>> data) {
                addresses.postValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                error.postValue(msg);
            }
        });
    }
}
