/*
 * Runs the customer main screen: a ViewPager2 of five fragments kept in step with a bottom
 * navigation bar, plus some startup work. initView builds the pages and navigation, starts the
 * version check and the storage-dependent downloads, wires the drag view to IM group creation, and
 * replays a saved route once. MainViewModel sends its version, group and IM results back through
 * LiveData observed here. AppSession is shared state that these methods both read and write.
 */
package plat.szxingfang.com.module_customer.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import plat.szxingfang.com.common_lib.util.DataCacheManager
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.kwai.magic.platform.android.utils.AppContextHolder
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_base.bean.AppVersionInfo
import plat.szxingfang.com.common_base.view.UpdateDialog
import plat.szxingfang.com.common_lib.service.DeleteOldFileIntentService
import plat.szxingfang.com.common_lib.util.AppSession
import plat.szxingfang.com.common_lib.util.DialogUtils
import plat.szxingfang.com.common_lib.util.FileMediaUtils
import plat.szxingfang.com.common_lib.util.ImChatNavigator
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.Pager2AdapterFragment
import plat.szxingfang.com.module_customer.databinding.ActivityUserMainBinding
import plat.szxingfang.com.module_customer.fragments.AiPictureFragment
import plat.szxingfang.com.module_customer.fragments.CarListFragment
import plat.szxingfang.com.module_customer.fragments.CategoryFragment
import plat.szxingfang.com.module_customer.fragments.ShopFragment
import plat.szxingfang.com.module_customer.fragments.UserFragment
import plat.szxingfang.com.module_customer.viewmodels.MainViewModel

@Route(path = "/customer/mainUserActivity")
class MainUserActivity : BaseVmActivity<MainViewModel>() {
    /**
     * Assigned in getLayoutView. Because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMainBing: ActivityUserMainBinding
    /**
     * Created by the first showUpdateNoticeDialog call, reused after that, and cleared in
     * onDestroy.
     */
    private var mUpdateDialog: UpdateDialog? = null
    private lateinit var pager2Adapter: Pager2AdapterFragment
    override fun getLayoutView(): View {
        // Inflates the binding, stores it in mMainBing through also, and returns its root view.
        return ActivityUserMainBinding.inflate(layoutInflater).also { mMainBing = it }.getRoot()
    }

    override fun initData() {
        //更新弹窗
        viewModel.versionInfo.observe(this) { info: AppVersionInfo ->
            if (info.isNew) {
                // Only results flagged isNew open the dialog; any other result is ignored.
                showUpdateNoticeDialog(info.appVersion, info.androidDownloadUrl)
            }
        }
    }

    //更新弹窗
    private fun checkAppVersion() {
        // showUpdateNoticeDialog sets isLoggedIn to true, so once the dialog has appeared, later
        // calls return here without asking the view model.
        if (AppSession.getInstance().isLoggedIn) {
            return
        }
        // Sends the installed versionName; the answer comes back through versionInfo, observed in
        // initData.
        viewModel.checkAppVersion(packageManager.getPackageInfo(packageName, 0).versionName)
    }

    override fun showSuccess(data: Any?) {
    }

