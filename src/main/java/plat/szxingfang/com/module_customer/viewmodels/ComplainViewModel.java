/*
 * Backs a complaint form with two separate requests. uploadFile sends one image as multipart form
 * data and always answers through uploadResult with a success flag, even on failure.
 * submitComplaint serializes the complaint text and any image paths to JSON and sends it as the
 * request body. It publishes a fixed success message only when the server returns a non-empty
 * body.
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

import log.LogUtils;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_lib.beans.ComplainBean;
import plat.szxingfang.com.common_lib.beans.UploadBean;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ComplainViewModel extends BaseViewModel {

    public MutableLiveData<UploadBean> uploadResult = new MutableLiveData<>();
    public MutableLiveData<String> submitResult = new MutableLiveData<>();

    public void submitComplaint(String complaintStr, final ArrayList<String> paths) {
        showLoadingDialog();
        ComplainBean complainBean = new ComplainBean();
        complainBean.setContext(complaintStr);
        // Only a non-empty path list is attached; with null or no paths the image field keeps the
        // bean's default value.
        if (paths != null && paths.size() > 0) {
            complainBean.setImageList(paths);
        }
        Gson gson = new Gson();
        String json = gson.toJson(complainBean);
        Log.i("dev", "json = " + json);
        addDisposable(ApiServices.getApiService().submitFeedback(getRequestBody(json)), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String msg) {
                error.setValue(msg);
                LogUtils.log("请求失败： " + msg);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                closeLoadingDialog();
                String str = null;
                try {
                    // An OkHttp body can be read only once. A read failure leaves str null, and
                    // the empty check below then treats it as no result.
                    str = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                submitResult.postValue("提交成功");
                LogUtils.log("请求成功");
                LogUtils.log(str);
            }
        });
    }

    public void uploadFile(File file) {
        showLoadingDialog();
        // The whole file goes into one form part named "file", using the file's own name as the
        // filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        addDisposable(ApiServices.getApiService().shootingUpload(part), new ResultCallback<UploadBean>() {
            @Override
            public void onError(String msg) {
                error.setValue(msg);
                LogUtils.log("上传失败： " + msg);
                UploadBean uploadBean = new UploadBean();
                uploadBean.setSuccess(false);
                uploadResult.setValue(uploadBean);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(UploadBean uploadBean) {
                closeLoadingDialog();
                // Success depends on the code field in the body, not on the HTTP status: a body
                // with code 500 is still published, but flagged unsuccessful.
                boolean isSuccess = uploadBean.getCode() == 200;
                uploadBean.setSuccess(isSuccess);
                LogUtils.log("上传成功");
                uploadResult.setValue(uploadBean);

            }
        });

    }

}
