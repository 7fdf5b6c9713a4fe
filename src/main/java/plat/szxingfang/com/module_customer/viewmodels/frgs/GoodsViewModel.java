/*
 * Runs the goods searches behind the find-goods home page and publishes every result into the
 * single goods LiveData. Each search builds a page-and-size query map, adds its own filters and
 * calls one of three endpoints. customerSpus serves the text and filter searches, recommended
 * serves categories, and popularityList serves plain sorting. All five methods share one callback
 * shape. A failure logs under GoodsLog, closes the loading dialog, posts null and sets error. A
 * success without a data block posts null, and any other success posts the contents list. Because
 * they share goods, whichever callback runs last decides what observers see.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.MetalBean;

/**
 *找货首页
 */

public class GoodsViewModel extends BaseViewModel {
    /**
     * Receives null both on failure and when a reply has no data block, so observers must accept
     * null as well as a list.
     */
    public MutableLiveData<List<GoodsBean>> goods = new MutableLiveData<>();
    public MutableLiveData<List<MetalBean>> metalsFirst = new MutableLiveData<>();
    public MutableLiveData<List<MetalBean>> metalsSecond = new MutableLiveData<>();
    public MutableLiveData<List<MetalBean>> metalsThird = new MutableLiveData<>();
    public MutableLiveData<ImCommonBean> imInfo = new MutableLiveData<>();

