/*
 * Loads the data for the merchant home screen: the carousel, the user's own profile, pending-task
 * counts, sales statistics and the menu. Each method sends one request through addDisposable with
 * a ResultCallback, and that callback fills the matching LiveData field for the fragment to
 * observe. No method depends on another, so they can be called in any order. All failures except
 * the menu's go to the shared error LiveData. A null payload or an empty menu leaves the matching
 * field unchanged.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs

import androidx.lifecycle.MutableLiveData

import app.net.ApiServices

import callback.ResultCallback

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel
import plat.szxingfang.com.common_base.model.BaseModel
import plat.szxingfang.com.common_lib.beans.CarouselBean
import plat.szxingfang.com.common_lib.beans.MyMenuBean
import plat.szxingfang.com.common_lib.beans.RoleBean
import plat.szxingfang.com.common_lib.beans.StatisticsDisponseBean
import plat.szxingfang.com.common_lib.beans.StatisticsSalesBean
import plat.szxingfang.com.common_lib.util.DeviceUtils

import log.LogUtils

/**
 * @ Description：商家首页 ViewModel
 */
class FrgMerchantHomeViewModel : BaseViewModel() {
    var mCarouselData = MutableLiveData<CarouselBean>()
    var mStatisticsDisposeData = MutableLiveData<StatisticsDisponseBean>()
    var mStatisticsSalesData = MutableLiveData<StatisticsSalesBean>()
    var mRoleBeanLiveData = MutableLiveData<RoleBean>()
    var result: MutableLiveData<MyMenuBean> = MutableLiveData<MyMenuBean>()
    // 获取轮播图信息
    fun getCarouselList(showDialog: Boolean) {
        val map = HashMap<String, Any>()
        // Always requests page 1 with size 6. No other page is ever asked for.
        map["page"] = 1
        map["size"] = 6
        // The dialog opens only when the caller asks for it. Both callbacks test the same flag, so
        // a silent refresh never closes a dialog it did not open.
        if (showDialog) {
            showLoadingDialog()
        }
        // When DeviceUtils.isFpdDevice() is true the hzjCarouselList endpoint is used instead.
        // Both endpoints take the same map and yield the same bean type.
        addDisposable(if (DeviceUtils.isFpdDevice()) ApiServices.getApiService().hzjCarouselList(map) else ApiServices.getApiService().carouselList(map), object : ResultCallback<BaseModel<CarouselBean>>() {
            override fun onError(msg: String) {
                if (showDialog) {
                    closeLoadingDialog()
                }
                error.value = msg
            }

            override fun onSuccess(bean: BaseModel<CarouselBean>) {
                if (showDialog) {
                    closeLoadingDialog()
                }
                // A response without data returns here, so observers keep the previous carousel.
                val data = bean.data ?: return
                mCarouselData.value = data
            }
        })
    }

    // 获取我的信息
    fun getMyUserInfo() {
        // Unlike the carousel, the dialog is always shown here, and both callbacks close it.
        showLoadingDialog()
        addDisposable(ApiServices.getApiService().myDetail(), object : ResultCallback<BaseModel<RoleBean?>>() {
            override fun onError(msg: String) {
                closeLoadingDialog()
                error.value = msg
            }

            override fun onSuccess(bean: BaseModel<RoleBean?>) {
                closeLoadingDialog()
                val data = bean.data ?: return
                mRoleBeanLiveData.value = data
            }
        })
    }

    // 统计待处理数据
    fun getStatisticsDispose() {
        addDisposable(ApiServices.getApiService().disposeData(), object : ResultCallback<BaseModel<StatisticsDisponseBean>>() {
            override fun onError(msg: String) {
                closeLoadingDialog()
                error.value = msg
            }

            override fun onSuccess(bean: BaseModel<StatisticsDisponseBean>) {
                closeLoadingDialog()
                // postValue hands the value to the main thread later. If several posts arrive
                // before it runs, observers see only the last one.
                if (bean.data != null) mStatisticsDisposeData.postValue(bean.data!!)
            }
        })
    }

    // 统计商家销售情况
    fun getStatisticsSalesData(map: HashMap<String, Any>) {
        // The caller's map is sent unchanged as the request parameters, so the caller decides what
        // the statistics cover.
        addDisposable(ApiServices.getApiService().salesData(map), object : ResultCallback<BaseModel<StatisticsSalesBean>>() {
            override fun onError(msg: String) {
                closeLoadingDialog()
                error.value = msg
            }

            override fun onSuccess(model: BaseModel<StatisticsSalesBean>) {
                closeLoadingDialog()
                if (model.data != null) mStatisticsSalesData.postValue(model.data!!)
            }
        })
    }

    fun getMyMenu() {
        addDisposable(ApiServices.getApiService().myMenu(), object : ResultCallback<MyMenuBean>() {
            override fun onSuccess(bean: MyMenuBean) {
                // An empty menu is not posted, so observers keep whatever menu they already had.
                if (bean.size > 0) {
                    result.postValue(bean)
                }
            }

            // A failure is only logged and error is not set, so a failed menu load shows the user
            // nothing.
            override fun onError(msg: String) {
                LogUtils.log(msg)
            }
        })
    }
}
