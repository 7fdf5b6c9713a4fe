/*
 * Backs a settings screen with account actions: switching shop, loading the user profile, fetching
 * the IM signature, loading the current consumer user and two identity switches. Each method shows
 * the loading dialog, sends one parameterless request and closes the dialog in both callbacks. It
 * then publishes to its own LiveData or to the inherited success and error fields. switchAccount
 * and switchIdentity handle results identically and differ only in the endpoint they call.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.CommonBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.UserBean;

import android.text.TextUtils;

import okhttp3.ResponseBody;

/**
 * @Description: 设置
 */
public class SettingsViewModel extends BaseViewModel {
    /**
     * Only ever set to true, on success; a failed switch goes to error instead.
     */
    public MutableLiveData<Boolean> switchSuccess = new MutableLiveData<>();
    public MutableLiveData<UserBean> userInfo = new MutableLiveData<>();
    /**
     * Set to null on failure, so an observer of userSig alone still learns that the fetch ended.
     */
    public MutableLiveData<ImCommonBean> userSig = new MutableLiveData<>();
    /**
     * Set to null on failure, but left unchanged when the reply or its data is null.
     */
    public MutableLiveData<UserBean> currentUser = new MutableLiveData<>();

    /**
     * Any successful response counts as a switch, because the body is never inspected.
     */
    public void requestSwitch() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().switchShop(), new ResultCallback<ResponseBody>() {

            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
                error.setValue(errorMsg);
            }

            @Override
            public void onSuccess(ResponseBody t) {
                closeLoadingDialog();
                switchSuccess.setValue(true);
            }
        });
    }

    public void loadUserInfo() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().clientUserDetail(), new ResultCallback<BaseModel<UserBean>>() {

            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
                error.setValue(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<UserBean> t) {
                closeLoadingDialog();
                userInfo.setValue(t.getData());
            }
        });
    }

    public void getUserSig() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().sig(), new ResultCallback<BaseModel<ImCommonBean>>() {
            @Override
            public void onError(String errorMsg) {
                userSig.setValue(null);
                closeLoadingDialog();
                error.setValue(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<ImCommonBean> t) {
                closeLoadingDialog();
                userSig.setValue(t.getData());
            }
        });
    }

    public void switchAccount() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().switchToConsumerAccount(), new ResultCallback<BaseModel<CommonBean>>() {

            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
                error.setValue(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<CommonBean> t) {
                closeLoadingDialog();
                if (t == null) {
                    return;
                }
                if (t.getData() == null) {
                    return;
                }
                // The server's result flag decides success, not the transport outcome. For
                // example, a reply with result false sets success to false and, if it carries a
                // non-empty msg, posts a fixed text rather than msg itself.
                boolean response = t.getData().isResult();
                success.setValue(response);
                if (!response) {
                    if (!TextUtils.isEmpty(t.getMsg())) {
                        error.setValue("当前账号无法切换身份！");
                    }
                }
            }
        });
    }

    /**
     * A failure here sets no error; only currentUser becomes null.
     */
    public void loadCurrentUser() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().switchConsumer(), new ResultCallback<BaseModel<UserBean>>() {
            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
                currentUser.setValue(null);
            }

            @Override
            public void onSuccess(BaseModel<UserBean> t) {
                closeLoadingDialog();
                if (t == null) {
                    return;
                }
                UserBean data = t.getData();
                if (data == null) {
                    return;
                }
                currentUser.setValue(data);
            }
        });
    }

    public void switchIdentity() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().switchLogin(), new ResultCallback<BaseModel<CommonBean>>() {
            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
                error.setValue(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<CommonBean> t) {
                closeLoadingDialog();
                if (t == null) {
                    return;
                }
                if (t.getData() == null) {
                    return;
                }
                // Same handling as switchAccount: success mirrors the result flag, and a refusal
                // that carries a message posts the fixed text.
                boolean response = t.getData().isResult();
                success.setValue(response);
                if (!response) {
                    if (!TextUtils.isEmpty(t.getMsg())) {
                        error.setValue("当前账号无法切换身份！");
                    }
                }
            }
        });
    }
}
