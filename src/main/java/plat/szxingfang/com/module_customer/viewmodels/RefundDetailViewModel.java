/*
 * Shows a refund on the customer side: loadOrderDetail fetches the order by its sn, and
 * confirmRefundReceipt and applyRefundAction send follow-up actions. Their results go to order,
 * the base success flag and message respectively. Each request shows the loading dialog and closes
 * it in both callbacks.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.OrderBean;

import okhttp3.ResponseBody;

public class RefundDetailViewModel extends BaseViewModel {

    public MutableLiveData<OrderBean> order = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();

    /**
     * 加载订单详情
     * @param sn 订单编号
     */
    public void loadOrderDetail(String sn) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().getRefunds(sn), new ResultCallback<BaseModel<OrderBean>>() {
            @Override
            public void onSuccess(BaseModel<OrderBean> model) {
                closeLoadingDialog();
                // Null data is ignored, so order keeps its last value.
                OrderBean bean = model.getData();
                if (bean == null) {
                    return;
                }
                order.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    /**
     * 确认退款
     * @param id 退款id
     */
    public void confirmRefundReceipt(String id) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().cancelRefund(id), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(ResponseBody body) {
                closeLoadingDialog();
                // The body is not inspected; any successful reply sets success to true.
                success.setValue(true);
            }
        });
    }

    /**
     * 退款相关操作
     * @param sn 订单sn
     * @param action 参数
     */
    public void applyRefundAction(int sn, String action) {
        showLoadingDialog();
        // The action string is passed through as given alongside the numeric id; this class does
        // no check on its value.
        addDisposable(ApiServices.getApiService().returnRefunds(sn, action), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(ResponseBody body) {
                closeLoadingDialog();
                // A null body gives no message, so observers see nothing for that case.
                if (body != null) {
                    message.postValue("操作成功");
                }
            }
        });
    }
}
