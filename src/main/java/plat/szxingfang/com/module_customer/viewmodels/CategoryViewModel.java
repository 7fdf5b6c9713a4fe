/*
 * Loads categories and a page of goods for a category screen, each publishing into its own
 * LiveData. Each method shows the loading dialog, queues the request through addDisposable, and
 * closes the dialog in both callbacks. On failure the matching list gets null and the message goes
 * to the inherited error field, so observers can clear the list and report the failure separately.
 */
package plat.szxingfang.com.module_customer.viewmodels;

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
import plat.szxingfang.com.common_lib.beans.CategoryBean;
import plat.szxingfang.com.common_lib.beans.GoodsBean;

public class CategoryViewModel extends BaseViewModel {
    /**
     * Holds the categories from the last load, or null after a failed request.
     */
    public MutableLiveData<List<CategoryBean>> categoryList = new MutableLiveData<>();
    public MutableLiveData<List<GoodsBean>> goodsList = new MutableLiveData<>();



    public void loadCategories(){
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().getCategories(), new ResultCallback<BaseModel<List<CategoryBean>>>() {
            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                categoryList.setValue(null);
                error.setValue(msg);
            }

            @Override
            public void onSuccess(BaseModel<List<CategoryBean>> model) {
                closeLoadingDialog();
                // The data is passed on unchecked, so a response without data also yields null
                // here.
                categoryList.setValue(model.getData());
            }
        });
    }

    public void loadGoods(int pageNo,int pageSize,String categoryId){
        Map<String, Object> map = new HashMap<>();
        showLoadingDialog();
        map.put("page", pageNo);
        map.put("size", pageSize);
        // A null categoryId is sent as an empty string so the key is always in the query map; for
        // example loadGoods(1, 20, null) sends page=1, size=20 and categoryId="".
        map.put("categoryId", categoryId == null ? "" : categoryId);
        Log.i("dev","map = "+map.toString());

        addDisposable(ApiServices.getApiService().customerSpus(map), new ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {
            @Override
            public void onError(String msg) {
                Log.e("dev", "msg = " + msg);
                closeLoadingDialog();
                goodsList.setValue(null);
                error.setValue(msg);
            }

            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<GoodsBean>>> model) {
                BaseContentsBean<List<GoodsBean>> contentsBean = model.getData();
                // Missing data is published as null rather than left alone, so observers never
                // keep a stale list from an earlier category.
                if (contentsBean == null){
                    goodsList.setValue(null);
                    closeLoadingDialog();
                    return;
                }
                List<GoodsBean> goodsBeans = contentsBean.getContents();
                goodsList.setValue(goodsBeans);
                closeLoadingDialog();
            }
        });
    }
}
