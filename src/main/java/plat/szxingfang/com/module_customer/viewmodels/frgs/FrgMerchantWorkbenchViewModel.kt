package plat.szxingfang.com.module_customer.viewmodels.frgs

import androidx.lifecycle.MutableLiveData

import app.net.ApiServices

import callback.ResultCallback

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel
import plat.szxingfang.com.common_lib.beans.MyMenuBean

import log.LogUtils

class FrgMerchantWorkbenchViewModel : BaseViewModel() {
    var result: MutableLiveData<MyMenuBean> = MutableLiveData<MyMenuBean>()

    /**
     * Same as the home screen menu request: an empty menu is not posted, and failures are only
     * logged, never sent to error.
     */
    fun getMyMenu() {
        addDisposable(ApiServices.getApiService().myMenu(), object : ResultCallback<MyMenuBean>() {
            override fun onSuccess(bean: MyMenuBean) {
                if (bean.size > 0) {
                    result.postValue(bean)
                }
            }

            override fun onError(msg: String) {
                LogUtils.log(msg)
            }
        })
    }
}
