/*
 * Drives an ordering flow: it loads a price config, prices four quantities, sends a phone
 * verification code, uploads a file and creates a preorder that returns WeChat pay data. Each
 * request is handed to addDisposable with a ResultCallback, and each result goes out through one
 * of the LiveData fields for the screen to observe. Failures go to the inherited error LiveData,
 * to codeData, or only to the log, depending on the method. Callbacks that use setValue need the
 * main thread, because LiveData rejects setValue calls from other threads; calculatePrice and
 * getPriceConfig use postValue instead.
 */
package plat.szxingfang.com.module_customer.viewmodels

import androidx.lifecycle.MutableLiveData

import callback.ResultCallback
import app.net.ApiServices

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import java.io.File
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel
import plat.szxingfang.com.common_base.model.BaseModel
import plat.szxingfang.com.common_lib.beans.AppointBPriceConfigBean
import plat.szxingfang.com.common_lib.beans.CalculatePriceBean
import plat.szxingfang.com.common_lib.beans.UploadBean
import plat.szxingfang.com.common_lib.beans.WechatPayBean

import log.LogUtils

class AppointPortBViewModel : BaseViewModel() {
    /**
     * Carries either the fixed sent-message text or the server's error text, so an observer cannot
     * tell success from failure by type alone.
     */
    val codeData = MutableLiveData<String>()
    val wechatPay = MutableLiveData<WechatPayBean?>()
    val priceData = MutableLiveData<AppointBPriceConfigBean>()
    val calculatePriceData = MutableLiveData<CalculatePriceBean>()
    val uploadSuccessLiveData = MutableLiveData<UploadBean>()

    fun calculatePrice(
        mirrorQuantity: Int,
        screenQuantity: Int,
        terminalQuantity: Int,
        accountQuantity: Int
    ) {
        // Keys are the parameter names sent to calculate, so renaming one changes the request.
        val map = HashMap<String, Any>()
        map["mirrorQuantity"] = mirrorQuantity
        map["screenQuantity"] = screenQuantity
        map["terminalQuantity"] = terminalQuantity
        map["accountQuantity"] = accountQuantity
        addDisposable(
            ApiServices.getApiService().calculate(map),
            object : ResultCallback<BaseModel<CalculatePriceBean?>>() {
                public override fun onSuccess(model: BaseModel<CalculatePriceBean?>) {
                    // A null payload is dropped silently, and observers keep the previous price.
                    model.data?.let {
                        calculatePriceData.postValue(it)
                    }
                }

                public override fun onError(msg: String) {
                    error.postValue(msg)
                }
            })
    }

    /**
     * Values are read by key; a missing key gives null, and org.json's put removes a key whose
     * value is null, so absent entries are left out of the body rather than sent as null.
     */
    fun createOrder(map: Map<String, Any?>) {
        val json = JSONObject().apply {
            // A JSONException from any put is only printed, and the request still goes out with
            // the fields added before it.
            try {
                put("companyName", map["companyName"])
                put("contactName", map["contactName"])
                put("payType", map["payType"])
                put("payScene", map["payScene"])
                put("phone", map["phone"])
                put("phoneCode", map["phoneCode"])
                put(
                    "businessLicenseUrl",
                    map["businessLicenseUrl"]
                )
                put("terminalQuantity", map["terminalQuantity"])
                put("screenQuantity", map["screenQuantity"])
                put("mirrorQuantity", map["mirrorQuantity"])
                put("accountQuantity", map["accountQuantity"])
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Opened here and closed in both callbacks, so every path must call closeLoadingDialog.
        showLoadingDialog()
        addDisposable(
            ApiServices.getApiService().preorderCreate(getRequestBody(json.toString())),
            object : ResultCallback<BaseModel<WechatPayBean?>>() {
                override fun onError(msg: String) {
                    error.value = msg
                    closeLoadingDialog()
                }

                override fun onSuccess(model: BaseModel<WechatPayBean?>) {
                    closeLoadingDialog()
                    // wechatPay is nullable, but a null payload never reaches it, so observers
                    // never receive a null pay bean.
                    model.data?.let {
                        wechatPay.value = it
                    }
                }
            })
    }

    fun getPreOrderCode(phone: String) {
        val map = HashMap<String, Any>()
        map.put("phone", phone)
        showLoadingDialog()
        addDisposable(
            ApiServices.getApiService().getCode(map), object : ResultCallback<ResponseBody>() {
                override fun onError(msg: String) {
                    codeData.value = msg
                    closeLoadingDialog()
                }

                // The response body is ignored; any success posts the same fixed text.
                override fun onSuccess(o: ResponseBody) {
                    codeData.value = "验证码码已发送"
                    closeLoadingDialog()
                }
            })
    }

    fun getPriceConfig() {
        addDisposable(
            ApiServices.getApiService().getPriceConfig(),
            object : ResultCallback<BaseModel<AppointBPriceConfigBean?>>() {
                public override fun onSuccess(model: BaseModel<AppointBPriceConfigBean?>) {
                    // Unlike calculatePrice, this also requires isSuccess, so a successful call
                    // with a false flag publishes nothing.
                    if (model.isSuccess && model.data != null) {
                        priceData.postValue(model.data)
                    }
                }

                public override fun onError(msg: String) {
                    // Failures are only logged: priceData and error stay unchanged.
                    LogUtils.log(msg)
                }
            })
    }

    /**
     * 上传文件
     */
    fun uploadFile(file: File) {
        showLoadingDialog()
        // Sends the whole file as the form part named "file", with the file's own name as the
        // filename.
        val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        addDisposable(
            ApiServices.getApiService().shootingUpload(body),
            object : ResultCallback<UploadBean>() {
                override fun onError(msg: String) {
                    error.value = msg
                    LogUtils.log(msg)
                    // Failure still publishes a fresh bean with isSuccess false, so observers of
                    // uploadSuccessLiveData see both outcomes.
                    val bean = UploadBean()
                    bean.isSuccess = false
                    uploadSuccessLiveData.value = bean
                    closeLoadingDialog()
                }

                override fun onSuccess(bean: UploadBean) {
                    closeLoadingDialog()
                    LogUtils.log(bean.toString())
                    // Overrides any parsed flag: code 200 gives true, while any other code, such
                    // as 500, gives false.
                    bean.isSuccess = (bean.code == 200)
                    uploadSuccessLiveData.value = bean
                }
            })
    }
}
