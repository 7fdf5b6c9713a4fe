/*
 * Backs a preorder detail screen. loadPreorderDetail fetches one preorder into preorderDetail,
 * requestWechatPay fetches payment parameters for it into wechatPayInfo, and cancelPreorder
 * cancels it. Every request opens the loading dialog first and closes it in both callbacks.
 * Failures go to the inherited error LiveData through setValue.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.PreorderBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;

import okhttp3.ResponseBody;

public class PreorderDetailViewModel extends BaseViewModel {
    public MutableLiveData<PreorderBean> preorderDetail = new MutableLiveData<>();
    public MutableLiveData<WechatPayBean> wechatPayInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> paySuccess = new MutableLiveData<>();

    // 加载预约详情
    public void loadPreorderDetail(String preorderId) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().getPreorderDetail(preorderId), new ResultCallback<BaseModel<PreorderBean>>() {
            @Override
            public void onSuccess(BaseModel<PreorderBean> data) {
                closeLoadingDialog();
                PreorderBean bean = data.getData();
                // A null payload leaves preorderDetail unchanged, so the screen keeps whatever it
                // showed before.
                if (bean == null) {
                    return;
                }
                preorderDetail.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    // 获取微信支付数据
    public void requestWechatPay(String preorderId) {
        showLoadingDialog();
        // Only the preorder id is sent. No pay scene or pay type body is built here, unlike the
        // order screens.
        addDisposable(ApiServices.getApiService().getPayParameter(preorderId), new ResultCallback<BaseModel<WechatPayBean>>() {
            @Override
            public void onSuccess(BaseModel<WechatPayBean> data) {
                closeLoadingDialog();
                WechatPayBean bean = data.getData();
                // A null payload closes the dialog without publishing, so wechatPayInfo never
                // receives null from this call.
                if (bean == null) {
                    return;
                }
                wechatPayInfo.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    // 请求取消预约
    public void cancelPreorder(String preorderId) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().cancelPreorder(preorderId), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                closeLoadingDialog();
                // A successful cancellation is reported by setting paySuccess to true, and this is
                // the only place this class writes that flag.
                paySuccess.setValue(true);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }
}
