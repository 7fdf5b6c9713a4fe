/*
 * Drives the chat list screen's network calls. Each method sends one request through ApiServices
 * and wraps the reply in a ResultCallback handed to addDisposable. The outcome is published
 * through this class's LiveData fields plus the inherited error field. joinGroup is the only call
 * that shows a loading dialog, and it closes the dialog in both callbacks; the two load methods
 * run without one. Results are written with setValue, which LiveData allows only on the main
 * thread, so the callbacks are expected to arrive there.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.ChatSystemBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.UserBean;

/**
 * 聊天列表
 */
public class ChatListViewModel extends BaseViewModel {

    public MutableLiveData<UserBean> userLiveData = new MutableLiveData<>();
    public MutableLiveData<ImCommonBean> imGroupLiveData = new MutableLiveData<>();
    public MutableLiveData<ImCommonBean> imInfoLiveData = new MutableLiveData<>();
    /**
     * Set to true only when joinGroup gets a reply whose code is 200; false on a transport error,
     * a null reply or any other code.
     */
    public MutableLiveData<Boolean> requestSuccessLiveData = new MutableLiveData<>();
    /**
     * Holds the latest system notices from loadSystemChats, or null when the call fails or the
     * reply has no data block.
     */
    public MutableLiveData<List<ChatSystemBean>> systemChatsLiveData = new MutableLiveData<>();

    //加入群组
    public void joinGroup(String groupId) {
        // The body is a JSON object with the single key groupId; a null groupId makes JSONObject
        // drop the key, so the body becomes an empty object.
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showLoadingDialog();
        // The group id reaches the seizeOrder endpoint as a request body built from the JSON text,
        // not as a query parameter.
        addDisposable(ApiServices.getApiService().seizeOrder(getRequestBody(requestJson.toString())),
                new ResultCallback<BaseModel>() {
                    @Override
                    public void onError(String msg) {
                        requestSuccessLiveData.setValue(false);
                        error.setValue(msg);

                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseModel bean) {
                        if (bean == null) {
                            requestSuccessLiveData.setValue(false);
                        } else {
                            // Success is decided by the reply's own code, not by the transport: a
                            // reply with code 500, for example, lands here, is reported false, and
                            // its server message goes to error.
                            if (bean.getCode() == 200) {
                                requestSuccessLiveData.setValue(true);
                            } else {
                                requestSuccessLiveData.setValue(false);

                                if (bean.getCode() != 200) {
                                    error.setValue(bean.getMsg());
                                }
                            }
                        }

                        closeLoadingDialog();
                    }
                });
    }

    //查询系统聊天列表
    public void loadSystemChats() {
        Map<String, Object> paramMap = new HashMap<>();
        // Always asks for the first page of four notices; callers cannot page further.
        paramMap.put("page", 1);
        paramMap.put("size", 4);

        addDisposable(ApiServices.getApiService().noticeList(paramMap),
                new ResultCallback<BaseModel<BaseContentsBean<List<ChatSystemBean>>>>() {
                    @Override
                    public void onError(String msg) {
                        systemChatsLiveData.setValue(null);

                        error.setValue(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<BaseContentsBean<List<ChatSystemBean>>> datas) {
                        BaseContentsBean<List<ChatSystemBean>> data = datas.getData();
                        if (data == null) {
                            systemChatsLiveData.setValue(null);
                            return;
                        }

                        systemChatsLiveData.setValue(data.getContents());
                    }
                });
    }

    //查询IM服务的群组
    public void loadImGroup() {
        addDisposable(ApiServices.getApiService().orderList(),
                new ResultCallback<BaseModel<ImCommonBean>>() {
                    @Override
                    public void onError(String msg) {
                        imInfoLiveData.setValue(null);

                        error.setValue(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<ImCommonBean> bean) {
                        // The data block is forwarded as is, so a reply without data posts null,
                        // just as the error path does.
                        imInfoLiveData.setValue(bean.getData());
                    }
                });
    }

}
