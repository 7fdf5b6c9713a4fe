/*
 * Runs two network requests and publishes their results through LiveData: one creates an IM group
 * and posts the returned bean to imLiveData, the other loads goods into mGoodsList. Each request
 * shows the loading dialog before calling the API through addDisposable and closes it in both the
 * error and success callbacks. Failures also write the message to the inherited error value. The
 * sticker fragment takes this model from its activity, so it observes the same instance.
 */
package com.kwai.magic.engine.demo.module.sticker

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.net.ApiServices
import callback.ResultCallback
import java.util.HashMap
import plat.szxingfang.com.common_base.lifecycle.BaseViewModel
import plat.szxingfang.com.common_base.model.BaseModel
import plat.szxingfang.com.common_lib.beans.BaseContentsBean
import plat.szxingfang.com.common_lib.beans.GoodsBean
import plat.szxingfang.com.common_lib.beans.ImCommonBean

class ImChatModel: BaseViewModel() {

    var imLiveData = MutableLiveData<ImCommonBean>()
    var mGoodsList = MutableLiveData<List<GoodsBean>>()

    fun createIMGroup() {
        // The dialog is closed in onError and in onSuccess, so a request that never calls back
        // leaves it showing.
        showLoadingDialog()
        addDisposable(
            ApiServices.getApiService().createGroup(),
            object : ResultCallback<BaseModel<ImCommonBean>>() {
                override fun onError(msg: String) {
                    // The error value is set before the dialog closes here, while the goods
                    // request closes the dialog first.
                    error.value = msg
                    closeLoadingDialog()
                }

                override fun onSuccess(bean: BaseModel<ImCommonBean>) {
                    closeLoadingDialog()
                    imLiveData.value = bean.data
                }
            })
    }

    fun getGoodsList(modelId: String?) {
        val params: MutableMap<String, Any> = HashMap()
        showLoadingDialog()
        // Page and size are fixed, so only the first ten goods are ever requested.
        params["page"] = 1
        params["size"] = 10
        // modelId is sent only when it is non-null and non-empty; null or "" sends an unfiltered
        // request.
        if (!TextUtils.isEmpty(modelId)) {
            params["modelId"] = modelId!!
        }
        addDisposable(ApiServices.getApiService().customerSpus(params),
            object : ResultCallback<BaseModel<BaseContentsBean<List<GoodsBean>>>>() {
                override fun onError(msg: String) {
                    Log.e("xzj","msg = $msg")
                    closeLoadingDialog()
                    // Errors post null to mGoodsList, so observers of the list must handle null as
                    // well as an empty list.
                    mGoodsList.value = null
                    error.value = msg
                }

                override fun onSuccess(bean: BaseModel<BaseContentsBean<List<GoodsBean>>>?) {
                    val contentsBeanBase = bean?.data
                    // A response without data also posts null, but unlike onError it sets no error
                    // message.
                    if (contentsBeanBase == null) {
                        mGoodsList.value = null
                        closeLoadingDialog()
                        return
                    }
                    mGoodsList.value = contentsBeanBase.contents
                    closeLoadingDialog()
                }
            })
    }
}
