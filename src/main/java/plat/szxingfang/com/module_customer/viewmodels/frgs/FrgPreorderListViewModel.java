/*
 * Loads the user's preorders for one state tab and fetches WeChat pay parameters for a single
 * order. loadPreorders turns a tab index into the server's state filter and posts each page's
 * contents into preorders. requestWechatPay posts the returned parameters into payInfo. Both show
 * a loading dialog and close it in each callback.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.PreorderBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;

public class FrgPreorderListViewModel extends BaseViewModel {
    public MutableLiveData<List<PreorderBean>> preorders = new MutableLiveData<>();
    public MutableLiveData<WechatPayBean> payInfo = new MutableLiveData<>();

    /**
     * state arrives as a tab index, one above the state value the server expects.
     */
    public void loadPreorders(int page, int size, int state) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        paramMap.put("size", size);
        // tab index 0 means all states, so no state filter is sent
        state = state - 1;
        // Example: index 3 sends state 2, while index 0 becomes -1 and the key is left out. Only
        // index 0 skips the filter; any other value, negative ones included, is sent less one.
        if (state != -1){
            paramMap.put("state", state);
        }
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().myListPreorder(paramMap),
                new ResultCallback<BaseModel<BaseContentsBean<List<PreorderBean>>>>() {
                    @Override
                    public void onError(String msg) {
                        error.setValue(msg);

                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseModel<BaseContentsBean<List<PreorderBean>>> datas) {
                        closeLoadingDialog();

                        BaseContentsBean<List<PreorderBean>> data = datas.getData();
                        // A reply without a data block posts nothing, so preorders keeps its
                        // earlier list.
                        if (data == null) {
                            return;
                        }
                        preorders.setValue(data.getContents());
                    }
                });
    }

    /**
     * 微信支付
     * @param orderId
     */
    public void requestWechatPay(String orderId) {
        showLoadingDialog();
        // The order id is passed straight to getPayParameter; the reply's data block holds the
        // WechatPayBean.
        addDisposable(ApiServices.getApiService().getPayParameter(orderId),
                new ResultCallback<BaseModel<WechatPayBean>>() {
                    @Override
                    public void onError(String msg) {
                        error.setValue(msg);

                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseModel<WechatPayBean> datas) {
                        closeLoadingDialog();

                        WechatPayBean data = datas.getData();
                        // Missing pay data closes the dialog but posts nothing, so payInfo keeps
                        // any earlier value and observers get no new event.
                        if (data == null) {
                            return;
                        }
                        payInfo.setValue(data);
                    }
                });

    }
}
