/*
 * Serves the AI image screens by sending one ApiServices request per public method through
 * addDisposable and publishing each reply into a LiveData field or the inherited error and success
 * fields. Most methods show the loading dialog before the request and close it in both callbacks.
 * Several methods take imageKind: 1 selects the collection endpoints and any other value selects
 * the AI painting endpoints. Because most callbacks call setValue, which LiveData allows only on
 * the main thread, ResultCallback has to deliver on that thread. The methods share no state beyond
 * these fields and may be called in any order.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.AIDetailBean;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.beans.AiBean;
import plat.szxingfang.com.common_lib.beans.AiVerifyBean;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.CommonBean;
import plat.szxingfang.com.common_lib.beans.OrderJsonBean;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;

import okhttp3.ResponseBody;

public class AiCollectViewModel extends BaseViewModel {
    /**
     * List page contents for either image kind, filled by getAiList; set to null on failure so an
     * observer can clear its list.
     */
    public MutableLiveData<List<AIMetalBean>> metalList = new MutableLiveData<>();
    /**
     * Detail of one image from fetchAiDetail; null after a failed fetch.
     */
    public MutableLiveData<AIDetailBean> detail = new MutableLiveData<>();
    public MutableLiveData<AiBean> aiResult = new MutableLiveData<>();
    public MutableLiveData<AiVerifyBean> verifyResult = new MutableLiveData<>();
    public MutableLiveData<WechatPayBean> payInfo = new MutableLiveData<>();
    /**
     * Set to true only when checkAiStatus sees a COMPLETED status; nothing in this class sets it
     * to false.
     */
    public MutableLiveData<Boolean> completed = new MutableLiveData<>();
    /**
     * Set to true after deleteOrders succeeds; it is never set to false, so a failure shows only
     * through error.
     */
    public MutableLiveData<Boolean> orderDone = new MutableLiveData<>();
    public MutableLiveData<AIMetalBean> metal = new MutableLiveData<>();
    /**
     * Shared by updateAiStatus and updateAiVisibility, so an observer cannot tell from this field
     * which of the two finished.
     */
    public MutableLiveData<Boolean> operationDone = new MutableLiveData<>();
    public MutableLiveData<Boolean> vipStatus = new MutableLiveData<>();

    /**
     * Checks the order for a uuid and publishes only when its status equals COMPLETED, ignoring
     * case, so "completed" also counts. Any other status, a null bean, an empty status or an error
     * leaves every field unchanged. The method never shows the loading dialog but closes it on
     * completion.
     */
    public void checkAiStatus(String uuid) {
        addDisposable(ApiServices.getApiService().customerOrder(uuid), new ResultCallback<BaseModel<CommonBean>>() {
            @Override
            public void onSuccess(BaseModel<CommonBean> response) {
                CommonBean bean = response.getData();
                if (bean == null) {
                    return;
                }
                String status = bean.getStatus();
                if (TextUtils.isEmpty(status)) {
                    return;
                }
                if (status.equalsIgnoreCase("COMPLETED")) {
                    completed.setValue(true);
                    closeLoadingDialog();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Loads the current user's detail and publishes only its VIP flag. A null response or null
     * data leaves vipStatus unchanged, while a failure sets error.
     */
    public void loadVipStatus() {
        addDisposable(ApiServices.getApiService().clientUserDetail(), new ResultCallback<BaseModel<UserBean>>() {
            @Override
            public void onSuccess(BaseModel<UserBean> response) {
                if (response == null) {
                    return;
                }
                UserBean bean = response.getData();
                if (bean == null) {
                    return;
                }
                vipStatus.setValue(bean.isVip());
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }
        });
    }

    /**
     * Builds the JSON body from the five inputs plus the fixed type "image" and posts it to the
     * generation endpoint; the loading dialog stays open until a callback fires.
     */
    public void requestAiImage(String gemstone, String jewelry, String content, String imgUrl, String refImgUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("gemstone", gemstone);
        params.put("jewelry", jewelry);
        params.put("content", content);
        params.put("imgUrl", imgUrl);
        params.put("refImgUrl", refImgUrl);
        params.put("type", "image");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        Log.i("xzj", "json.toString() = " + json);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().aiGeneration(getRequestBody(json)), new ResultCallback<BaseModel<AiBean>>() {
            @Override
            public void onSuccess(BaseModel<AiBean> response) {
                closeLoadingDialog();
                aiResult.setValue(response.getData());
            }

            @Override
            public void onError(String msg) {
                // Publishing null lets an observer that only watches aiResult still see that the
                // attempt has ended.
                aiResult.setValue(null);
                closeLoadingDialog();
                // postValue is used here, unlike the other callbacks in this class, so the error
                // is delivered asynchronously on the main thread.
                error.postValue(msg);
            }
        });
    }

    /**
     * Deletes a collection entry when imageKind is 1 and a generated image otherwise. The
     * inherited success field reports the outcome as true or false, and a failure also sets error.
     */
    public void cancelAi(int imageKind, String id) {
        showLoadingDialog();
        addDisposable(imageKind == 1 ? ApiServices.getApiService().collectionDelete(id) : ApiServices.getApiService().collectImageDelete(id), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                closeLoadingDialog();
                success.setValue(true);
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                success.setValue(false);
                error.setValue(msg);
            }
        });
    }

    /**
     * Sends the boolean status to the collection status endpoint; a success sets operationDone and
     * a failure sets only error.
     */
    public void updateAiStatus(String id, boolean status) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().collectionStatus(id, status), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                closeLoadingDialog();
                operationDone.setValue(true);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Sends the publish flag for a painting; the outcome is reported through operationDone and
     * error in the same way as updateAiStatus.
     */
    public void updateAiVisibility(String id, boolean status) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().publishPainting(id, status), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                closeLoadingDialog();
                operationDone.setValue(true);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    /**
     * With imageKind 1 this loads a collection detail, otherwise a picked painting. A failure
     * publishes null before setting error.
     */
    public void fetchAiDetail(int imageKind, String id) {
        showLoadingDialog();
        addDisposable(imageKind == 1 ? ApiServices.getApiService().collectionDetail(id) : ApiServices.getApiService().pickedPainting(id), new ResultCallback<BaseModel<AIDetailBean>>() {
            @Override
            public void onSuccess(BaseModel<AIDetailBean> response) {
                closeLoadingDialog();
                detail.setValue(response.getData());
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                detail.setValue(null);
                error.setValue(msg);
            }
        });
    }

    /**
     * Builds the query map. For example, imageKind 1, page 2, size 10 and search "ring" give
     * {page=2, size=10, search=ring}. Any other imageKind with the same inputs gives {page=2,
     * size=10, query=ring, status=CREATED,GENERATING,SUCCESS}. An empty or null search adds no
     * search key.
     */
    public void getAiList(int imageKind, int page, int size, String search) {
        Map<String, Object> options = new HashMap<>();
        options.put("page", page);
        options.put("size", size);
        if (imageKind == 1) {
            if (!TextUtils.isEmpty(search)) {
                options.put("search", search);
            }
        } else {
            if (!TextUtils.isEmpty(search)) {
                options.put("query", search);
            }
            // The painting list is limited to these three statuses, sent as one comma-joined
            // value.
            options.put("status", "CREATED,GENERATING,SUCCESS");
        }
        showLoadingDialog();
        addDisposable(imageKind == 1 ? ApiServices.getApiService().collection(options) : ApiServices.getApiService().aiPainting(options), new ResultCallback<BaseModel<BaseContentsBean<List<AIMetalBean>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<AIMetalBean>>> response) {
                // The dialog is closed before the null checks so that the early returns below
                // cannot leave it open.
                closeLoadingDialog();
                if (response == null) {
                    return;
                }
                BaseContentsBean<List<AIMetalBean>> data = response.getData();
                if (data == null) {
                    return;
                }
                // getContents may itself be null, and observers receive that null unchanged.
                metalList.setValue(data.getContents());
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                metalList.setValue(null);
                error.setValue(msg);
            }
        });
    }

    /**
     * Loads one AI painting by id into metal; a failure publishes null and then sets error.
     */
    public void fetchAiMetal(String id) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().aiPaintingDetail(id), new ResultCallback<BaseModel<AIMetalBean>>() {
            @Override
            public void onSuccess(BaseModel<AIMetalBean> response) {
                closeLoadingDialog();
                metal.setValue(response.getData());
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                metal.setValue(null);
                error.setValue(msg);
            }
        });
    }

    /**
     * Publishes the verify response data, which may be null, to verifyResult; a failure sets only
     * error.
     */
    public void verifyAi() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().aiVerify(), new ResultCallback<BaseModel<AiVerifyBean>>() {
            @Override
            public void onSuccess(BaseModel<AiVerifyBean> response) {
                verifyResult.setValue(response.getData());
                closeLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Wraps the ids in an OrderJsonBean, so the request body is a JSON object that holds the ids
     * rather than a bare array.
     */
    public void deleteOrders(List<String> ids) {
        OrderJsonBean bean = new OrderJsonBean();
        bean.setIds(ids);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Log.i("xzj", "json = " + json);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().batchDelete(getRequestBody(json)), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                closeLoadingDialog();
                orderDone.setValue(true);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Creates a one-time WeChat app payment order from a fixed body: kind ONE_TIME_MODEL, payScene
     * APP, payType WX_PAY.
     */
    public void createWechatPay() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("kind", "ONE_TIME_MODEL");
            obj.put("payScene", "APP");
            obj.put("payType", "WX_PAY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().payOrder(getRequestBody(obj.toString())), new ResultCallback<BaseModel<WechatPayBean>>() {
            @Override
            public void onSuccess(BaseModel<WechatPayBean> response) {
                WechatPayBean bean = response.getData();
                // When the data is null the method only closes the dialog, so neither payInfo nor
                // error changes.
                if (bean == null) {
                    closeLoadingDialog();
                    return;
                }
                payInfo.setValue(bean);
                closeLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }
}
