/*
 * Builds a tabbed list of the user's appointments: five fixed tab titles drive five list
 * fragments, one per index, all held by one pager adapter. mViewBinding is only set in
 * getLayoutView, so initView depends on that having run first.
 */
package plat.szxingfang.com.module_customer.activities

import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator

import plat.szxingfang.com.common_base.activity.BaseActivity
import plat.szxingfang.com.module_customer.adapters.ViewPagerFragmentAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMyAppointBinding
import plat.szxingfang.com.module_customer.fragments.AppointListFragment

/**
 * My appointments: one AppointListFragment tab per flag (0 all, 1 to appoint, 2 finished,
 * 3 cancelled, 4 expired), opened by its route.
 */
@Route(path = "/customer/appointOfMineActivity")
class AppointOfMineActivity : BaseActivity() {

    private lateinit var mViewBinding: ActivityMyAppointBinding

    /**
     * No layout id is given here; the screen's content is the binding root built in getLayoutView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityMyAppointBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData() {}

    override fun initView() {
        val tabs = arrayOf("全部", "待预约", "已完成", "已取消", "失效")
        val fragments = ArrayList<Fragment>()
        // The tab index doubles as the fragment's flag, so tab 2 (已完成) gets newInstance(2); adding
        // or reordering titles changes which flag each fragment receives.
        for (flag in tabs.indices) {
            fragments.add(AppointListFragment.newInstance(flag))
        }
        mViewBinding.viewPager.adapter = ViewPagerFragmentAdapter(supportFragmentManager, lifecycle, fragments)
        // The mediator labels each page with the title at the same index, and attach() links tab
        // taps and page swipes to each other.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position -> tab.text = tabs[position] }.attach()
    }
}
