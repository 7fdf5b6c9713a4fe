/*
 * Submits an order review and uploads review pictures one file at a time. The review text and
 * picture URLs travel as JSON, while the order id and rating level are separate arguments of the
 * call. Every upload outcome reaches uploadResult with a success flag taken from the body's code.
 * The review result is published as a fixed string once the response body has been read.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_lib.beans.UploadBean;
import plat.szxingfang.com.common_lib.util.GsonUtils;
import plat.szxingfang.com.module_customer.beans.EvaluateBean;

import log.LogUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class EvaluateViewModel extends BaseViewModel {

    public MutableLiveData<UploadBean> uploadResult = new MutableLiveData<>();
    public MutableLiveData<String> evaluateResult = new MutableLiveData<>();

    public void submitEvaluation(int orderId, int level, String context, List<String> picUrls){
        EvaluateBean evaluateBean = new EvaluateBean();
        evaluateBean.setText(context);
        evaluateBean.setPicUrls(picUrls);
        // The bean is serialized once for the log and again for the request. Both give the same
        // JSON because nothing changes the bean in between.
        LogUtils.log(GsonUtils.toJson(evaluateBean));
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().commentSpuId(orderId, level, getRequestBody(GsonUtils.toJson(evaluateBean))), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                error.setValue(msg);
                LogUtils.log(msg);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                closeLoadingDialog();
                try {
                    LogUtils.log(responseBody.string());
                    // The success string is posted only after the body has been read. An
                    // IOException skips it, so the screen receives neither a result nor an error.
                    evaluateResult.postValue("评价成功");
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void uploadFile(File file) {
        showLoadingDialog();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        addDisposable(ApiServices.getApiService().shootingUpload(part), new ResultCallback<UploadBean>() {
            @Override
            public void onError(String msg) {
                error.setValue(msg);

                UploadBean uploadBean = new UploadBean();
                // A failed upload still publishes a bean, flagged unsuccessful and otherwise
                // empty, so an observer of uploadResult gets an answer in both cases.
                uploadBean.setSuccess(false);
                uploadResult.setValue(uploadBean);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(UploadBean uploadBean) {
                closeLoadingDialog();
                // Code 200 in the body marks success; the bean is published with any other code
                // too, but flagged false.
                boolean isSuccess = uploadBean.getCode() == 200;
                uploadBean.setSuccess(isSuccess);
                uploadResult.setValue(uploadBean);

            }
        });

    }

}
