/*
 * Serves a merchant's view of one order. loadMerchantOrderDetail fetches the detail into
 * merchantOrderDetail, completeOrder confirms the order and refuseOrder rejects it with a reason.
 * The two actions publish a fixed success text to completeResult or refuseResult and send failures
 * to error. The detail load shows no dialog and only logs its failures.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.net.ApiServices;

import callback.ResultCallback;

import java.io.IOException;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.MerchantOrderDetailBean;
import plat.szxingfang.com.module_customer.beans.RefuaeReasonBean;

import log.LogUtils;

import okhttp3.ResponseBody;

public class OrderManagerDetailViewModel extends BaseViewModel {
    public MutableLiveData<MerchantOrderDetailBean> merchantOrderDetail = new MutableLiveData<>(); // 用来存储商家订单详情
    public MutableLiveData<String> refuseResult = new MutableLiveData<>(); // 用来存储商家拒绝订单的结果
    public MutableLiveData<String> completeResult = new MutableLiveData<>(); // 用来存储商家完成订单的结果

    // 完成订单
    public void completeOrder(int id) {
        showLoadingDialog();
        // Completing sends only the numeric id, with no request body.
        addDisposable(ApiServices.getApiService().refundsConfirm(id), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                closeLoadingDialog();
                // Reading the body with string() consumes it and can throw IOException. When it
                // does, the success text is not posted, and the dialog has already been closed.
                try {
                    LogUtils.log(data.string());
                    completeResult.postValue("操作成功"); // 完成成功后，通知UI
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.postValue(msg);
            }
        });
    }

    // 拒绝订单
    public void refuseOrder(int id, String reason) {
        Gson gson = new Gson();
        // The free-text reason is stored through setRefuse and serialized with Gson to form the
        // JSON request body.
        RefuaeReasonBean refuaeReasonBean = new RefuaeReasonBean();
        refuaeReasonBean.setRefuse(reason);
        String json = gson.toJson(refuaeReasonBean);
        LogUtils.log(json);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().refundsRefund(id, getRequestBody(json)), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                closeLoadingDialog();
                try {
                    LogUtils.log(data.string());
                    refuseResult.postValue("操作成功"); // 拒绝成功后，通知UI
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.postValue(msg);
            }
        });
    }

    public void loadMerchantOrderDetail(int orderId) {
        // 调用API获取商家订单详情
        addDisposable(ApiServices.getApiService().detailOrder(orderId), new ResultCallback<BaseModel<MerchantOrderDetailBean>>() {
            @Override
            public void onSuccess(BaseModel<MerchantOrderDetailBean> data) {
                // Only a non-null payload is posted, so merchantOrderDetail never receives null
                // from this call.
                if (data.getData() != null) {
                    // 设置商家订单详情数据
                    merchantOrderDetail.postValue(data.getData());
                }
            }

            @Override
            public void onError(String msg) {
                // Failures here are only logged. error is not set, so the screen gets no failure
                // notice for the detail load.
                LogUtils.log(msg);
            }
        });
    }
}
