/*
 * Merchant-side login requests, each turned into a LiveData post. The password login goes to the
 * shared success value; the shops and roles found for a phone go to merchants and roles; the IM
 * info goes to imInfo. Every failure goes to the shared error value. Shop and role switches send a
 * one-field JSON body and post only on failure. getRecommendList returns a new LiveData per call
 * instead of using a field, and only the password login shows the loading dialog.
 */
package plat.szxingfang.com.module_login.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ResultCallback;
import app.net.ApiServices;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.MerchantBean;
import plat.szxingfang.com.common_lib.beans.RecommendBean;
import plat.szxingfang.com.common_lib.beans.RoleBean;

import okhttp3.ResponseBody;

/**
 * Merchant login: password login, the phone's shops and roles, switching to a shop or a role;
 * and, after any login, the IM signature and the recommended categories.
 */
public class LoginMerchantModel extends BaseViewModel {

    /**
     * Filled by loadMerchants, loadRoles and getUserSig respectively; each post replaces the
     * previous value.
     */
    public MutableLiveData<List<MerchantBean>> merchants = new MutableLiveData<>();
    public MutableLiveData<List<RoleBean>> roles = new MutableLiveData<>();
    public MutableLiveData<ImCommonBean> imInfo = new MutableLiveData<>();

    public void loginByPassword(String phone, String password) {
        // Android's JSONObject.put with a fixed key and a String value does not throw. A null
        // phone or password removes that key, so the body is sent without it.
        JSONObject params = new JSONObject();
        try {
            params.put("tel", phone);
            params.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().loginUser(getRequestBody(params.toString())), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                // The dialog is closed in both callbacks, before posting, so it closes whether the
                // login passes or fails.
                closeLoadingDialog();
                // success receives the raw ResponseBody; reading and parsing it is up to the
                // observer.
                success.setValue(data);
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.setValue(msg);
            }
        });
    }

    public void loadMerchants(String phone) {
        // This endpoint yields the list directly rather than wrapped in BaseModel, so it is posted
        // as it arrives.
        addDisposable(ApiServices.getApiService().shopListByPhone(phone), new ResultCallback<List<MerchantBean>>() {
            @Override
            public void onSuccess(List<MerchantBean> data) {
                merchants.setValue(data);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }
        });
    }

    public void loadRoles(String shopId, String phone) {
        addDisposable(ApiServices.getApiService().roleListByPhone(shopId, phone), new ResultCallback<BaseModel<List<RoleBean>>>() {
            @Override
            public void onSuccess(BaseModel<List<RoleBean>> data) {
                // Unlike getUserSig, there is no null check here: a BaseModel with no data posts
                // null to roles.
                roles.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }
        });
    }

    public void selectMerchant(String shopId) {
        JSONObject params = new JSONObject();
        try {
            params.put("shopId", shopId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Nothing is posted on success, so observers only see a failure, through error.
        addDisposable(ApiServices.getApiService().switchToShop(getRequestBody(params.toString())), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }
        });
    }

    public void selectRole(String roleId) {
        JSONObject params = new JSONObject();
        try {
            params.put("roleId", roleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addDisposable(ApiServices.getApiService().switchToRole(getRequestBody(params.toString())), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }
        });
    }

    public void getUserSig() {
        addDisposable(ApiServices.getApiService().sig(), new ResultCallback<BaseModel<ImCommonBean>>() {
            @Override
            public void onSuccess(BaseModel<ImCommonBean> data) {
                // A response without data posts nothing, so imInfo keeps its earlier value.
                if (data.getData() != null) imInfo.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }
        });
    }

    /**
     * The recommended categories; a failed request leaves the list unposted.
     */
    public LiveData<List<?>> getRecommendList() {
        // A fresh LiveData per call, so each caller observes only its own request's result.
        MutableLiveData<List<?>> list = new MutableLiveData<>();
        addDisposable(ApiServices.getApiService().getRecommend(), new ResultCallback<BaseModel<BaseContentsBean<List<RecommendBean>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<RecommendBean>>> data) {
                // A missing data object and missing contents both give an empty list: data null
                // leads to contents null, which leads to a new ArrayList. Observers therefore
                // always get a non-null list.
                List<RecommendBean> contents = data.getData() == null ? null : data.getData().getContents();
                list.setValue(contents == null ? new ArrayList<>() : contents);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }
        });
        return list;
    }
}
