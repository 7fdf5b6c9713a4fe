/*
 * Shows preorders as four swipeable tabs, each page a PreorderListFragment built up front for its
 * index and passed as a list to ViewPagerFragmentAdapter. initView does all of its setup through
 * initFragments, reading the binding that getLayoutView inflates, and TabLayoutMediator labels
 * each tab from the tabs array. Callers open the screen through startActivity, whose position
 * extra picks the page shown first.
 */
package plat.szxingfang.com.module_customer.activities

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import plat.szxingfang.com.common_base.activity.BaseActivity
import plat.szxingfang.com.module_customer.adapters.ViewPagerFragmentAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMyAppointBinding
import plat.szxingfang.com.module_customer.fragments.PreorderListFragment

@Route(path = "/customer/preorderListActivity")
class PreorderListActivity : BaseActivity() {

    private lateinit var mViewBinding: ActivityMyAppointBinding

    private fun initFragments() {
        val f0 = PreorderListFragment.newInstance(0)
        val f1 = PreorderListFragment.newInstance(1)
        val f2 = PreorderListFragment.newInstance(2)
        val f3 = PreorderListFragment.newInstance(3)

        // List order sets page order, so entry i must match tabs[i]. All four fragments exist
        // before the pager asks for any page.
        val fragments = ArrayList<Fragment>()
        fragments.add(f0)
        fragments.add(f1)
        fragments.add(f2)
        fragments.add(f3)

        val tabs = arrayOf("全部", "待付款", "已付款", "已过期")
        // Defaults to 0, the first tab, when the extra is absent.
        val position = intent.getIntExtra("position", 0)
        for (i in 0 until 4) {
            mViewBinding.tabLayout.addTab(mViewBinding.tabLayout.newTab())
        }
        val mPagerAdapter = ViewPagerFragmentAdapter(supportFragmentManager, lifecycle, fragments)
        mViewBinding.viewPager.adapter = mPagerAdapter
        // Keeps up to two pages on each side of the current one attached, so from page 0, pages 1
        // and 2 stay attached as well.
        mViewBinding.viewPager.offscreenPageLimit = 2
        mViewBinding.viewPager.setCurrentItem(position,false)
        // The lambda's position is the tab index and shadows the outer position. With the default
        // arguments, the tabs follow adapter changes and a tab tap scrolls smoothly.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position -> tab.text = tabs[position] }.attach()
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
        mViewBinding = ActivityMyAppointBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData() {}

    override fun initView() {
        initFragments()
    }

    companion object {
        fun startActivity(mContext: Context, position: Int) {
            val intent = Intent(mContext, PreorderListActivity::class.java)
            intent.putExtra("position", position)
            mContext.startActivity(intent)
        }
    }

}
