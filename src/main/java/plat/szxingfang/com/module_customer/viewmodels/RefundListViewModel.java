/*
 * Loads one page of after-sale orders filtered by state and publishes the contents into orders,
 * with failures reported through the base error field.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.OrderBean;

public class RefundListViewModel extends BaseViewModel {

    public MutableLiveData<List<OrderBean>> orders = new MutableLiveData<>();

    /**
     * 加载售后列表
     * @param page 页
     * @param size 每页数量
     * @param state 订单状态
     */
    public void loadOrders(int page, int size, String state) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        // A null state is sent as an empty string, so the map never holds null; for example,
        // loadOrders(2, 10, null) sends page 2, size 10 and an empty state.
        params.put("state", state == null ? "" : state);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().refundsList(params), new ResultCallback<BaseModel<BaseContentsBean<List<OrderBean>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<OrderBean>>> model) {
                closeLoadingDialog();
                // Without data the method returns without touching orders, so orders keeps its
                // earlier list.
                BaseContentsBean<List<OrderBean>> bean = model.getData();
                if (bean == null) {
                    return;
                }
                orders.setValue(bean.getContents());
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }
}
