/*
 * MainActivity is the home screen: it shows four fragments in a ViewPager2 that only the bottom
 * navigation view can move, because swiping is turned off. The navigation listener picks the page,
 * and the page callback marks the matching menu item as checked. initView asks the view model for
 * a version check and an IM login. The observers in initData and initView react to the results by
 * showing the update dialog or logging into IM. When both storage permissions are granted, it also
 * starts the model download and the old-file cleanup service.
 */
package plat.szxingfang.com.module_customer.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.kwai.magic.platform.android.utils.AppContextHolder
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_base.view.UpdateDialog
import plat.szxingfang.com.common_lib.service.DeleteOldFileIntentService
import plat.szxingfang.com.common_lib.util.AppSession
import plat.szxingfang.com.common_lib.util.DialogUtils
import plat.szxingfang.com.common_lib.util.FileMediaUtils
import plat.szxingfang.com.common_lib.util.ImChatNavigator
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.Pager2AdapterFragment
import plat.szxingfang.com.module_customer.databinding.ActivityMainBinding
import plat.szxingfang.com.module_customer.fragments.ChatListFragment
import plat.szxingfang.com.module_customer.fragments.MerchantFragment
import plat.szxingfang.com.module_customer.fragments.MerchantHomeFragment
import plat.szxingfang.com.module_customer.fragments.MerchantWorkbenchFragment
import plat.szxingfang.com.module_customer.viewmodels.MainViewModel

/**
 * MainActivity为首页
 */
@Route(path = "/customer/mainActivity")
class MainActivity : BaseVmActivity<MainViewModel>() {
    /**
     * This is set in getLayoutView, and initView reads it, so getLayoutView must run before
     * initView or the lateinit access throws.
     */
    private lateinit var mMainBing: ActivityMainBinding

    private var mUpdateDialog: UpdateDialog? = null


    /**
     * The layout comes from the binding returned by getLayoutView, not from a resource id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
        viewModel.versionInfo.observe(this) {
            if (it.isNew) {
                showUpdateNoticeDialog(it.appVersion, it.androidDownloadUrl)
            }
        }

    }

    override fun initView() {
        mMainBing.navView.itemIconTintList = null
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(MerchantHomeFragment.newInstance())
        fragmentList.add(MerchantWorkbenchFragment.newInstance())
        fragmentList.add(ChatListFragment.newInstance())
        fragmentList.add(MerchantFragment.newInstance())
        val mAdapter = Pager2AdapterFragment(fragmentList, this)
        mMainBing.viewPager.adapter = mAdapter
        mMainBing.viewPager.setCurrentItem(0, false)
        // A limit of 2 keeps up to two pages on each side of the current one alive, so returning
        // to a nearby tab does not recreate its fragment.
        mMainBing.viewPager.offscreenPageLimit = 2
        checkAppVersion()
        //禁止ViewPager滑动
        mMainBing.viewPager.isUserInputEnabled = false
        // This lookup assumes the menu items are in the same order as fragmentList, so position 2
        // checks the third menu item.
        mMainBing.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mMainBing.navView.menu.getItem(position).isChecked = true
            }
        })
        // Returning false tells the navigation view not to mark the tapped item itself. The item
        // is checked instead by onPageSelected once the page changes. An unknown item id leaves
        // the page unchanged.
        mMainBing.navView.setOnItemSelectedListener { item: MenuItem ->
            if (item.itemId == R.id.navigation_home) {
                mMainBing.viewPager.setCurrentItem(0, false)
            } else if (item.itemId == R.id.navigation_workbench) {
                mMainBing.viewPager.setCurrentItem(1, false)
            } else if (item.itemId == R.id.navigation_message) {
                mMainBing.viewPager.setCurrentItem(2, false)
            } else if (item.itemId == R.id.navigation_notifications) {
                mMainBing.viewPager.setCurrentItem(3, false)
            }
            false
        }
        checkWearModelsFile()
        viewModel.imCommonInfo.observe(this) {
            ImChatNavigator.loginIm(this@MainActivity,it)
        }
    }

    private fun checkAppVersion() {
        // showUpdateNoticeDialog sets this flag, so after the dialog has been shown once, later
        // calls skip the version request.
        if (AppSession.getInstance().isLoggedIn) {
            return
        }
        // This reads the running app's own versionName, and the view model compares it with the
        // latest version.
        val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        val version = packageInfo.versionName
        viewModel.checkAppVersion(version)
    }

    /*判断是否有写入读取权限*/
    private fun checkWearModelsFile() {
        // Work starts only when both permissions are granted; if either is missing, nothing
        // happens here. A grant that comes later is handled in onRequestPermissionsResult under
        // request code 1000.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            FileMediaUtils.startModelDownload(mContext, true)
            /*主页打开删除缓存文件服务*/
            openDeleteService()
        }
    }

    /*打开删除文件服务*/
    private fun openDeleteService() {
        val deleteServiceIntent = Intent(this,
            DeleteOldFileIntentService::class.java)
        // The service is started with the application context, not this activity.
        AppContextHolder.getAppContext().startService(deleteServiceIntent)
    }


    /*升级弹窗*/
    private fun showUpdateNoticeDialog(version: String, path: String) {
        // The dialog is built once with the first download path. Later calls only update the
        // version name before showing it again.
        var dialog = mUpdateDialog
        if (dialog == null) {
            dialog = UpdateDialog(this, path)
            mUpdateDialog = dialog
        }
        dialog.setVersionName(version)
        dialog.show()
        AppSession.getInstance().isLoggedIn = true
    }

    override fun getLayoutView(): View {
        mMainBing = ActivityMainBinding.inflate(layoutInflater)
        return mMainBing.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog and drops its reference so it does not outlive the activity.
        mUpdateDialog?.dismiss()
        // Clearing the field means a later showUpdateNoticeDialog call on this instance would
        // build a new dialog.
        mUpdateDialog = null
    }

    override fun showSuccess(data: Any?) {
    }

    override fun showError(data: Any?) {
        val message = data as String
        // An empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil2.showLongToast(message)
        }
    }





    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            // PERMISSION_GRANTED is 0, so all-zero results mean every requested permission was
            // granted. An empty array, as when the request is cancelled, counts as a denial and
            // leads to the settings dialog.
            if (grantResults.isNotEmpty() && FileMediaUtils.allZero(grantResults)) {
                FileMediaUtils.startModelDownload(mContext, true)
                /*主页打开删除缓存文件服务*/
                openDeleteService()
            } else {
                //如果没有成功获取到存储权限就弹出对话框，提示用户去设置权限
                DialogUtils.showJumpSettingsDialog(this)
            }
        }
    }
}
