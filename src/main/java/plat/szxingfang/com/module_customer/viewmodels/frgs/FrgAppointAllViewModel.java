/*
 * Loads the current user's appointments one page at a time, filtered by state. It publishes each
 * page's contents in appointList while a loading dialog shows, and closes the dialog on either
 * outcome.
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
import plat.szxingfang.com.common_lib.beans.AppointBean;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.util.SpUtils;

public class FrgAppointAllViewModel extends BaseViewModel {
    public MutableLiveData<List<AppointBean>> appointList = new MutableLiveData<>();

    //预约列表
    public void loadAppoints(int page, int size, String state) {
        // The user id is read from SpUtils under user_id rather than taken as a parameter.
        String userId = SpUtils.getInstance().getString("user_id");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        paramMap.put("size", size);
        // A null state is replaced by an empty string, so the state key is always sent.
        paramMap.put("state", state == null ? "" : state);
        paramMap.put("userId", userId);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().getGoodsAppointmentList(paramMap),
                new ResultCallback<BaseModel<BaseContentsBean<List<AppointBean>>>>() {
                    @Override
                    public void onError(String msg) {
                        error.setValue(msg);

                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseModel<BaseContentsBean<List<AppointBean>>> datas) {
                        closeLoadingDialog();

                        BaseContentsBean<List<AppointBean>> data = datas.getData();
                        // With no data block nothing is posted, so observers keep the previous
                        // list instead of receiving null.
                        if (data == null) {
                            return;
                        }
                        appointList.setValue(data.getContents());
                    }
                });

    }
}
