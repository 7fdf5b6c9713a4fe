/*
 * Serves the cart screen by loading cart items grouped by store, loading recommended goods,
 * removing or batch-posting items and creating a shopping code. Where a method takes input, it
 * first serializes that input with Gson into a request body. Every method shows the loading dialog
 * and closes it on each callback path. Results go to LiveData fields and failures to the inherited
 * error field.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.beans.OrderJsonBean;
import plat.szxingfang.com.common_lib.beans.ShoppingCodeBean;
import plat.szxingfang.com.common_lib.beans.StoreBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;

import okhttp3.ResponseBody;

public class CartListViewModel extends BaseViewModel {
    public MutableLiveData<List<StoreBean>> stores = new MutableLiveData<>();
    public MutableLiveData<WechatPayBean> payInfo = new MutableLiveData<>();
    public MutableLiveData<List<GoodsBean>> goods = new MutableLiveData<>();
    public MutableLiveData<ShoppingCodeBean> shoppingCode = new MutableLiveData<>();
    /**
     * Set to true after removeCartItems succeeds; the class never sets it to false.
     */
    public MutableLiveData<Boolean> cartUpdated = new MutableLiveData<>();


    /**
     * Serializes the ids as a bare JSON array, for example [3,7], and sends it to the cart delete
     * endpoint. Only a success sets cartUpdated.
     */
    public void removeCartItems(List<Integer> ids) {
        Gson gson = new Gson();
        String json = gson.toJson(ids);
        Log.i("xzj", "json = " + json);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().cartItemsDelete(getRequestBody(json)), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                closeLoadingDialog();
                cartUpdated.setValue(true);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Loads the cart as a list of stores. A failure sets error and then publishes null so an
     * observer can clear the view.
     */
    public void fetchStores() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().getCartItems(), new ResultCallback<BaseModel<List<StoreBean>>>() {
            @Override
            public void onSuccess(BaseModel<List<StoreBean>> response) {
                closeLoadingDialog();
                stores.setValue(response.getData());
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                stores.setValue(null);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Serializes the string ids as a JSON array, for example ["a","b"], and posts it to
     * batchCollect. A success only closes the dialog and publishes nothing.
     */
    public void deleteCartItems(List<String> ids) {
        Gson gson = new Gson();
        String json = gson.toJson(ids);
        Log.i("xzj", "json = " + json);
        showLoadingDialog();
        addDisposable(
                ApiServices.getApiService().batchCollect(getRequestBody(json)),
                new ResultCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(String msg) {
                        error.setValue(msg);
                        closeLoadingDialog();
                    }
                }
        );
    }

    /**
     * Always requests the first page with four items, so at most four recommendations are asked
     * for.
     */
    public void fetchRecommendedGoods() {
        Map<String, Object> options = new HashMap<>();
        showLoadingDialog();
        options.put("page", 1);
        options.put("size", 4);
        addDisposable(
                ApiServices.getApiService().recommended(options),
                new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {

                    @Override
                    public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> response) {
                        BaseContentsBean<List<GoodsBean>> data = response.getData();
                        // Null data publishes null goods, so observers handle an empty reply the
                        // same way as a failure.
                        if (data == null) {
                            closeLoadingDialog();
                            goods.setValue(null);
                            return;
                        }
                        List<GoodsBean> goodsBeans = data.getContents();
                        goods.setValue(goodsBeans);
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(String msg) {
                        Log.e("xzj", "msg = " + msg);
                        closeLoadingDialog();
                        goods.setValue(null);
                        error.setValue(msg);
                    }
                }
        );
    }

    /**
     * Serializes the order bean into the request body and publishes the returned shopping code,
     * which may be null. A failure is delivered through postValue rather than setValue.
     */
    public void createShoppingCode(OrderJsonBean bean) {
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        com.tencent.mm.opensdk.utils.Log.i("xzj", "json = " + json);
        showLoadingDialog();
        addDisposable(
                ApiServices.getApiService().shoppingCode(getRequestBody(json)),
                new ResultCallback<BaseModel<ShoppingCodeBean>>() {

                    @Override
                    public void onSuccess(BaseModel<ShoppingCodeBean> response) {
                        closeLoadingDialog();
                        shoppingCode.setValue(response.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        closeLoadingDialog();
                        error.postValue(msg);
                    }
                }
        );
    }


}
