/*
 * Lets the user choose one of two refund types for an item whose id arrives as the "intent_id"
 * extra, then opens RefundApplyActivity with that id and a "type" of 0 or 1. The screen comes from
 * view binding in getLayoutView, while initView reads the id and wires both choices. Data loading
 * and the success and error callbacks do nothing here.
 */
package plat.szxingfang.com.module_customer.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.ext.onClick
import plat.szxingfang.com.module_customer.databinding.ActivitySelectRefundTypeBinding
import plat.szxingfang.com.module_customer.viewmodels.CategoryViewModel

class SelectRefundTypeActivity : BaseVmActivity<CategoryViewModel>() {
    private lateinit var mViewBinding: ActivitySelectRefundTypeBinding
    var mId: String? = null

    /**
     * mViewBinding is only assigned here, so initView must run after this call or reading the
     * lateinit property throws.
     */
    override fun getLayoutView(): View {
        mViewBinding = ActivitySelectRefundTypeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
        
    }

    override fun initView() {
        // If the extra is missing, mId stays null and is forwarded as null.
        mId = intent.getStringExtra("intent_id")
        mViewBinding.llOne.onClick {
            val intent = Intent(this@SelectRefundTypeActivity, RefundApplyActivity::class.java)
            intent.putExtra("intent_id", mId)
            // The two handlers differ only in this value: 0 for llOne, 1 for llTwo.
            intent.putExtra("type", 0)
            startActivity(intent)
        }
        mViewBinding.llTwo.onClick {
            val intent = Intent(this@SelectRefundTypeActivity, RefundApplyActivity::class.java)
            intent.putExtra("intent_id", mId)
            intent.putExtra("type", 1)
            startActivity(intent)
        }
    }
    override fun showSuccess(obj: Any?) {
    }

    override fun showError(obj: Any?) {
    }

    /**
     * Reads this app's own versionName; returns null when the package lookup throws
     * NameNotFoundException.
     */
    private fun getVersionName(context: Context): String? {
        var packageInfo: PackageInfo? = null
        var versionName: String? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(
                context.packageName, 0
            )
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

}
