/*
 * Builds an order management screen with nine pages in a ViewPager2, each a
 * MerchantOrderManagerFragment created with its own index from 0 to 8, linked to a TabLayout that
 * takes its titles from a fixed array. initView sets the title bar and search hint, then initTab
 * connects the pager and tabs and picks the starting page from the "labal_num" intent extra.
 * Tapping the search row opens RefundAndOrderSearchActivity with type "order". mTabPosition
 * follows the selected tab, and onDestroy detaches the pager's adapter.
 */
package plat.szxingfang.com.module_customer.activities

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.ext.onClick
import plat.szxingfang.com.common_lib.util.SpUtils
import plat.szxingfang.com.module_customer.adapters.ViewPagerFragmentAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantRefundManagerBinding
import plat.szxingfang.com.module_customer.fragments.MerchantOrderManagerFragment
import plat.szxingfang.com.module_customer.viewmodels.WiseCreateViewModel

/**
 * @desc: 商家端订单管理
 */

@Route(path = "/customer/merchantOrderManagerActivity")
class MerchantOrderManagerActivity : BaseVmActivity<WiseCreateViewModel>() {

    /**
     * Assigned in getLayoutView. Every other method here reads it, and a lateinit read before that
     * assignment throws.
     */
    private lateinit var mBinding: ActivityMerchantRefundManagerBinding

    /**
     * Filled from the "x-session" preference in initData.
     */
    private var token: String? = null

    /**
     * Index of the shown page. It starts from the intent extra and is then updated on each tab
     * selection.
     */
    private var mTabPosition = 0


    private fun initTab() {
        // The mediator reads this array by page position, so it needs at least one entry per
        // fragment: nine titles for nine pages.
        val title = arrayOf("全部", "待付款", "待提货", "待发货", "待收货", "退款中", "已完成","已退款","已取消")

        // A missing extra gives 0, the first tab. An extra of 3 opens the fourth page, the one
        // built by newInstance(3).
        mTabPosition = intent.getIntExtra("labal_num",0)

        val f1 = MerchantOrderManagerFragment.newInstance(0)
        val f2 = MerchantOrderManagerFragment.newInstance(1)
        val f3 = MerchantOrderManagerFragment.newInstance(2)
        val f4 = MerchantOrderManagerFragment.newInstance(3)
        val f5= MerchantOrderManagerFragment.newInstance(4)
        val f6 = MerchantOrderManagerFragment.newInstance(5)
        val f7 = MerchantOrderManagerFragment.newInstance(6)
        val f8 = MerchantOrderManagerFragment.newInstance(7)
        val f9 = MerchantOrderManagerFragment.newInstance(8)
        // List order is page order: the fragment at index i sits at pager position i under
        // title[i].
        val fragments : ArrayList<Fragment> = ArrayList()
        fragments.add(f1)
        fragments.add(f2)
        fragments.add(f3)
        fragments.add(f4)
        fragments.add(f5)
        fragments.add(f6)
        fragments.add(f7)
        fragments.add(f8)
        fragments.add(f9)

        repeat(9){
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab())
        }
        mBinding.viewPager.adapter = ViewPagerFragmentAdapter(supportFragmentManager, lifecycle, fragments)
        // Set to the page count, so all nine pages stay attached once built instead of being
        // recreated when tabs change.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        // This must run after the adapter is set, because TabLayoutMediator throws if the pager
        // has no adapter when attached.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { item, position ->
            item.text = title[position]
        }.attach()
        // Runs after attach, so the mediator moves the tab selection to the same page.
        mBinding.viewPager.setCurrentItem(mTabPosition, true)
        // Swiping is off, so pages change only through tab taps or code.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.tabLayout.setTabIndicatorFullWidth(false)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab resets the stored position to 0.
                mTabPosition = tab?.position ?: 0
            }
        })
        mBinding.llSearch.onClick {
            val intent = Intent(this@MerchantOrderManagerActivity, RefundAndOrderSearchActivity::class.java)
            intent.putExtra("type", "order")
            startActivity(intent)
        }
    }

    override fun getLayoutView(): View {
        mBinding = ActivityMerchantRefundManagerBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
        mBinding.titlebar.setMiddleText("客户订单管理")
        mBinding.tvSearch.text = "搜索订单"
        initTab()
    }

    override fun initData() {
        token = SpUtils.getInstance().getString("x-session")
    }

    override fun showSuccess(t: Any?) {}
    override fun showError(errMsg: Any?) {}

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pager's reference to the adapter, and through it the fragment list, once the
        // screen is gone.
        mBinding.viewPager.adapter = null
    }
}
