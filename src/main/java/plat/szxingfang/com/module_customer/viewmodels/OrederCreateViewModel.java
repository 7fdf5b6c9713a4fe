/*
 * Holds two network calls. orderRequest builds a nested order body from a map and publishes the
 * returned order list to orderRequestData. orderPay requests payment data for an id and publishes
 * it to wechatPay. Both show a loading dialog and send failure messages to the inherited error
 * LiveData.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseObserver;
import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_base.retrofit.Api;
import plat.szxingfang.com.common_lib.beans.OrderBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;

public class OrederCreateViewModel extends BaseViewModel {
    public MutableLiveData<List<OrderBean>> orderRequestData = new MutableLiveData<>();
    public MutableLiveData<WechatPayBean> wechatPay = new MutableLiveData<>();

    public void orderRequest(HashMap map) {
        JSONObject jsonObject = new JSONObject();
        // The body has the shape {appointment: {...}, skuQuantities: [{quantity, skuId}]}.
        JSONObject jsonOb_appointment = new JSONObject();
        JSONObject jsonOb_skuQuant = new JSONObject();
        JSONArray jsonAr_skuQuant = new JSONArray();
        try {
            jsonOb_appointment.put("customerName", map.get("customerName"));
            jsonOb_appointment.put("customerTel", map.get("customerTel"));
            // The map's merchantId value is sent under the key shopId.
            jsonOb_appointment.put("shopId", map.get("merchantId"));
            jsonOb_appointment.put("startTime", map.get("startTime"));
            jsonOb_appointment.put("endTime", map.get("endTime"));
            // quantity and skuId are parsed through toString, so "2" becomes the number 2. A
            // missing key throws NullPointerException and a non-numeric value throws
            // NumberFormatException. The JSONException handler catches neither, so the method
            // exits before any request is sent.
            jsonOb_skuQuant.put("quantity", Integer.valueOf(map.get("quantity").toString()));
            jsonOb_skuQuant.put("skuId", Integer.valueOf(map.get("skuId").toString()));
            // The array always carries exactly one SKU entry.
            jsonAr_skuQuant.put(jsonOb_skuQuant);
            jsonObject.put("appointment", jsonOb_appointment);
            jsonObject.put("skuQuantities", jsonAr_skuQuant);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.e(jsonObject.toString());
        showLoadingDialog();
        addDisposable(Api.getInstance().customerOrder(getRequestBody(jsonObject.toString())), new BaseObserver<BaseModel<List<OrderBean>>>() {
            @Override
            public void onSuccess(BaseModel<List<OrderBean>> stringBaseModel) {
                closeLoadingDialog();
                // Only the wrapper is null-checked. A null list inside it is still posted to
                // observers.
                if (stringBaseModel != null) {
                    orderRequestData.postValue(stringBaseModel.getData());
                }
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.postValue(msg);
            }
        });

    }

    /**
     * The given id is passed unchanged to customerOrderPay, and the returned payment data is
     * published to wechatPay.
     */
    public void orderPay(String userId){
        showLoadingDialog();
        addDisposable(Api.getInstance().customerOrderPay(userId), new BaseObserver<BaseModel<WechatPayBean>>() {
            @Override
            public void onSuccess(BaseModel<WechatPayBean> wechatPayBeanBaseModel) {
                closeLoadingDialog();
                if (wechatPayBeanBaseModel!=null){
                    wechatPay.postValue(wechatPayBeanBaseModel.getData());
                }
            }

            @Override
            public void onError(String msg) {
                // Uses setValue, unlike the postValue calls elsewhere, so it has to run on the
                // main thread. The error is published before the dialog closes.
                error.setValue(msg);
                closeLoadingDialog();
            }
        });

    }
}