    private fun checkWearModelsFile() {
        // Both storage permissions must already be granted. If either one is missing, nothing
        // starts here, and the same work can only start from onRequestPermissionsResult with
        // request code 1000.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            FileMediaUtils.startModelDownload(mContext, true)
            openDeleteService()
        }
    }

    private fun openDeleteService() {
        val intent = Intent(this, DeleteOldFileIntentService::class.java)
        // Started through the application context from AppContextHolder rather than through this
        // activity.
        AppContextHolder.getAppContext().startService(intent)
    }

    override fun showError(data: Any?) {
        val msg = data as String
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showLongToast(msg)
        }
    }

    override fun initView() {
        DataCacheManager.getInstance().isPlatB = false

        val navView: BottomNavigationView = mMainBing.navView
        // A null tint list makes the menu icons keep their own colours instead of taking a tint.
        navView.setItemIconTintList(null)
        // The order of this list sets the page indices: 0 shop, 1 category, 2 AI picture, 3 car
        // list, 4 user. The navigation listener and the index extra in onNewIntent depend on this
        // order.
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(ShopFragment.newInstance())
        fragmentList.add(CategoryFragment.newInstance())
        fragmentList.add(AiPictureFragment.newInstance())
        fragmentList.add(CarListFragment.newInstance())
        fragmentList.add(UserFragment.newInstance())

        //检测APP版本
        checkAppVersion()


        pager2Adapter = Pager2AdapterFragment(fragmentList, this)
        mMainBing.viewPager.setAdapter(pager2Adapter)
        mMainBing.viewPager.setCurrentItem(0, false)
        //预加载 ，不销毁页面
        mMainBing.viewPager.setOffscreenPageLimit(2)
        //禁止手指滑动切换
        mMainBing.viewPager.setUserInputEnabled(false)
        mMainBing.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //ViewPager切换监听，同步底部导航
                navView.getMenu().getItem(position).setChecked(true)
                // The drag view shows only on pages 0 and 2; selecting page 3, for example, sets
                // it to GONE.
                mMainBing.dragView.visibility = if ((position == 0 || position == 2)) View.VISIBLE else View.GONE
            }
        })
        // Maps navigation1 to navigation5 onto pages 0 to 4 without animation. Unknown item ids
        // change nothing.
        navView.setOnItemSelectedListener(NavigationBarView.OnItemSelectedListener { menuItem: MenuItem ->
            val itemId = menuItem.itemId
            if (itemId == R.id.navigation1) {
                mMainBing.viewPager.setCurrentItem(0, false)
            } else if (itemId == R.id.navigation2) {
                mMainBing.viewPager.setCurrentItem(1, false)
            } else if (itemId == R.id.navigation3) {
                mMainBing.viewPager.setCurrentItem(2, false)
            } else if (itemId == R.id.navigation4) {
                mMainBing.viewPager.setCurrentItem(3, false)
            } else if (itemId == R.id.navigation5) {
                mMainBing.viewPager.setCurrentItem(4, false)
            }
            // Returning false tells NavigationBarView not to mark the tapped item itself. The
            // checked state comes from onPageSelected, which runs when setCurrentItem changes the
            // page.
            false
        })

        checkWearModelsFile()

        mMainBing.dragView.setOnClickListener {
            viewModel.createIMGroup()
        }
        viewModel.imGroupResult.observe(this){
            // A null result is skipped, so no chat opens.
            if (null == it) return@observe
            // Builds a group conversation from the returned groupId and groupName.
            val conversation = ConversationInfo()
            conversation.isGroup = true
            conversation.id = it.groupId
            conversation.title = it.groupName
            ImChatNavigator.openChat(this, conversation)
        }
        viewModel.imCommonInfo.observe(this){
            // Every value emitted for imCommonInfo starts an IM login.
            ImChatNavigator.loginIm(this, it)
        }
        //未登录时H5唤起保存的页面，登录进入首页后打开一次
        AppSession.getInstance().permissions?.let {
            // The saved route is cleared before it is used, so it opens only once. Index 0 holds
            // the route path and index 1 its value.
            AppSession.getInstance().setPermissions(null)
            // For example, "/customer/goodsDetailActivity" receives the value under intent_id,
            // while any other path receives it under wear_id.
            val keyTitle = if (it[0] == "/customer/aiCreateModelActivity" || it[0] == "/customer/goodsDetailActivity") "intent_id" else "wear_id"
            ARouter.getInstance().build(it[0]).withString(keyTitle, it[1]).navigation(this)
        }
    }


    override fun getLayoutId(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog and drops its reference so it does not outlive the activity.
        mUpdateDialog?.dismiss()
        mUpdateDialog = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing intent or a missing extra gives -1, which leaves the current page as it is.
        val index = intent?.getIntExtra("index", -1) ?: -1
        if (index >= 0) {
            mMainBing.viewPager.setCurrentItem(index, false)
        }
    }


    private fun showUpdateNoticeDialog(version: String, path: String) {
        // The download path is fixed when the dialog is first built; later calls change only the
        // version name.
        if (mUpdateDialog == null) {
            mUpdateDialog = UpdateDialog(this, path)
        }
        mUpdateDialog!!.setVersionName(version)
        mUpdateDialog!!.show()
        // Sets the flag that checkAppVersion tests, which stops further version checks.
        AppSession.getInstance().isLoggedIn = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1000) {
            // Results that are non-empty and pass FileMediaUtils.allZero start the same work as
            // checkWearModelsFile. Anything else, including an empty array from a cancelled
            // request, opens the settings dialog instead.
            if (grantResults.isNotEmpty() && FileMediaUtils.allZero(grantResults)) {
                FileMediaUtils.startModelDownload(mContext, true)
                openDeleteService()
            } else {
                DialogUtils.showJumpSettingsDialog(this)
            }
        }
    }
}
