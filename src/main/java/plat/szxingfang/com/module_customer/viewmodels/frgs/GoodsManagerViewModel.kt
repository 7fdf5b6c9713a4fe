/*
 * Drives the goods management screen. It loads the product list and sends four shelf actions:
 * putting a product on sale, taking it off, and auditing each of those changes with a pass flag.
 * Each method shows the loading dialog, registers one request with addDisposable and closes the
 * dialog in both callbacks. The list goes to data and list failures go to the shared error field.
 * The four actions report success by posting true to their own flag, and report failure only as a
 * long toast and a log line.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import app.net.ApiServices

import callback.ResultCallback

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel
import plat.szxingfang.com.common_base.model.BaseModel
import plat.szxingfang.com.common_lib.beans.BaseContentsBean
import plat.szxingfang.com.common_lib.beans.GoodsManagerBean
import plat.szxingfang.com.common_lib.util.ToastUtil2

import log.LogUtils

import okhttp3.ResponseBody

/**
 * @ Description：商品管理 ViewModel
 */
class GoodsManagerViewModel : BaseViewModel() {
    val data = MutableLiveData<List<GoodsManagerBean>>()
    /**
     * The four action flags only ever receive true. Once set, they stay true, so an observer that
     * attaches later receives true at once.
     */
    val publish = MutableLiveData<Boolean?>()
    val auditPublish = MutableLiveData<Boolean?>()
    val offLine = MutableLiveData<Boolean?>()
    val auditOffLine = MutableLiveData<Boolean?>()

    // 获取商品列表
    fun getGoodsList(map: HashMap<String, Any>) {
        showLoadingDialog()
        addDisposable(ApiServices.getApiService().getProductsList(map), object : ResultCallback<BaseModel<BaseContentsBean<MutableList<GoodsManagerBean>>>>() {
            override fun onError(msg: String) {
                closeLoadingDialog()
                error.postValue(msg)
                LogUtils.log(msg)
            }

            override fun onSuccess(model: BaseModel<BaseContentsBean<MutableList<GoodsManagerBean>>>) {
                closeLoadingDialog()
                // getContents() unwraps the list from the response wrapper. When data is null
                // nothing is posted and the current list stays.
                if (model.data != null) data.postValue(model.data.getContents())
            }
        })
    }

    // 发布商品
    fun publishGoods(id: Int) {
        showLoadingDialog()
        addDisposable(ApiServices.getApiService().putOnShelves(id), object : ResultCallback<ResponseBody>() {
            override fun onError(msg: String) {
                closeLoadingDialog()
                // Action failures show a toast instead of setting error, so observers of error
                // never see them.
                ToastUtil2.showLongToast(msg)
                LogUtils.log(msg)
            }

            override fun onSuccess(o: ResponseBody) {
                closeLoadingDialog()
                publish.postValue(true)
                // string() reads the whole body and closes it, so the body can be read only once.
                // Logging it here consumes it.
                LogUtils.log(o.string())
            }
        })
    }

    // 审核发布商品
    fun auditPublishGoods(id: Int, isPass: Boolean) {
        LogUtils.log(id.toString())
        val gson = Gson()
        // The body is a one-key JSON object: isPass true gives {"pass":true} and false gives
        // {"pass":false}.
        val formBody = HashMap<String?, Any?>()
        formBody.put("pass", isPass)
        val json: String = gson.toJson(formBody)
        LogUtils.log(json)
        showLoadingDialog()
        // The product id is passed separately from the JSON body, which getRequestBody wraps for
        // the call.
        addDisposable(ApiServices.getApiService().auditForPutOn(id, getRequestBody(json)), object : ResultCallback<ResponseBody>() {
            override fun onError(msg: String) {
                closeLoadingDialog()
                ToastUtil2.showLongToast(msg)
                LogUtils.log(msg)
            }

            override fun onSuccess(o: ResponseBody) {
                closeLoadingDialog()
                auditPublish.postValue(true)
                LogUtils.log(o.string())
            }
        })
    }

    // 下架商品
    fun offlineGoods(id: Int) {
        LogUtils.log(id.toString())
        showLoadingDialog()
        addDisposable(ApiServices.getApiService().pullOffShelves(id), object : ResultCallback<ResponseBody>() {
            override fun onError(msg: String) {
                closeLoadingDialog()
                ToastUtil2.showLongToast(msg)
                LogUtils.log(msg)
            }

            override fun onSuccess(o: ResponseBody) {
                closeLoadingDialog()
                // The flag is set only after the request succeeds. A failed pull-off leaves it as
                // it was.
                offLine.postValue(true)
                LogUtils.log(o.string())
            }
        })
    }

    // 审核下架商品
    fun auditOffLineGoods(id: Int, isPass: Boolean) {
        val gson = Gson()
        val formBody = HashMap<String?, Any?>()
        // Builds the same {"pass": isPass} body as auditPublishGoods. Only the endpoint and the
        // flag that is set differ.
        formBody.put("pass", isPass)
        val json: String = gson.toJson(formBody)
        LogUtils.log(json)
        showLoadingDialog()
        addDisposable(ApiServices.getApiService().auditForPullOff(id, getRequestBody(json)), object : ResultCallback<ResponseBody>() {
            override fun onError(msg: String) {
                closeLoadingDialog()
                ToastUtil2.showLongToast(msg)
                LogUtils.log(msg)
            }

            override fun onSuccess(o: ResponseBody) {
                closeLoadingDialog()
                // Posts only true, whether isPass was true or false, so this flag tells observers
                // only that the audit was sent successfully.
                auditOffLine.postValue(true)
                LogUtils.log(o.string())
            }
        })
    }
}
