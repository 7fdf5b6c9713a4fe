/*
 * Backs a list of collected AI models. loadMetalsByStatus fetches one page, filtered by a status
 * code, and publishes it in metals. performAction deletes an entry and signals actionSuccess. Both
 * calls open the loading dialog before the request and close it in both callbacks, and failures go
 * to the inherited error LiveData.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;

import okhttp3.ResponseBody;

public class AiCollectModelViewModel extends BaseViewModel {

    /**
     * Holds the last fetched page. A failed load sets it to null, so observers must treat null as
     * no data rather than as an empty list.
     */
    public MutableLiveData<List<AIMetalBean>> metals = new MutableLiveData<>();
    public MutableLiveData<Boolean> actionSuccess = new MutableLiveData<>();

    /**
     * key 1 deletes the collected model (the delete confirm's call); any other value cancels an
     * image collection. Observers get only a true on success, and a failure goes to the shared
     * error LiveData instead.
     */
    public void performAction(int key, String id) {
        showLoadingDialog();
        // The endpoint is picked by key before the callback is built, so one callback handles both
        // delete calls.
        addDisposable(key == 1 ? ApiServices.getApiService().collectionDelete(id) : ApiServices.getApiService().collectImageDelete(id), new ResultCallback<ResponseBody>() {

            @Override
            public void onError(String errorMessage) {
                dismissLoadingOnFailure();
                error.setValue(errorMessage);

            }

            @Override
            public void onSuccess(ResponseBody bean) {
                dismissLoadingAfterAction();
                actionSuccess.setValue(true);
            }
        });
    }

    private void dismissLoadingAfterAction() {
        closeLoadingDialog();
    }

    private void dismissLoadingOnFailure() {
        closeLoadingDialog();
    }

    /**
     * status chooses the server status string: 0 SUCCESS, 1 GENERATING, 2 CREATED, 3 FAILURE and 4
     * CANCEL. Any other value, such as -1 or 5, adds no status key, so the request carries only
     * page and size.
     */
    public void loadMetalsByStatus(int status, int currentPage, int pageSize) {
        HashMap<String, Object> request = new HashMap<>();

        request.put("page", currentPage);
        request.put("size", pageSize);

        if (status == 0) {
            request.put("status", "SUCCESS");
        } else if (status == 1) {
            request.put("status", "GENERATING");
        } else if (status == 2) {
            request.put("status", "CREATED");
        } else if (status == 3) {
            request.put("status", "FAILURE");
        } else if (status == 4) {
            request.put("status", "CANCEL");
        }


        showLoadingDialog();
        addDisposable(ApiServices.getApiService().collection(request), new ResultCallback<BaseModel<BaseContentsBean<List<AIMetalBean>>>>() {
            @Override
            public void onError(String errorMessage) {
                dismissLoadingOnError();
                metals.setValue(null);
                error.setValue(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<AIMetalBean>>> bean) {
                dismissLoadingOnSuccess();
                // A null response or null data returns without touching metals, so the previous
                // page stays in place. Only non-null data posts its contents, and those contents
                // may themselves be null.
                if (bean == null) {
                    return;
                }

                BaseContentsBean<List<AIMetalBean>> data = bean.getData();
                if (data == null) {
                    return;
                }

                metals.setValue(data.getContents());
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
