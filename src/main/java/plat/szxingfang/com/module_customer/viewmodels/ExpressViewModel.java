/*
 * Fetches the tracking entries for one express code and publishes them into expressList.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.List;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.ExpressBean;

public class ExpressViewModel extends BaseViewModel {
    public MutableLiveData<List<ExpressBean>> expressList = new MutableLiveData<>();

    public void loadExpress(String expressCode){
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().getExpress(expressCode), new ResultCallback<BaseModel<List<ExpressBean>>>() {
            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.setValue(msg);
            }

            @Override
            public void onSuccess(BaseModel<List<ExpressBean>> model) {
                closeLoadingDialog();
                // A null model or null data returns early without touching expressList, so
                // observers keep the previous list; only a failed request reports through error.
                if (model == null) {
                    return;
                }
                if (model.getData() == null) {
                    return;
                }
                expressList.setValue(model.getData());
            }
        });
    }

}