    /**
     * 首页搜索货品
     * @param page
     * @param size
     * @param material
     * @param gemType
     * @param jewelryType
     * @param name
     */
    public void searchGoods(int page, int size, String material, String gemType, String jewelryType, String name) {
        // The map is built fresh on each call, so filters from an earlier search never carry over.
        Map<String,Object> paramMap = new HashMap<>();
        showLoadingDialog();
        paramMap.put("page", page);
        paramMap.put("size", size);
        // TextUtils.isEmpty treats null and the empty string alike, so either one leaves the
        // filter out. For example, material null, gemType empty and name "ring" send only page,
        // size and name.
        if(!TextUtils.isEmpty(material)) {
            paramMap.put("material", material);
        }
        if(!TextUtils.isEmpty(gemType)) {
            paramMap.put("gemType", gemType);
        }
        if(!TextUtils.isEmpty(jewelryType)) {
            paramMap.put("jewelryType", jewelryType);
        }
        if(!TextUtils.isEmpty(name)) {
            paramMap.put("name", name);
        }
        // This is the same endpoint used by filterGoods and searchGoodsByName; only the set of
        // keys differs between them.
        addDisposable(ApiServices.getApiService().customerSpus(paramMap),
                new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {
                    @Override
                    public void onError(String msg) {
                        Log.e("GoodsLog","msg = " + msg);

                        closeLoadingDialog();
                        // A failure posts null rather than keeping the old list, so a failed
                        // search clears earlier results for observers.
                        goods.setValue(null);

                        error.setValue(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> data) {
                        BaseContentsBean<List<GoodsBean>> contentsBean = data.getData();
                        if(contentsBean == null){
                            // The dialog is closed here as well because this branch returns before
                            // the close call at the end.
                            closeLoadingDialog();
                            goods.setValue(null);
                            return;
                        }
                        List<GoodsBean> contents = contentsBean.getContents();
                        // setValue notifies active observers before it returns, so they receive
                        // the new list while the dialog is still open; the dialog closes right
                        // after.
                        goods.setValue(contents);

                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 货品过滤查询
     * @param page
     * @param size
     * @param name
     * @param modelId
     * @param jewelryType
     * @param sort
     */
    public void filterGoods(int page, int size, String name,  String modelId, String jewelryType , String sort) {
        Map<String, Object> paramMap = new HashMap<>();
        showLoadingDialog();
        paramMap.put("page", page);
        paramMap.put("size", size);
        // sort is always put, even when null, whereas name, modelId and jewelryType are dropped
        // when they are empty.
        paramMap.put("sort", sort);
        if (!TextUtils.isEmpty(name)) {
            paramMap.put("name", name);
        }
        if (!TextUtils.isEmpty(modelId)) {
            paramMap.put("modelId", modelId);
        }
        if (!TextUtils.isEmpty(jewelryType)) {
            paramMap.put("jewelryType", jewelryType);

            Log.i("GoodsLog","jewelryTypeIds = " + jewelryType);
        }

        addDisposable(ApiServices.getApiService().customerSpus(paramMap),
                new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {
                    @Override
                    public void onError(String msg) {
                        Log.e("GoodsLog","msg = " + msg);

                        closeLoadingDialog();
                        goods.setValue(null);

                        error.setValue(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> data) {
                        BaseContentsBean<List<GoodsBean>> contentsBean = data.getData();
                        if(contentsBean == null){
                            closeLoadingDialog();
                            goods.setValue(null);
                            return;
                        }
                        List<GoodsBean> contents = contentsBean.getContents();
                        goods.setValue(contents);

                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 分类查询货品
     * @param page
     * @param size
     * @param categoryId
     * @param sort
     */
    public void loadGoodsByCategory(int page, int size, String categoryId, String sort) {
        Map<String, Object> paramMap = new HashMap<>();
        showLoadingDialog();
        paramMap.put("page", page);
        paramMap.put("size", size);
        paramMap.put("sort", sort);
        // A null categoryId becomes an empty string so the key is always present; sort is put
        // unchanged.
        paramMap.put("categoryId", categoryId == null ? "" : categoryId);

        // Category results come from recommended rather than customerSpus, but they arrive in the
        // same response type and are handled the same way.
        addDisposable(ApiServices.getApiService().recommended(paramMap),
                new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {
                    @Override
                    public void onError(String msg) {
                        Log.e("GoodsLog","msg = " + msg);

                        closeLoadingDialog();
                        goods.setValue(null);

                        error.setValue(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> data) {
                        BaseContentsBean<List<GoodsBean>> contentsBean = data.getData();
                        if(contentsBean == null){
                            closeLoadingDialog();
                            goods.setValue(null);
                            return;
                        }
                        List<GoodsBean> contents = contentsBean.getContents();
                        goods.setValue(contents);

                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 名字搜索货品
     * @param page
     * @param size
     * @param name
     * @param sort
     */
    public void searchGoodsByName(int page, int size, String name, String sort) {
        Map<String,Object> paramMap = new HashMap<>();
        showLoadingDialog();
        paramMap.put("page", page);
        paramMap.put("size", size);
        // This is a narrower form of searchGoods: name is the only filter and sort is added. An
        // empty name requests an unfiltered page.
        paramMap.put("sort",sort);
        if(!TextUtils.isEmpty(name)) {
            paramMap.put("name", name);
        }
        addDisposable(ApiServices.getApiService().customerSpus(paramMap),
                new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {
                    @Override
                    public void onError(String msg) {
                        Log.e("GoodsLog","msg = " + msg);

                        closeLoadingDialog();
                        goods.setValue(null);

                        error.setValue(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> data) {
                        BaseContentsBean<List<GoodsBean>> contentsBean = data.getData();
                        if(contentsBean == null){
                            closeLoadingDialog();
                            goods.setValue(null);
                            return;
                        }
                        List<GoodsBean> contents = contentsBean.getContents();
                        goods.setValue(contents);

                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 货品排序
     * @param page
     * @param size
     * @param sort
     */
    public void loadGoodsSorted(int page, int size, String sort) {
        Map<String, Object> paramMap = new HashMap<>();
        showLoadingDialog();
        paramMap.put("page", page);
        paramMap.put("size", size);
        paramMap.put("sort", sort);

        // No filters are sent at all; only paging and sort go to popularityList.
        addDisposable(ApiServices.getApiService().popularityList(paramMap),
                new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {
                    @Override
                    public void onError(String msg) {
                        Log.e("GoodsLog","msg = " + msg);

                        closeLoadingDialog();
                        goods.setValue(null);

                        error.setValue(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> data) {
                        BaseContentsBean<List<GoodsBean>> contentsBean = data.getData();
                        if(contentsBean == null){
                            closeLoadingDialog();
                            goods.setValue(null);
                            return;
                        }
                        List<GoodsBean> contents = contentsBean.getContents();
                        goods.setValue(contents);

                        closeLoadingDialog();
                    }
                });
    }
}
