package plat.szxingfang.com.module_customer.viewmodels.frgs

import androidx.lifecycle.MutableLiveData

import app.net.ApiServices

import callback.ResultCallback

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel
import plat.szxingfang.com.common_base.model.BaseModel
import plat.szxingfang.com.common_lib.beans.BaseContentsBean
import plat.szxingfang.com.common_lib.beans.RefundBean

import log.LogUtils

import okhttp3.ResponseBody

class RefundManagerViewModel : BaseViewModel() {
    /**
     * Each action result below carries the fixed text "操作成功" ("operation successful"), posted only
     * when a response body is present.
     */
    val data: MutableLiveData<MutableList<RefundBean>> = MutableLiveData<MutableList<RefundBean>>()
    val returnGoodsSuccess = MutableLiveData<String>()
    val refuseReturnGoodsSuccess = MutableLiveData<String>()
    val confirmReturnGoodsReceived = MutableLiveData<String>()
    val refuseReturnGoodsReceived = MutableLiveData<String>()

    // 售后管理列表
    fun getRefundList(map: HashMap<String, Any>) {
        showLoadingDialog()
        addDisposable(ApiServices.getApiService().getMerchantRefunds(map), object : ResultCallback<BaseModel<BaseContentsBean<MutableList<RefundBean>>>>() {
            override fun onError(msg: String) {
                closeLoadingDialog()
                error.postValue(msg)
                LogUtils.log(msg)
            }

            override fun onSuccess(model: BaseModel<BaseContentsBean<MutableList<RefundBean>>>) {
                closeLoadingDialog()
                // Only the contents list of the paged wrapper reaches observers.
                if (model.data != null) data.postValue(model.data.getContents())
            }
        })
    }

    // 同意退货
    fun agreeReturnGoods(id: Int) {
        showLoadingDialog()
        // The callback allows a null body. A null body still closes the dialog but posts nothing,
        // so observers see neither success nor error.
        addDisposable(ApiServices.getApiService().agreeToReturn(id), object : ResultCallback<ResponseBody?>() {
            override fun onError(msg: String?) {
                closeLoadingDialog()
                // Unlike the goods actions, failures here go to the shared error LiveData instead
                // of a toast.
                error.postValue(msg)
            }

            override fun onSuccess(body: ResponseBody?) {
                closeLoadingDialog()
                if (body != null) {
                    returnGoodsSuccess.postValue("操作成功")
                }
            }
        })
    }

    // 拒绝退货
    fun refuseReturnGoods(id: Int) {
        showLoadingDialog()
        addDisposable(ApiServices.getApiService().refundsRefuseToReturn(id), object : ResultCallback<ResponseBody?>() {
            override fun onError(msg: String?) {
                closeLoadingDialog()
                error.postValue(msg)
            }

            override fun onSuccess(body: ResponseBody?) {
                closeLoadingDialog()
                if (body != null) {
                    refuseReturnGoodsSuccess.postValue("操作成功")
                }
            }
        })
    }

    // 确认收货
    fun confirmReturnGoodsReceiver(id: Int) {
        showLoadingDialog()
        // Confirming and refusing receipt follow the same pattern as agreeing or refusing the
        // return: the id only, and success is posted only for a non-null body.
        addDisposable(ApiServices.getApiService().confirmReturnReceived(id), object : ResultCallback<ResponseBody?>() {
            override fun onError(msg: String?) {
                closeLoadingDialog()
                error.postValue(msg)
            }

            override fun onSuccess(body: ResponseBody?) {
                closeLoadingDialog()
                if (body != null) {
                    confirmReturnGoodsReceived.postValue("操作成功")
                }
            }
        })
    }

    // 拒绝收货
    fun refuseReturnGoodsReceiver(id: Int) {
        showLoadingDialog()
        addDisposable(ApiServices.getApiService().refundsRefuseReturnReceived(id), object : ResultCallback<ResponseBody?>() {
            override fun onError(msg: String?) {
                closeLoadingDialog()
                error.postValue(msg)
            }

            override fun onSuccess(body: ResponseBody?) {
                closeLoadingDialog()
                if (body != null) {
                    refuseReturnGoodsReceived.postValue("操作成功")
                }
            }
        })
    }
}
