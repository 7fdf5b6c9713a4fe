/*
 * Shows the customer's orders as seven swipeable tabs, each page an OrderListFragment that a
 * FragmentStateAdapter builds for its tab index. getLayoutView inflates the binding, and initView
 * then fills it with the title and search texts, the pager and its tabs, and a search tap that
 * opens OrderSearchActivity. The pager's inner RecyclerView has prefetch and view caching turned
 * off, and TabLayoutMediator labels each tab from the tabs array. Callers open the screen through
 * startActivity, whose position extra picks the page shown first.
 */
package plat.szxingfang.com.module_customer.activities

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import plat.szxingfang.com.common_base.activity.BaseActivity
import plat.szxingfang.com.module_customer.databinding.ActivityMyAppointBinding
import plat.szxingfang.com.module_customer.fragments.OrderListFragment

@Route(path = "/customer/orderListActivity")
class OrderListActivity : BaseActivity() {

    private lateinit var mViewBinding: ActivityMyAppointBinding

    private fun initFragments() {
        val tabs = arrayOf("全部", "待付款", "待提货", "待发货", "待收货", "已完成", "已退款")
        for (i in 0 until 7) {
            mViewBinding.tabLayout.addTab(mViewBinding.tabLayout.newTab())
        }
        mViewBinding.tabLayout.setTabMode(TabLayout.MODE_AUTO)

        // 关闭ViewPager2内部RecyclerView的预取和缓存
        mViewBinding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and this cast
        // throws ClassCastException if that child is anything else.
        val recyclerView = mViewBinding.viewPager.getChildAt(0) as RecyclerView
        val layoutManager = recyclerView.layoutManager!!
        layoutManager.isItemPrefetchEnabled = false
        val recyclerView1 = mViewBinding.viewPager.getChildAt(0) as RecyclerView
        recyclerView1.setItemViewCacheSize(0)
        // Each page gets a new OrderListFragment built from its index, so positions 0 to 6 line up
        // with the labels at the same index in tabs.
        mViewBinding.viewPager.adapter = object: FragmentStateAdapter(this@OrderListActivity) {
            override fun createFragment(position: Int): Fragment {
                return OrderListFragment.newInstance(position)
            }

            override fun getItemCount(): Int {
                return tabs.size
            }

        }

        mViewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() { //页面切换回调
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        // attach must come after the adapter is set, because the mediator reads it. With
        // autoRefresh true, the tabs are rebuilt when the adapter's data changes, and smoothScroll
        // false makes a tab tap jump straight to its page.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager, true, false) { tab, position -> tab.text = tabs[position] }.attach()
        // A missing extra gives 0, the first tab. ViewPager2 clamps the index to 0..6, so 3, for
        // example, opens the fourth page without animation.
        val position = intent.getIntExtra("position", 0)
        mViewBinding.viewPager.setCurrentItem(position,false)
        mViewBinding.viewPager.isUserInputEnabled = true
        mViewBinding.tabLayout.isTabIndicatorFullWidth = false
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        // mViewBinding is assigned only here, so this must run before initView, or the lateinit
        // read throws.
        mViewBinding = ActivityMyAppointBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initView() {
        mViewBinding.titleBar.middleTextView.text = "我的订单"
        mViewBinding.includeSearch.tvSearch.text = "搜索订单"
        initFragments()

        mViewBinding.includeSearch.tvSearch.setOnClickListener {
            OrderSearchActivity.start(mContext)
        }
    }

    override fun initData() {
    }

    companion object {
        fun startActivity(mContext: Context, position: Int) {
            val intent = Intent(mContext, OrderListActivity::class.java)
            intent.putExtra("position", position)
            mContext.startActivity(intent)
        }
    }

}
