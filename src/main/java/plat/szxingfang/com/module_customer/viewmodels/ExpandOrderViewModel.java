/*
 * Loads one page of promotion orders that match a search string into orderList, with the page size
 * fixed at ten.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.MerchantOrderBean;

public class ExpandOrderViewModel extends BaseViewModel {
    public MutableLiveData<List<MerchantOrderBean>> orderList = new MutableLiveData<>();
    public MutableLiveData<String> messages = new MutableLiveData<>();


    /**
     * pageNo is sent unchanged; for page 2 the query is search=orderNum, page=2, size=10.
     */
    public void loadOrders(String orderNum, final int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("search", orderNum);
        map.put("page", pageNo);
        map.put("size", 10);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().promotionList(map), new ResultCallback<BaseModel<BaseContentsBean<List<MerchantOrderBean>>>>() {
            @Override
            public void onError(String msg) {

                // A failure only closes the dialog, so orderList keeps whatever it held before.
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<MerchantOrderBean>>> model) {
                closeLoadingDialog();
                // The model and its data are checked for null; missing data posts an empty list.
                // The contents list is posted as returned and may be empty.
                if (model != null) {
                    orderList.postValue(model.getData() != null
                            ? model.getData().getContents() : new ArrayList<MerchantOrderBean>());
                }
            }
        });
    }

    public void startLoading(int page) {
        showLoadingDialog();
    }
}
