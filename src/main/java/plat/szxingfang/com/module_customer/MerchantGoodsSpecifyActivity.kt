/*
 * Shows an about screen with a back button that finishes the activity, the app's version name
 * after a fixed prefix, and a button that opens a fixed page in BaseWebViewActivity. getLayoutView
 * inflates ActivityAboutBinding into the lateinit mViewBinding, and initView reads that binding,
 * so getLayoutView has to run before initView or the first access throws.
 */
package plat.szxingfang.com.module_customer

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_base.activity.BaseWebViewActivity
import plat.szxingfang.com.module_customer.databinding.ActivityAboutBinding
import plat.szxingfang.com.module_customer.viewmodels.AboutViewModel

@Route(path = "/customer/merchantGoodsSpecifyActivity")
class MerchantGoodsSpecifyActivity : BaseVmActivity<AboutViewModel>() {
     override fun getLayoutId() = 0
     override fun showError(errorMsg: Any?) {
     }
     override fun showSuccess(data: Any?) {
     }
     private lateinit var mViewBinding: ActivityAboutBinding


     /**
      * Asks PackageManager for this app's own PackageInfo with no flags and returns its
      * versionName. A NameNotFoundException is printed and leaves the result null.
      */
     private fun getVersionName(context: Context): String? {
          val packageManager = context.packageManager
          var versionName: String? = null
          try {
               val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
               versionName = packageInfo.versionName
          } catch(e: PackageManager.NameNotFoundException) {
               e.printStackTrace()
          }
          return versionName
     }

     override fun getLayoutView(): View {
          mViewBinding = ActivityAboutBinding.inflate(layoutInflater)
          return mViewBinding.root
     }

     @SuppressLint("SetTextI18n")
     override fun initView() {
          mViewBinding.ivBack.setOnClickListener { finish() }

          // A null version name is concatenated as the text "null", so the label would end in
          // "vnull".
          mViewBinding.tvVersion.text = "当前版本：v" + getVersionName(this)

          mViewBinding.btnSecret.setOnClickListener {
               BaseWebViewActivity.start(this, "https://app.example/privacy/#/privacy")
          }
     }

     override fun initData() {
     }


}
