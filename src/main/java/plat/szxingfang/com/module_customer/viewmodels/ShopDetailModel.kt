/*
 * Backs a shop detail screen: it loads gallery details from one of two endpoints, loads customer
 * info, creates an IM group and reports a problem image. The unionId read from SpUtils is sent
 * with the image report and with the non-PlatB detail request. Loading, customer and group
 * requests show the loading dialog and close it in both callbacks. Each result reaches the screen
 * through its LiveData field, and failures go to the inherited error.
 */
package plat.szxingfang.com.module_customer.viewmodels

import androidx.lifecycle.MutableLiveData

import callback.ResultCallback
import app.net.ApiServices

import okhttp3.ResponseBody

import java.util.HashMap

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel
import plat.szxingfang.com.common_base.model.BaseModel
import plat.szxingfang.com.common_lib.beans.CustomerBean
import plat.szxingfang.com.common_lib.beans.GalleryBean
import plat.szxingfang.com.common_lib.beans.ImCommonBean
import plat.szxingfang.com.common_lib.util.SpUtils

import log.LogUtils

class ShopDetailModel : BaseViewModel() {

    /**
     * May be set to null when a detail response has no data.
     */
    var galleryBeanLiveData: MutableLiveData<GalleryBean.GalleryInfo> = MutableLiveData()

    var mCustomerInfo = MutableLiveData<CustomerBean>()

    var imLiveData = MutableLiveData<ImCommonBean>()

    fun cloudImageReport(cloudId: String, picId: String) {
        // Defaults to an empty string when no unionId is stored.
        val unionId = SpUtils.getInstance().getString("unionId", "")
        val map = HashMap<String, Any>()
        map["cloudId"] = cloudId
        map["picId"] = picId
        map["unionId"] = unionId
        // Only logs; it shows no dialog and publishes nothing, so the screen gets no feedback.
        addDisposable(
            ApiServices.getApiService().recordingError(map),
            object : ResultCallback<ResponseBody>() {
                override fun onSuccess(responseBody: ResponseBody) {
                    LogUtils.log("上传成功")
                }

                override fun onError(msg: String?) {
                    LogUtils.log("上传失败")
                }
            })
    }

    fun createIMGroup() {
        showLoadingDialog()
        addDisposable(
            ApiServices.getApiService().createGroup(),
            object : ResultCallback<BaseModel<ImCommonBean?>>() {
                override fun onError(msg: String) {
                    error.value = msg
                    closeLoadingDialog()
                }

                override fun onSuccess(bean: BaseModel<ImCommonBean?>) {
                    closeLoadingDialog()
                    // Unlike getCustomerInfo, a null payload is still assigned, so observers may
                    // receive null.
                    imLiveData.value = bean.data
                }
            })
    }

    fun getCustomerInfo(cloudId: String) {
        val map = HashMap<String, Any>()
        map["cloudId"] = cloudId
        showLoadingDialog()
        addDisposable(
            ApiServices.getApiService().h5Customer(map),
            object : ResultCallback<BaseModel<CustomerBean?>>() {
                override fun onSuccess(baseModel: BaseModel<CustomerBean?>) {
                    closeLoadingDialog()
                    // The dialog is already closed, so an early return on null data only leaves
                    // mCustomerInfo unchanged.
                    val bean = baseModel.data ?: return
                    mCustomerInfo.setValue(bean)
                }

                override fun onError(msg: String) {
                    error.value = msg
                    closeLoadingDialog()
                }
            })
    }

    fun getShopDetail(id: String, isPlatB: Boolean) {
        val unionId = SpUtils.getInstance().getString("unionId")
        val map = HashMap<String, Any>()
        // isPlatB false sends cloudId and unionId to h5Detail; isPlatB true sends only "id" to
        // cloudDetail.
        if (!isPlatB) {
            map["cloudId"] = id
            map["unionId"] = unionId
        } else {
            map["id"] = id
        }
        showLoadingDialog()
        addDisposable(
            if (isPlatB) ApiServices.getApiService().cloudDetail(map) else ApiServices.getApiService().h5Detail(
                map
            ),
            object : ResultCallback<BaseModel<GalleryBean.GalleryInfo?>?>() {
                // Both the model and its data may be null, and either case publishes null.
                override fun onSuccess(model: BaseModel<GalleryBean.GalleryInfo?>?) {
                    closeLoadingDialog()
                    // Either request publishes its result or error.
                    galleryBeanLiveData.value = model?.data
                }

                override fun onError(msg: String) {
                    closeLoadingDialog()
                    error.value = msg
                }
            })
    }
}
