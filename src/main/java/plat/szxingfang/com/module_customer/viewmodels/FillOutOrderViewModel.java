/*
 * Builds a JSON appointment body from a map and posts it through createAppoint, with a loading
 * dialog shown until the call returns. Non-null data is published to appointData. An error message
 * goes to the inherited error LiveData.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseObserver;
import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_base.retrofit.Api;
import plat.szxingfang.com.common_lib.beans.AppointBean;

public class FillOutOrderViewModel extends BaseViewModel {
    public MutableLiveData<AppointBean> appointData = new MutableLiveData<AppointBean>();

    public void getAppointData(HashMap map){
        // The six keys are read straight from the map. A missing key yields null, and
        // JSONObject.put with a null value leaves that key out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("arriveDateTime", map.get("arriveDateTime"));
            jsonObject.put("modelId", map.get("modelId"));
            jsonObject.put("phone", map.get("phone"));
            jsonObject.put("remark", map.get("remark"));
            jsonObject.put("storeId", map.get("storeId"));
            jsonObject.put("userId", map.get("userId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        addDisposable(Api.getInstance().createAppoint(getRequestBody(jsonObject.toString())), new BaseObserver<BaseModel<AppointBean>>() {
            @Override
            public void onSuccess(BaseModel<AppointBean> appointBeanBaseModel) {
                closeLoadingDialog();
                // A response whose data is null leaves appointData unchanged, so observers see no
                // update.
                if (appointBeanBaseModel.getData()!=null){
                    appointData.setValue(appointBeanBaseModel.getData());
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
