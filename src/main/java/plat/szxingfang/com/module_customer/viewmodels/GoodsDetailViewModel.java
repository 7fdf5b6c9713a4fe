/*
 * Backs a goods detail screen. Each public method shows the loading dialog and hands an
 * ApiServices call with a ResultCallback to addDisposable. On completion it closes the dialog and
 * publishes the outcome into one of the public MutableLiveData fields that the screen observes.
 * Every failure also routes the callback's message into the inherited error field. Methods do not
 * read one another's results: the fields are the only shared state, and each keeps the latest
 * response until the next call overwrites it.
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

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.CommentCustomerVO;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.OrderJsonBean;
import plat.szxingfang.com.common_lib.beans.ShoppingCodeBean;

import okhttp3.ResponseBody;

public class GoodsDetailViewModel extends BaseViewModel {

    /**
     * Recommended goods for the current page; set to null when the response carries no data
     * wrapper or the request fails.
     */
    public MutableLiveData<List<GoodsBean>> goodsList = new MutableLiveData<>();
    /**
     * Null after a failed detail request; otherwise it holds the server's data, which may itself
     * be null.
     */
    public MutableLiveData<GoodsBean> goodsDetail = new MutableLiveData<>();

    //商品关注点赞
    public MutableLiveData<Boolean> followResult = new MutableLiveData<>();

    //收藏
    public MutableLiveData<Boolean> collectResult = new MutableLiveData<>();

    //加入购物车
    public MutableLiveData<Boolean> addToCartResult = new MutableLiveData<>();

    //IM
    public MutableLiveData<ImCommonBean> imGroupInfo = new MutableLiveData<>();

    //提交订单
    public MutableLiveData<ShoppingCodeBean> shoppingCode = new MutableLiveData<>();


    //评论
    public MutableLiveData<List<CommentCustomerVO>> comments = new MutableLiveData<>();

    /**
     * Asks for four recommendations related to otherId; the category argument is sent as the page
     * parameter, so category 1 sends page 1 with size 4.
     */
    public void loadGoodsList(int category,String otherId) {
        Map<String, Object> requestParams = new HashMap<>();
        showLoadingDialog();

        requestParams.put("page", category);
        requestParams.put("size", 4);
        requestParams.put("id",otherId);
        addDisposable(ApiServices.getApiService().recommended(requestParams), new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> data) {
                BaseContentsBean<List<GoodsBean>> listBaseContentsBean = data.getData();
                // A response without a data wrapper is published as null, so observers can tell it
                // apart from an empty list. The dialog is closed here because this branch returns
                // before the normal close.
                if (listBaseContentsBean == null) {
                    closeLoadingDialog();
                    goodsList.setValue(null);
                    return;
                }
                List<GoodsBean> contents = listBaseContentsBean.getContents();

                goodsList.setValue(contents);
                closeLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                Log.e("devlog","msg = " +msg);
                closeLoadingDialog();
                goodsList.setValue(null);
                // setValue delivers synchronously, so observers of goodsList see null before the
                // error message arrives.
                error.setValue(msg);
            }
        });
    }

    public void loadGoodsDetail(String otherId) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().spuDetail(otherId), new ResultCallback<BaseModel<GoodsBean>>() {
            @Override
            public void onSuccess(BaseModel<GoodsBean> data) {
                closeLoadingDialog();
                goodsDetail.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                goodsDetail.setValue(null);
                error.setValue(msg);
            }
        });
    }

    /**
     * Serialises the whole order bean with Gson and sends it as the request body built by
     * getRequestBody; the returned ShoppingCodeBean is published to shoppingCode.
     */
    public void submitOrder(OrderJsonBean orderJsonBean) {
        String json = new Gson().toJson(orderJsonBean);
        com.tencent.mm.opensdk.utils.Log.i("devlog", "json = " + json);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().shoppingCode(getRequestBody(json)), new ResultCallback<BaseModel<ShoppingCodeBean>>() {
            @Override
            public void onSuccess(BaseModel<ShoppingCodeBean> data) {
                closeLoadingDialog();
                shoppingCode.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                // postValue queues the error for the main thread instead of delivering it
                // immediately; shoppingCode keeps its previous value on failure.
                error.postValue(msg);
            }
        });
    }


    public void loadComments(String goodsId,int page,int size) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().spuComments(goodsId, page, size), new ResultCallback<BaseModel<BaseContentsBean<List<CommentCustomerVO>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<CommentCustomerVO>>> data) {
                closeLoadingDialog();
                // If the data wrapper is present its contents list is posted; if it is missing,
                // null is set directly.
                if (data.getData()!=null) {
                    comments.postValue(data.getData().getContents());
                }else{
                    comments.setValue(null);
                }

            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                comments.setValue(null);
                error.setValue(msg);
            }
        });
    }

    /**
     * Calls the delCollect endpoint with goodsId and reports only success or failure through
     * followResult; the response body is not read.
     */
    public void toggleFollow(String goodsId) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().delCollect(goodsId), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                closeLoadingDialog();
                followResult.setValue(true);
            }

            @Override
            public void onError(String msg) {
                // On failure error is set before followResult becomes false, and the dialog closes
                // last.
                error.setValue(msg);
                followResult.setValue(false);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Calls addCollect for goodsId; collectResult is true on success and false on failure, and the
     * body is ignored.
     */
    public void collectGoods(String goodsId) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().addCollect(goodsId), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                closeLoadingDialog();
                collectResult.setValue(true);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                collectResult.setValue(false);
                closeLoadingDialog();
            }
        });
    }


    /**
     * Builds a JSON body in which goodsId is sent as skuId. For example, addToCart("42", 2) sends
     * skuId "42" with quantity 2.
     */
    public void addToCart(String goodsId, int quantity) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("skuId", goodsId);
            jsonObject.put("quantity", quantity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().cartItems(getRequestBody(jsonObject.toString())), new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                addToCartResult.setValue(true);
                closeLoadingDialog();
            }

            // Failure only sets error; addToCartResult is left unchanged, so observers never
            // receive false from this method.
            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }


    /**
     * Takes no arguments and publishes the returned ImCommonBean; a successful response with no
     * data publishes null.
     */
    public void createIMGroup() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().createGroup(), new ResultCallback<BaseModel<ImCommonBean>>() {
            @Override
            public void onSuccess(BaseModel<ImCommonBean> data) {
                closeLoadingDialog();
                imGroupInfo.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }


}
