/*
 * Shows an about screen with a back button that finishes the activity, the app's version name
 * after a fixed prefix, and a button that opens a fixed page in BaseWebViewActivity. getLayoutView
 * stores the inflated ActivityAboutBinding in the lateinit mViewBinding that initView reads, so
 * getLayoutView must run first.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_base.activity.BaseWebViewActivity
import plat.szxingfang.com.module_customer.databinding.ActivityAboutBinding
import plat.szxingfang.com.module_customer.viewmodels.CategoryViewModel

/**
 * 关于我们
 */
@Route(path = "/customer/aboutActivity")
class AboutActivity : BaseVmActivity<CategoryViewModel>() {
     override fun getLayoutId() = 0
     override fun showError(errorMsg: Any?) {
     }
     override fun showSuccess(data: Any?) {
     }
     private lateinit var mViewBinding: ActivityAboutBinding


     /**
      * Reads this app's own PackageInfo with no flags and returns its versionName. A
      * NameNotFoundException is printed and leaves the result null.
      */
     private fun getVersionName(context: Context): String? {
          val packageManager = context.packageManager
          var versionName: String? = null
          try {
               val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
               // Only NameNotFoundException is caught, so a NullPointerException from !! would
               // propagate.
               versionName = packageInfo!!.versionName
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

          // A null version name is appended as the text "null".
          mViewBinding.tvVersion.text = "当前版本：v" + getVersionName(this)

          mViewBinding.btnSecret.setOnClickListener {
               BaseWebViewActivity.start(this, "https://app.example/privacy/#/privacy")
          }
     }

     override fun initData() {
     }


}
