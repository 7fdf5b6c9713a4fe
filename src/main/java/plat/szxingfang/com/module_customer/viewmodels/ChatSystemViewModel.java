/*
 * Loads two paged lists for a chat screen: notices into chatList and reply questions, as plain
 * strings, into questionList. Both methods build the same page and size query map and show the
 * loading dialog before the request. On failure they publish null and pass the message to the
 * inherited error field. Nothing ties the two calls together, so they can be made in any order.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.ChatSystemBean;

public class ChatSystemViewModel extends BaseViewModel {

    public MutableLiveData<List<ChatSystemBean>> chatList = new MutableLiveData<>();
    public MutableLiveData<List<String>> questionList = new MutableLiveData<>();

    /**
     * No range check is made on pNo or pSize; both are sent exactly as given.
     */
    public void loadChatSystem(int pNo,int pSize){
        Map<String, Object> map = new HashMap<>();
        map.put("page", pNo);
        map.put("size", pSize);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().noticeList(map), new ResultCallback<BaseModel<BaseContentsBean<List<ChatSystemBean>>>>() {
            @Override
            public void onError(String msg) {
                error.setValue(msg);
                chatList.setValue(null);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<ChatSystemBean>>> model) {
                closeLoadingDialog();
                BaseContentsBean<List<ChatSystemBean>> contentsBeanList =  model.getData();
                // Missing data yields null, the same value a failed request gives, so chatList
                // alone does not tell the two cases apart.
                if (contentsBeanList == null){
                    chatList.setValue(null);
                    return;
                }
                chatList.setValue(contentsBeanList.getContents());
            }
        });
    }

    public void loadQuestions(int pNo,int pSize){
        Map<String, Object> map = new HashMap<>();
        map.put("page", pNo);
        map.put("size", pSize);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().replyUserList(map), new ResultCallback<BaseModel<List<String>>>() {
            @Override
            public void onError(String msg) {
                error.setValue(msg);
                questionList.setValue(null);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(BaseModel<List<String>> model) {
                closeLoadingDialog();
                // Unlike the notice list, this response has no contents wrapper, so its data is
                // published directly and may be null.
                List<String> contentsList =  model.getData();
                questionList.setValue(contentsList);
            }

        });
    }

}
