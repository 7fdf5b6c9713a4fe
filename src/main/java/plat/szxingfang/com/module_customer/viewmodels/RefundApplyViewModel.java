/*
 * Backs the refund application screen. It loads the order being refunded, fills metals from the
 * reason endpoint, uploads proof images one file at a time, and submits the application.
 * uploadFile reports each outcome through upload, including a failure bean, so the screen learns
 * of every attempt, while submitRefund takes the picture URLs as credPics. Each request shows the
 * loading dialog first and closes it in its callbacks. The server's reply to the submission is
 * parsed for its msg field and published through message.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.net.ApiServices;

import callback.ResultCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.MetalBean;
import plat.szxingfang.com.common_lib.beans.OrderBean;
import plat.szxingfang.com.common_lib.beans.RefundApplyBean;
import plat.szxingfang.com.common_lib.beans.UploadBean;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class RefundApplyViewModel extends BaseViewModel {

    public MutableLiveData<OrderBean> order = new MutableLiveData<>();
    public MutableLiveData<List<MetalBean>> metals = new MutableLiveData<>();
    public MutableLiveData<UploadBean> upload = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();

    /**
     * 加载订单
     * @param id 订单id
     */
    public void loadOrder(String id) {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().getCustomerOrders(id), new ResultCallback<BaseModel<OrderBean>>() {
            @Override
            public void onSuccess(BaseModel<OrderBean> model) {
                closeLoadingDialog();
                // A response without data is dropped, leaving order at its previous value.
                OrderBean bean = model.getData();
                if (bean == null) {
                    return;
                }
                order.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    /**
     * 加载金属列表
     */
    public void loadMetals() {
        Map<String, Object> params = new HashMap<>();
        // Always asks for the first page of 20, so entries past the first 20 are never requested.
        params.put("page", 1);
        params.put("size", 20);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().reasonList(params), new ResultCallback<BaseModel<BaseContentsBean<List<MetalBean>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<MetalBean>>> model) {
                closeLoadingDialog();
                BaseContentsBean<List<MetalBean>> bean = model.getData();
                if (bean == null) {
                    return;
                }
                metals.setValue(bean.getContents());
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }
        });
    }

    /**
     * 上传文件
     * @param file 文件
     */
    public void uploadFile(File file) {
        showLoadingDialog();
        // The file is sent as a multipart part named file under its own file name, with the whole
        // file as the part's body.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), jsonBody);
        addDisposable(ApiServices.getApiService().shootingUpload(part), new ResultCallback<UploadBean>() {
            @Override
            public void onError(String msg) {
                error.setValue(msg);
                // A fresh bean with success false is published so observers of upload hear about
                // failures too, not only through error.
                UploadBean bean = new UploadBean();
                bean.setSuccess(false);
                upload.setValue(bean);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(UploadBean bean) {
                closeLoadingDialog();
                // Success is derived from the code: 200 gives true, and anything else, such as
                // 500, gives false even though the call itself succeeded.
                bean.setSuccess(bean.getCode() == 200);
                upload.setValue(bean);
            }
        });
    }

    /**
     * 提交申请
     * @param sn 订单sn
     * @param credPics 图片url
     * @param des 描述
     * @param reason 理由
     * @param isBack 是否返件
     */
    public void submitRefund(String sn, ArrayList<String> credPics,
                             String des, String reason, Boolean isBack) {
        showLoadingDialog();
        RefundApplyBean bean = new RefundApplyBean();
        bean.setDes(des);
        bean.setReason(reason);
        bean.setReturn(isBack);
        // A null or empty list leaves the picture URLs unset on the bean instead of sending an
        // empty list.
        if (credPics != null && credPics.size() > 0) {
            bean.setCredPicUrls(credPics);
        }
        String json = new Gson().toJson(bean);
        Log.i("app", "json = " + json);
        addDisposable(ApiServices.getApiService().orderRefund(sn, getRequestBody(json)), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String msg) {
                error.setValue(msg);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(ResponseBody body) {
                closeLoadingDialog();
                String msg = null;
                try {
                    // string() consumes the body; on an IOException msg stays null and the empty
                    // check below returns without publishing.
                    msg = body.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(msg)) return;

                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // getString throws if msg is missing, so a reply without it ends in the catch
                    // and message is not set.
                    String objMsg = jsonObject.getString("msg");
                    message.setValue(objMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                }

            }
        });
    }

}
