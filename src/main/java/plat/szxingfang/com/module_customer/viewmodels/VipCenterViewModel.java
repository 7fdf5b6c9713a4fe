/*
 * Drives a membership screen: it fetches charge settings and the user's details, and creates a
 * payment order whose result lands in payInfo. The two getters build a fresh LiveData on each call
 * and return it at once, filling it later from the callback, so a caller must observe the instance
 * it was given. The loading dialog is shown before the charge-settings and order requests and is
 * closed in both of their callback branches.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.ChargeSettingBean;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;

import log.LogUtils;

import callback.ResultCallback;

public class VipCenterViewModel extends BaseViewModel {
    public MutableLiveData<WechatPayBean> payInfo = new MutableLiveData<>();

    public MutableLiveData<ChargeSettingBean> getChargeSettings() {
        MutableLiveData<ChargeSettingBean> liveData = new MutableLiveData<>();
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().chargeSettings(), new ResultCallback<BaseModel<ChargeSettingBean>>() {
            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                LogUtils.log("请求失败：" + msg);
                // Null is posted on failure so the observer still gets a value and can tell the
                // request failed; the message is only logged and is not sent to error.
                liveData.postValue(null);
            }

            @Override
            public void onSuccess(BaseModel<ChargeSettingBean> chargeSettingBeanBaseModel) {
                closeLoadingDialog();
                liveData.postValue(chargeSettingBeanBaseModel.getData());
            }
        });
        return liveData;
    }

    public void createWechatPayOrder(String type, String payType, String payGateway) {
        // The JSON keys differ from the parameter names: type is sent as kind, payType as payScene
        // and payGateway as payType.
        JSONObject body = new JSONObject();
        try {
            body.put("kind", type);
            body.put("payScene", payType);
            body.put("payType", payGateway);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.log("----->" + body);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().payOrder(getRequestBody(body.toString())), new ResultCallback<BaseModel<WechatPayBean>>() {
            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.setValue(msg);
            }

            @Override
            public void onSuccess(BaseModel<WechatPayBean> wechatPayBeanBaseModel) {
                closeLoadingDialog();
                if (wechatPayBeanBaseModel != null)
                    payInfo.postValue(wechatPayBeanBaseModel.getData());
            }
        });

    }


    public MutableLiveData<UserBean> getUserInfo() {
        MutableLiveData<UserBean> liveData = new MutableLiveData<>();
        addDisposable(ApiServices.getApiService().clientUserDetail(), new ResultCallback<BaseModel<UserBean>>() {
            @Override
            public void onError(String msg) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(BaseModel<UserBean> userBeanBaseModel) {
                // Unlike the error branch, which sets null, a missing model or missing data sets
                // nothing, so the observer is not called in that case.
                if (userBeanBaseModel == null) return;
                UserBean userBean = userBeanBaseModel.getData();
                if (userBean == null) return;
                liveData.setValue(userBean);
            }
        });
        return liveData;
    }

}
