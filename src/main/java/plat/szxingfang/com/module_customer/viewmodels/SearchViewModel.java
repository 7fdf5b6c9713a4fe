/*
 * Drives a search screen: each public method sends one request through the shared API service and
 * shows the loading dialog, closing it in both callbacks. Most methods then report the outcome by
 * setting one of the LiveData fields below or the inherited error field, and the UI observes those
 * fields. History keywords, paged gallery results, the raw history-clear response and a new IM
 * group each have their own field, so a caller chooses which result to react to by which field it
 * observes. Every callback here uses setValue, so the callbacks must run on the main thread, as
 * LiveData requires for setValue.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.bean.HistorySearchBean;
import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.CustomerBean;
import plat.szxingfang.com.common_lib.beans.GalleryBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.util.SpUtils;

import log.LogUtils;

import okhttp3.ResponseBody;

/**
 * 搜索
 */
public class SearchViewModel extends BaseViewModel {
    public MutableLiveData<CustomerBean> customer = new MutableLiveData<>();
    public MutableLiveData<GalleryBean> gallery = new MutableLiveData<>();
    /**
     * Set only when the server returns a non-null array, so a missing history leaves the previous
     * value in place instead of clearing it.
     */
    public MutableLiveData<String[]> keywords = new MutableLiveData<>();
    /**
     * Holds a rebuilt copy of the history-clear response, because the original body is consumed
     * for logging before it is published.
     */
    public MutableLiveData<ResponseBody> searchResponse = new MutableLiveData<>();
    public MutableLiveData<ImCommonBean> imGroup = new MutableLiveData<>();

    public SearchViewModel() {

    }

    /**
     * 历史搜索
     */
    public void loadHistoryKeywords(String unionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("unionId", unionId);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().h5HistoryList(params), new ResultCallback<BaseModel<HistorySearchBean>>() {

            @Override
            public void onError(String errorMsg) {
                // The server's errorMsg is replaced by a fixed failure text, so observers never
                // see why this request failed.
                error.setValue("请求失败");
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(BaseModel<HistorySearchBean> baseModel) {
                closeLoadingDialog();
                HistorySearchBean data = baseModel.getData();
                // Missing data or a missing keyword array ends the call silently: observers of
                // keywords get no update rather than null.
                if (data == null) {
                    return;
                }
                String[] keywords = data.getKeywords();
                if (keywords != null) {
                    // The qualified name is required because the local keywords array shadows the
                    // field.
                    SearchViewModel.this.keywords.setValue(keywords);
                }
            }
        });
    }

    /**
     * 分页搜索：isPeople 为 true 时按 operator 查询，否则按关键字和 unionId 查询
     */
    public void loadSearchPage(String operator, int page, int size, boolean isPeople) {
        showLoadingDialog();
        // The two modes also differ in transport. Keyword search sends a query map that includes
        // the stored unionId, while operator search posts a JSON body. The operator argument fills
        // "keyword" in the first case and "operator" in the second.
        if (!isPeople) {
            String unionId = SpUtils.getInstance().getString("unionId");
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            map.put("size", size);
            map.put("keyword", operator);
            map.put("unionId", unionId);
            addDisposable(ApiServices.getApiService().getH5List(map), new ResultCallback<GalleryBean>() {

                @Override
                public void onError(String errorMsg) {
                    closeLoadingDialog();
                    // Failure in keyword mode reports a fixed text, while the operator branch
                    // below forwards errorMsg.
                    error.setValue("请求失败");
                }

                @Override
                public void onSuccess(GalleryBean galleryBean) {
                    closeLoadingDialog();
                    // The bean goes to gallery as received, while the operator branch unwraps it
                    // from a BaseModel first; both feed the same field, so an observer cannot tell
                    // which mode produced a page.
                    gallery.setValue(galleryBean);
                }
            });
        } else {
            JSONObject jsonParam = new JSONObject();
            try {
                jsonParam.put("page", page);
                jsonParam.put("size", size);
                jsonParam.put("operator", operator);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addDisposable(ApiServices.getApiService().cloudList(getRequestBody(jsonParam.toString())), new ResultCallback<BaseModel<GalleryBean>>() {
                @Override
                public void onSuccess(BaseModel<GalleryBean> t) {
                    closeLoadingDialog();
                    // A null wrapper leaves gallery untouched, while a wrapper whose data is null
                    // sets gallery to null.
                    if (t == null) {
                        return;
                    }
                    gallery.setValue(t.getData());
                }

                @Override
                public void onError(String errorMsg) {
                    closeLoadingDialog();
                    error.setValue(errorMsg);
                }
            });
        }
    }

    /**
     * Records keyword under unionId through the history-add endpoint. The response is ignored and
     * a failure sets no error, so the only visible effect is the loading dialog.
     */
    public void searchByKeyword(String keyword, String unionId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("unionId", unionId);

        showLoadingDialog();
        addDisposable(ApiServices.getApiService().h5HistoryAdd(map), new ResultCallback<ResponseBody>() {

            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(ResponseBody t) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Sends keyword and unionId to the history-clear endpoint and publishes the response body
     * through searchResponse; a failure publishes nothing.
     */
    public void searchKeywordRaw(String keyword, String unionId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("unionId", unionId);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().h5HistoryClear(map), new ResultCallback<ResponseBody>() {

            @Override
            public void onError(String errorMsg) {
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(ResponseBody t) {
                closeLoadingDialog();
                ResponseBody body = t;
                try {
                    okhttp3.MediaType type = t.contentType();
                    // string() reads the whole body and closes it, so it can be read only once;
                    // the body is recreated from the logged text with the same media type so
                    // observers can still read it.
                    String content = t.string();
                    LogUtils.log(content);
                    body = ResponseBody.create(type, content);
                } catch (IOException e) {
                    // If reading fails, the original body object is published instead of a rebuilt
                    // copy.
                    e.printStackTrace();
                }
                searchResponse.setValue(body);
            }
        });
    }


    /**
     * Asks the server to create an IM group, using no parameters, and publishes the returned group
     * data through imGroup.
     */
    public void createIMGroup() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().createGroup(), new ResultCallback<BaseModel<ImCommonBean>>() {
            @Override
            public void onError(String errorMsg) {
                error.setValue(errorMsg);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(BaseModel<ImCommonBean> t) {
                closeLoadingDialog();
                imGroup.setValue(t.getData());
            }
        });
    }
}
