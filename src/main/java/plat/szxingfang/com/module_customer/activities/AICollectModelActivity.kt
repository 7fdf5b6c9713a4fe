/*
 * Hosts a ViewPager2 of five AICollectModelFragment pages with a matching TabLayout, opened on the
 * page given by the "position" int extra that startActivity puts into the intent. initView sets
 * the title, the search hint and a 1 dp divider, then calls initFragments. initFragments builds
 * the adapter and the tab mediator and selects the start page. mViewBinding is lateinit and
 * assigned only in getLayoutView, so that must run before initView. Tapping the search text opens
 * AIModelSearchActivity.
 */
package plat.szxingfang.com.module_customer.activities

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import plat.szxingfang.com.common_base.activity.BaseActivity
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.databinding.ActivityMyAppointBinding
import plat.szxingfang.com.module_customer.fragments.AICollectModelFragment

class AICollectModelActivity : BaseActivity() {
    private lateinit var mViewBinding: ActivityMyAppointBinding

    /**
     * 初始化所有fragment
     */
    private fun initFragments() {
        val tabs = arrayOf("已生成", "建模中", "排队中", "已失败", "已取消")
        // Defaults to 0, the first tab, when the extra is absent.
        val intExtra = intent.getIntExtra("position", 0)

        for (tab in tabs) {
            mViewBinding.tabLayout.addTab(mViewBinding.tabLayout.newTab())
        }

        mViewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each page gets its own index, so page 1 holds the fragment built with 1 under
                // the label tabs[1].
                return AICollectModelFragment.newInstance(position)
            }
        }
        (mViewBinding.viewPager.getChildAt(0) as RecyclerView).layoutManager!!.isItemPrefetchEnabled =
            false
        (mViewBinding.viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(0)
        // This has to come after the adapter is set, since attach fails on a pager without one.
        // autoRefresh true rebuilds the tabs when the adapter changes, and smoothScroll false
        // makes a tab tap jump straight to its page.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager, true, false) { tab, position ->
            tab.text = tabs[position]
        }.attach()
        // For example, an extra of 3 opens the fourth tab; false skips the scroll animation.
        mViewBinding.viewPager.setCurrentItem(intExtra, false)
        mViewBinding.viewPager.setUserInputEnabled(true)
        mViewBinding.tabLayout.setTabIndicatorFullWidth(false)

        //选项卡监听
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //选中时调用

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                //未选中时调用
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                //重复选中时调用
            }
        })

    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityMyAppointBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    companion object {
        /**
         * The position is the tab index read back in initFragments, from 0 to 4.
         */
        fun startActivity(mContext: Context, position: Int) {
            val intent = Intent(mContext, AICollectModelActivity::class.java)
            intent.putExtra("position", position)
            mContext.startActivity(intent)
        }
    }

    override fun initData() {
    }

    override fun initView() {
        mViewBinding.titleBar.middleTextView.text = getString(R.string.ai_model_hint)
        mViewBinding.includeSearch.tvSearch.text = getString(R.string.search_model_tips)
        val layoutParams = mViewBinding.line.layoutParams
        layoutParams.height = DeviceUtils.dpToPx(1F)
        mViewBinding.line.layoutParams = layoutParams
        initFragments()
        mViewBinding.includeSearch.tvSearch.setOnClickListener {
            AIModelSearchActivity.start(mContext,1)
        }
    }
}
