/*
 * Loads one page of AI models for a picker and publishes it in list. The page comes either from
 * the picked collection or from the painting list, optionally filtered by keywords. The loading
 * dialog opens before the request and closes in both callbacks. On failure, list is cleared to
 * null and the message goes to the inherited error LiveData.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;

public class AiPickModelViewModel extends BaseViewModel {
    public MutableLiveData<List<AIMetalBean>> list = new MutableLiveData<>();

    public void searchMetals(int code, int currentPage, int size, String keywords) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("page", currentPage);
        request.put("size", size);
        // Null or empty keywords leave out the query key entirely, so the request then carries
        // only page and size.
        if (!TextUtils.isEmpty(keywords)) {
            request.put("query", keywords);
        }

        showLoadingDialog();
        // code 1 chooses the picked-collection endpoint. Every other code, including 0, chooses
        // the painting list, and both return the same paged shape.
        addDisposable(code == 1 ? ApiServices.getApiService().pickedCollection(request) : ApiServices.getApiService().paintingList(request),
                new ResultCallback<BaseModel<BaseContentsBean<List<AIMetalBean>>>>() {

            @Override
            public void onError(String errorMessage) {
                dismissLoadingOnError();
                list.setValue(null);
                error.setValue(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<AIMetalBean>>> bean) {
                dismissLoadingOnSuccess();
                if (bean == null) {
                    return;
                }
                BaseContentsBean<List<AIMetalBean>> data = bean.getData();
                if (data == null) {
                    return;
                }

                list.setValue(data.getContents());
            }
        });
    }

    private void dismissLoadingOnSuccess() {
        closeLoadingDialog();
    }

    private void dismissLoadingOnError() {
        closeLoadingDialog();
    }
}
