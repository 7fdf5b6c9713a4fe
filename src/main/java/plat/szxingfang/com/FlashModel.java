/*
 * ViewModel for the start screen that loads the START and GUIDE page lists and the IM login info
 * and publishes them through LiveData. Each request is registered through addDisposable with a
 * ResultCallback; success publishes the response data and failure publishes null, so observers
 * must treat null as having nothing to show. Both page types share one request path and differ
 * only in which LiveData receives the result.
 */
package plat.szxingfang.com;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ApiServices;

import callback.ResultCallback;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BannerBean;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;

/**
 * The start screen's data: the START and GUIDE pages and the IM login info.
 */
public class FlashModel extends BaseViewModel {

    public MutableLiveData<List<BannerBean>> mStartPageList = new MutableLiveData<>();
    public MutableLiveData<List<BannerBean>> mGuidePageList = new MutableLiveData<>();
    //IM登录信息, null when it could not be had
    public MutableLiveData<ImCommonBean> mImLoginBeanLiveData = new MutableLiveData<>();

    /**
     * type START or GUIDE. The guide list is posted on failure too (null), so the start goes on.
     */
    public void getPageList(String type) {
        // Any type other than "GUIDE", null included, goes to the start page list, while the
        // string itself is still sent unchanged as the type parameter.
        MutableLiveData<List<BannerBean>> pageList = "GUIDE".equals(type) ? mGuidePageList : mStartPageList;
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        addDisposable(ApiServices.getApiService().getPropagatePageList(params), new ResultCallback<BaseModel<BaseContentsBean<List<BannerBean>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<BannerBean>>> data) {
                BaseContentsBean<List<BannerBean>> contents = data.getData();
                // A missing contents wrapper publishes null just as a failure does, so observers
                // cannot tell an empty answer from an error.
                pageList.setValue(contents == null ? null : contents.getContents());
            }

            @Override
            public void onError(String msg) {
                pageList.setValue(null);
            }
        });
    }

    public void getUserSig() {
        addDisposable(ApiServices.getApiService().sig(), new ResultCallback<BaseModel<ImCommonBean>>() {
            @Override
            public void onSuccess(BaseModel<ImCommonBean> data) {
                mImLoginBeanLiveData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                mImLoginBeanLiveData.setValue(null);
            }
        });
    }
}
