/*
 * Fetches the recommendation list into recommendList and sends a user's category picks to the
 * server. Results and failures reach the screen through LiveData. loadRecommendList delivers the
 * list, or null when the response has no data or the call fails. postRecommendRequest reports only
 * a true success flag or an error message, and both of those fields come from the base class.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.List;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.JsonCommonBean;
import plat.szxingfang.com.common_lib.beans.RecommendBean;

import okhttp3.ResponseBody;

public class RecommendViewModel extends BaseViewModel {

    public MutableLiveData<List<RecommendBean>> recommendList = new MutableLiveData<>();

    public void loadRecommendList() {
        addDisposable(ApiServices.getApiService().getRecommend(),
                new ResultCallback<BaseModel<BaseContentsBean<List<RecommendBean>>>>() {
                    @Override
                    public void onSuccess(BaseModel<BaseContentsBean<List<RecommendBean>>> model) {
                        // A missing data wrapper is pushed as null rather than ignored, so
                        // observers can tell an empty answer apart from no answer yet.
                        BaseContentsBean<List<RecommendBean>> bean = model.getData();
                        if (bean == null) {
                            recommendList.setValue(null);
                            return;
                        }
                        List<RecommendBean> itemList = bean.getContents();
                        recommendList.setValue(itemList);
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(String msg) {
                        Log.e("app", "msg = " + msg);
                        closeLoadingDialog();
                        // The list is reset to null as well as the message being reported,
                        // matching the no-data case in onSuccess.
                        recommendList.setValue(null);
                        error.setValue(msg);
                    }
                });
    }

    public void postRecommendRequest(JsonCommonBean bean) {
        String jsonBean = new Gson().toJson(bean);
        Log.i("app", "jsonBean = " + jsonBean);
        showLoadingDialog();
        // The body is not read; any successful response counts as done and sets success to true.
        addDisposable(ApiServices.getApiService().recommendUserCategory(getRequestBody(jsonBean)), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(ResponseBody body) {
                closeLoadingDialog();
                success.setValue(true);
            }
        });
    }
}
