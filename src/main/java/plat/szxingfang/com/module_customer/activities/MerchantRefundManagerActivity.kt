/*
 * Builds a refund management screen with seven pages in a ViewPager2, each a
 * MerchantRefundManagerFragment created with an index from 0 to 6, linked to a TabLayout titled
 * from a fixed array. initView sets the title and search hint, then initTab fills the fragment
 * list field, connects pager and tabs, and opens the page given by the "labal_num" extra. The
 * search row opens RefundAndOrderSearchActivity with type "refund". mTabPosition follows tab
 * selection, and onDestroy detaches the adapter before emptying and dropping the fragment list.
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
import plat.szxingfang.com.module_customer.fragments.MerchantRefundManagerFragment
import plat.szxingfang.com.module_customer.viewmodels.WiseCreateViewModel

/**
 * @desc: 商家端退款管理
 */
@Route(path = "/customer/merchantRefundManagerActivity")
class MerchantRefundManagerActivity : BaseVmActivity<WiseCreateViewModel>() {

    /**
     * Assigned in getLayoutView before initView uses it. A lateinit read before that throws.
     */
    private lateinit var mBinding: ActivityMerchantRefundManagerBinding

    /**
     * Read from the "x-session" preference in initData.
     */
    private var token: String? = null
    /**
     * Created in initTab and cleared, then nulled, in onDestroy. The !! uses in initTab rely on it
     * being non-null between those two points.
     */
    private var mFragmentList : ArrayList<Fragment>? = null

    /**
     * Current page index: set from the intent extra, then replaced on each tab selection.
     */
    private var mTabPosition = 0


    private fun initTab() {
        // Titles are matched to pages by position. If the list holds fewer fragments than titles,
        // the last titles go unused.
        val tab = arrayOf("全部","退款待处理","退款处理中","退款成功","退款失败","退款取消","退款拒绝")

        // With no extra the first page opens. An extra of 4 opens the page built by
        // newInstance(4).
        mTabPosition = intent.getIntExtra("labal_num",0)

        val f1 = MerchantRefundManagerFragment.newInstance(0)
        val f2 = MerchantRefundManagerFragment.newInstance(1)
        val f3 = MerchantRefundManagerFragment.newInstance(2)
        val f4 = MerchantRefundManagerFragment.newInstance(3)
        val f5 = MerchantRefundManagerFragment.newInstance(4)
        val f6= MerchantRefundManagerFragment.newInstance(5)
        val f7= MerchantRefundManagerFragment.newInstance(6)

        // A fragment is added only when it is not null, so any null result is skipped and later
        // pages move down one position. For example, if f3 is null, f4 lands at position 2 and
        // takes the third title.
        mFragmentList = ArrayList()
        f1?.let { (mFragmentList!!).add(it) }
        f2?.let { (mFragmentList!!).add(it) }
        f3?.let { (mFragmentList!!).add(it) }
        f4?.let { (mFragmentList!!).add(it) }
        f5?.let { (mFragmentList!!).add(it) }
        f6?.let { (mFragmentList!!).add(it) }
        f7?.let { (mFragmentList!!).add(it) }

        repeat(7){
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab())
        }

        mBinding.viewPager.adapter = ViewPagerFragmentAdapter(supportFragmentManager, lifecycle, mFragmentList)
        // Equal to the list size, seven when every fragment exists, so all pages stay attached
        // once created.
        mBinding.viewPager.offscreenPageLimit = mFragmentList!!.size

        // Attached only after the adapter is set, because the mediator throws if the pager has no
        // adapter.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { item, position ->
                item.text = tab[position]
            }.attach()
        // Runs after attach, so the tab selection follows the chosen page.
        mBinding.viewPager.setCurrentItem(mTabPosition,true)
        // Disables swiping, so only tab taps or code change the page.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.tabLayout.setTabIndicatorFullWidth(false)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab resets the stored position to 0.
                mTabPosition = tab?.position ?: 0
            }
        })

        mBinding.llSearch.onClick {
            val intent = Intent(this@MerchantRefundManagerActivity, RefundAndOrderSearchActivity::class.java)
            // The same search screen gets "refund" here and "order" from
            // MerchantOrderManagerActivity.
            intent.putExtra("type", "refund")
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
        mBinding.titlebar.setMiddleText("退款管理")
        mBinding.tvSearch.text = "搜索退款单"
        initTab()
    }

    override fun initData() {
        token = SpUtils.getInstance().getString("x-session")
    }

    override fun showSuccess(t: Any?) {}
    override fun showError(errMsg: Any?) {}

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is detached first, so the pager no longer refers to the list when it is
        // emptied below.
        mBinding.viewPager.adapter = null
        if (mFragmentList != null) {
            mFragmentList!!.clear()
            mFragmentList = null
        }
    }
}
