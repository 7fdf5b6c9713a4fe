/*
 * Handles one refund on the merchant side: loadRefundDetail fetches it by id into detail, and
 * confirmRefund and rejectRefund act on it. The two actions publish to separate LiveData,
 * actionMessage for confirm and resultMessage for reject, so an observer can tell which one
 * finished. All results use postValue, and every callback closes the loading dialog before doing
 * anything else.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.net.ApiServices;

import callback.ResultCallback;

import java.io.IOException;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.RefundDetailBean;
import plat.szxingfang.com.module_customer.beans.RefuaeReasonBean;

import log.LogUtils;

import okhttp3.ResponseBody;

public class RefundDetailMerchantViewModel extends BaseViewModel {

    public MutableLiveData<RefundDetailBean> detail = new MutableLiveData<>();

    public MutableLiveData<String> resultMessage = new MutableLiveData<>();
    public MutableLiveData<String> actionMessage = new MutableLiveData<>();

    /**
     * 加载详情
     * @param id 退款id
     */
    public void loadRefundDetail(int id) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().getMerchantRefund(id), new ResultCallback<BaseModel<RefundDetailBean>>() {
            @Override
            public void onSuccess(BaseModel<RefundDetailBean> model) {
                closeLoadingDialog();
                // Only a null model is skipped; a model with null data still posts null to detail.
                if (model != null) {
                    detail.postValue(model.getData());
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

    /**
     * 确认退款
     * @param id 退款id
     */
    public void confirmRefund(int id) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().refundsConfirm(id), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                closeLoadingDialog();
                try {
                    // The reply is read only for logging; the fixed success text is posted only if
                    // reading succeeds, so an IOException leaves actionMessage unchanged.
                    String json = body.string();
                    LogUtils.log(json);
                    actionMessage.postValue("操作成功");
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

    /**
     * 拒绝退款
     * @param id 退款id
     * @param reason 原因
     */
    public void rejectRefund(int id, String reason) {
        Gson gson = new Gson();
        // The reason is wrapped in a bean so Gson produces a JSON object around it, which
        // getRequestBody then turns into the request body.
        RefuaeReasonBean reasonBean = new RefuaeReasonBean();
        reasonBean.setRefuse(reason);
        String json = gson.toJson(reasonBean);
        LogUtils.log(json);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().refundsRefund(id, getRequestBody(json)), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                closeLoadingDialog();
                try {
                    String json = body.string();
                    LogUtils.log(json);
                    // Same rule as confirmRefund: no success text is posted if the body cannot be
                    // read.
                    resultMessage.postValue("操作成功");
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

}
