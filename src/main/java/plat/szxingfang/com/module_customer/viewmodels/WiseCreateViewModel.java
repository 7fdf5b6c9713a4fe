/*
 * Fetches the current user's role details and, when data arrives, hands it to the inherited
 * success field; failures go to error.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import app.net.ApiServices;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.RoleBean;

import callback.ResultCallback;

public class WiseCreateViewModel extends BaseViewModel {

    public void getMyUserInfo(){
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().myDetail(), new ResultCallback<BaseModel<RoleBean>>() {
            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.setValue(msg);
            }

            @Override
            public void onSuccess(BaseModel<RoleBean> userinfoBeanBaseModel) {
                closeLoadingDialog();
                RoleBean roleBean = userinfoBeanBaseModel.getData();
                // A response with no data leaves success untouched, so its observer gets no
                // callback; the loading dialog has already been closed by then.
                if(roleBean == null) return;
                success.setValue(roleBean);
            }
        });
    }

}
