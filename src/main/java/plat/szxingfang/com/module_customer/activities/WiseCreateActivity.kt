/*
 * Shows three PosterDesignFragment pages (indexes 0, 1 and 2) in a view pager driven by a tab
 * layout, opening on the tab index passed as the "labal_num" extra. mTabPosition follows the
 * selected tab and decides the create type sent to WebViewCanvaActivity when the add button is
 * tapped. The account comes from mCktAccount once it is known; until then a tap asks the view
 * model for user info, and showSuccess caches the returned account and opens the page itself. The
 * session token is read in initData and placed in the same URL.
 */
package plat.szxingfang.com.module_customer.activities

import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.RoleBean
import plat.szxingfang.com.common_lib.util.SpUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.adapters.ViewPagerFragmentAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityWiseCreateBinding
import plat.szxingfang.com.module_customer.fragments.PosterDesignFragment
import plat.szxingfang.com.module_customer.viewmodels.WiseCreateViewModel

/**
 * @desc :智作
 */
class WiseCreateActivity :BaseVmActivity<WiseCreateViewModel>(){

    private lateinit var mBinding: ActivityWiseCreateBinding

    private var token:String ?=null
    private var mTabPosition :Int=0
    private var mCktAccount:String ?=null

    override fun getLayoutView(): View {
        mBinding=ActivityWiseCreateBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun getLayoutId(): Int =0

    override fun initView() {
        initTab()
    }

    private fun initTab(){
        val tabMenus =  arrayOf("海报设计", "拼图","视频设计")
        // A missing extra gives 0; the value picks both the first page shown and the create type
        // until the user switches tabs.
        mTabPosition=intent.getIntExtra("labal_num",0)
        val fPartFragment = PosterDesignFragment.newInstance(0)
        val fPlaceFragment =PosterDesignFragment.newInstance(1)
        val fAllKindFragment =PosterDesignFragment.newInstance(2)
        val fragmentList: ArrayList<Fragment> =
            ArrayList(listOfNotNull(fPartFragment, fPlaceFragment,fAllKindFragment))

        (0..2).forEach { _ ->
            mBinding.tablayout.addTab(mBinding.tablayout.newTab())
        }

        val adapter = ViewPagerFragmentAdapter(supportFragmentManager, this.lifecycle, fragmentList)
        mBinding.viewpager.adapter = adapter
        // Each tab label is taken from tabMenus by page position, so tabMenus must hold one entry
        // per fragment in fragmentList.
        TabLayoutMediator(mBinding.tablayout, mBinding.viewpager) { tab, position ->
            tab.text = tabMenus[position]
        }.attach()
        //选中传入的标签页
        mBinding.viewpager.setCurrentItem(mTabPosition,true)
        //viewpager禁止滑动
        mBinding.viewpager.isUserInputEnabled=false
        //取消指示器full_width(false)属性
        mBinding.tablayout.isTabIndicatorFullWidth = false
        //TabLayout选中监听
        mBinding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The listener is added after the initial page is set, so mTabPosition keeps the
                // extra's value until the user picks a tab; a null tab falls back to 0.
                mTabPosition = tab?.position ?: 0
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun initData() {
        token=SpUtils.getInstance().getString("x-session")
        mBinding.imgBack.setOnClickListener {
           finish()
        }

        mBinding.imgAdd.setOnClickListener {
            // With no cached account the tap only starts a request; showSuccess then opens the
            // page, so one tap still leads to the web page.
            if (TextUtils.isEmpty(mCktAccount)){
                viewModel.getMyUserInfo()
            }else{
                openWebViewActivity(mCktAccount!!)
            }
        }
    }

    private fun openWebViewActivity(cktCode:String) {
        // Tab 0 gives "poster", 1 gives "collage" and 2 gives "video"; any other index, such as an
        // out-of-range extra, also gives "poster".
        val type = when (mTabPosition) {
            0 -> "poster"
            1 -> "collage"
            2 -> "video"
            else -> "poster"
        }
        val url = "https://design.example/canva/#/canva?account=${cktCode}&createType=${type}&token=${token}"
        WebViewCanvaActivity.start(this,url,mTabPosition)
    }

    /**
     * 请求权限回调
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1000 is handled, and only the first result is checked; a denial shows
        // a toast.
        if (requestCode == 1000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtil2.showLongToast("需要读写内存权限")
            }
        }
    }

    /**
     * obj is expected to be a String; an empty message shows nothing.
     */
    override fun showError(obj: Any?) {
        (obj as String).let {
            if (!TextUtils.isEmpty(it)){
                ToastUtil2.showLongToast(it)
            }
        }
    }

    override fun showSuccess(obj: Any?) {
        // Only a RoleBean is handled; a non-null cktAccount is cached so later taps skip the
        // request, while a null one shows a no-permission toast.
        if (obj is RoleBean){
            obj.cktAccount?.let {
                mCktAccount=it
                openWebViewActivity(it)
            } ?: run {
                ToastUtil2.showLongToast("您没有权限")
            }
        }
    }
}
