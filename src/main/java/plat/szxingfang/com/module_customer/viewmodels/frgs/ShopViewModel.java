/*
 * Feeds a shop home screen with a carousel, the latest and most popular goods, style-zone metals,
 * goods filtered by jewelry type or category, and the shop user's detail, each published through
 * its own LiveData. Most loads show the loading dialog. On failure they clear their LiveData to
 * null and forward the message to the inherited error LiveData, so observers can tell a failed
 * load from one not yet run. goodsList is written by both filtered loads, so it holds whichever
 * response arrived last.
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
import plat.szxingfang.com.common_lib.beans.CarouselBean;
import plat.szxingfang.com.common_lib.beans.CategoryBean;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.beans.MetalBean;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;

import io.reactivex.Observable;

public class ShopViewModel extends BaseViewModel{

    /**
     * Holds the carousel page, filled from whichever of the two carousel endpoints getCarouselList
     * chose.
     */
    public MutableLiveData<CarouselBean> carousel = new MutableLiveData<>();

    /**
     * Shared target of loadGoodsByJewelryType and loadGoodsByCategory.
     */
    public MutableLiveData<List<GoodsBean>> goodsList = new MutableLiveData<>();

    public MutableLiveData<List<GoodsBean>> recommendGoods = new MutableLiveData<>();

    public MutableLiveData<List<GoodsBean>> latestGoods = new MutableLiveData<>();

    public MutableLiveData<List<MetalBean>> metalList = new MutableLiveData<>();

    public MutableLiveData<List<CategoryBean>> categoryList = new MutableLiveData<>();

    public MutableLiveData<UserBean> shopUser = new MutableLiveData<>();

    /**
     * Fetches the first six carousel entries. showLoading guards both the show and the close, so
     * the dialog opens and closes in pairs and a silent refresh can run without one.
     */
    public void getCarouselList(boolean showLoading){
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("size", 6);
        if(showLoading){
            showLoadingDialog();
        }
        Observable carouselCall;
        // DeviceUtils.isFpdDevice selects between two carousel endpoints that take the same params
        // and return the same type. The raw Observable lets either one go to the same callback.
        if(DeviceUtils.isFpdDevice()){
            carouselCall = ApiServices.getApiService().hzjCarouselList(params);
        }else{
            carouselCall = ApiServices.getApiService().carouselList(params);
        }
        addDisposable(carouselCall, new ResultCallback<BaseModel<CarouselBean>>() {
            @Override
            public void onError(String error) {
                if(showLoading){
                    closeLoadingDialog();
                }
                ShopViewModel.this.error.setValue(error);
            }
            @Override
            public void onSuccess(BaseModel<CarouselBean> t) {
                if(showLoading){
                    closeLoadingDialog();
                }
                CarouselBean carouselBean =  t.getData();
                // Unlike the goods loads, the carousel data is published even when it is null.
                carousel.setValue(carouselBean);
            }
        });
    }

    public void loadLatestGoods(){//最新发售
        Map<String, Object> params = new HashMap<>();
        showLoadingDialog();
        params.put("page", 1);
        params.put("size", 5);
        // The sort publishedTime,DESC orders newest first, so page 1 with size 5 yields the five
        // most recently published goods.
        params.put("sort", "publishedTime,DESC");
        addDisposable(ApiServices.getApiService().customerSpus(params), new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {
            @Override
            public void onError(String error) {
                Log.e("dev","msg = " + error);
                closeLoadingDialog();
                latestGoods.setValue(null);
                ShopViewModel.this.error.setValue(error);
            }
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> t) {
                BaseContentsBean<List<GoodsBean>> bean = t.getData();
                // A missing data wrapper is published as null, the same as a failure, and the
                // dialog is closed on every path out of the callback.
                if(bean==null){
                    latestGoods.setValue(null);
                    closeLoadingDialog();
                    return;
                }
                List<GoodsBean> goodsBeans = bean.getContents();
                latestGoods.setValue(goodsBeans);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Asks popularityList for the first page of five. Results and failures follow the same
     * null-on-failure pattern as loadLatestGoods but land in recommendGoods.
     */
    public void loadRecommendGoods(){
        Map<String, Object> params = new HashMap<>();
        showLoadingDialog();
        params.put("page", 1);
        params.put("size", 5);
        addDisposable(ApiServices.getApiService().popularityList(params), new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {
            @Override
            public void onError(String error) {
                Log.e("dev","msg = " + error);
                closeLoadingDialog();
                recommendGoods.setValue(null);
                ShopViewModel.this.error.setValue(error);
            }
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> t) {
                BaseContentsBean<List<GoodsBean>> bean = t.getData();
                if(bean==null){
                    recommendGoods.setValue(null);
                    closeLoadingDialog();
                    return;
                }
                List<GoodsBean> goodsBeans = bean.getContents();
                recommendGoods.setValue(goodsBeans);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Loads the style-zone list in one request without paging; the data is published as-is, null
     * included.
     */
    public void loadMetals(){
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().getStyleZoneList(), new ResultCallback<BaseModel<List<MetalBean>>>() {
            @Override
            public void onError(String error) {
                closeLoadingDialog();
                metalList.setValue(null);
                ShopViewModel.this.error.setValue(error);
            }
            @Override
            public void onSuccess(BaseModel<List<MetalBean>> t) {
                closeLoadingDialog();
                metalList.setValue(t.getData());
            }
        });
    }

    /**
     * Shares the customerSpus endpoint with loadLatestGoods, but with caller paging and no sort.
     * The jewelryType filter is sent only when the id is non-empty, so a null or empty id requests
     * unfiltered goods.
     */
    public void loadGoodsByJewelryType(int page, int pageSize, String jewelryTypeId){
        Map<String, Object> params = new HashMap<>();
        showLoadingDialog();
        params.put("page", page);
        params.put("size", pageSize);
        if(!TextUtils.isEmpty(jewelryTypeId)){
            params.put("jewelryType", jewelryTypeId);
            Log.i("dev", "jewelryTypeIds = " + jewelryTypeId);
        }
        addDisposable(ApiServices.getApiService().customerSpus(params), new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {
            @Override
            public void onError(String error) {
                Log.e("dev","msg = " + error);
                closeLoadingDialog();
                goodsList.setValue(null);
                ShopViewModel.this.error.setValue(error);
            }
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> t) {
                BaseContentsBean<List<GoodsBean>> bean = t.getData();
                if(bean==null){
                    goodsList.setValue(null);
                    closeLoadingDialog();
                    return;
                }
                List<GoodsBean> goodsBeans = bean.getContents();
                goodsList.setValue(goodsBeans);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Uses the recommended endpoint. Unlike the jewelry-type load, a null categoryId is still
     * sent, as an empty string, so the key is always present; e.g. (2, 20, null) sends page=2,
     * size=20, categoryId="".
     */
    public void loadGoodsByCategory(int page, int pageSize, String categoryId){
        Map<String, Object> params = new HashMap<>();
        showLoadingDialog();
        params.put("page", page);
        params.put("size", pageSize);
        params.put("categoryId", categoryId==null?"":categoryId);
        Log.i("dev", "map = " + params.toString());
        addDisposable(ApiServices.getApiService().recommended(params), new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {
            @Override
            public void onError(String error) {
                Log.e("dev","msg = " + error);
                closeLoadingDialog();
                goodsList.setValue(null);
                ShopViewModel.this.error.setValue(error);
            }
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> t) {
                BaseContentsBean<List<GoodsBean>> bean = t.getData();
                if(bean==null){
                    goodsList.setValue(null);
                    closeLoadingDialog();
                    return;
                }
                List<GoodsBean> goodsBeans = bean.getContents();
                goodsList.setValue(goodsBeans);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Runs silently: there is no loading dialog, failures are ignored, and shopUser changes only
     * when the response carries non-null data.
     */
    public void loadShopUser(){
        addDisposable(ApiServices.getApiService().clientUserDetail(), new ResultCallback<BaseModel<UserBean>>() {
            @Override
            public void onError(String error) {
            }
            @Override
            public void onSuccess(BaseModel<UserBean> object) {
                if(object==null){
                    return;
                }
                UserBean bean = object.getData();
                if(bean==null){
                    return;
                }
                shopUser.setValue(bean);
            }
        });
    }
}
