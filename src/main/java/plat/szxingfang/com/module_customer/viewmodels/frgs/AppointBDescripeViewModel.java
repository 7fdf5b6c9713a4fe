/*
 * Supplies data for a description screen. loadMarquees fetches notice strings into marquees, and
 * getPriceConfig fetches the price settings into priceConfig. Both deliver values with postValue
 * and only log failures, so observers never see an error or a reset value.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.List;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.AppointBPriceConfigBean;
import plat.szxingfang.com.common_lib.beans.MarqueeBean;

import log.LogUtils;

public class AppointBDescripeViewModel extends BaseViewModel {


    public MutableLiveData<List<String>> marquees = new MutableLiveData<>();
    public MutableLiveData<AppointBPriceConfigBean> priceConfig = new MutableLiveData<>();

    public void loadMarquees() {
        addDisposable(ApiServices.getApiService().getNoticeList(), new ResultCallback<BaseModel<MarqueeBean>>() {
            @Override
            public void onSuccess(BaseModel<MarqueeBean> bean) {
                // Null data leaves marquees untouched. Non-null data posts its list, which may
                // itself be null.
                if (bean.getData() != null) {
                    marquees.postValue(bean.getData().getList());
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogUtils.log(errorMessage);
            }
        });
    }

    public void getPriceConfig() {
        addDisposable(ApiServices.getApiService().getPriceConfig(), new ResultCallback<BaseModel<AppointBPriceConfigBean>>() {
            @Override
            public void onSuccess(BaseModel<AppointBPriceConfigBean> bean) {
                // Posts only when the response is non-null, reports success and carries data. In
                // every other case priceConfig keeps its last value.
                if (bean != null && bean.isSuccess()) {
                    AppointBPriceConfigBean configBean = bean.getData();
                    if (configBean != null) {
                        priceConfig.postValue(configBean);
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogUtils.log(errorMessage);
            }
        });
    }
}
