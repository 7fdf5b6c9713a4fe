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
     * As in the home screen menu request, an empty menu is not posted. Failures are logged and
     * sent to error, so a pull-to-refresh ends.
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
                error.postValue(msg)
            }
        })
    }
}
