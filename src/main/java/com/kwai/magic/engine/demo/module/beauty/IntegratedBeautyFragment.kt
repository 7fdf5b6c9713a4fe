/*
 * Hosts a set of tabbed beauty pages in a non-swipeable ViewPager and shares one slider among
 * them. onViewCreated reads the action_key argument, sets up the hidden slider, and then builds
 * the page list. Each page that extends IntegratedBeautyItemFragment gets this fragment as its
 * SeekbarStateChangeCallback, so it can show the slider with its own values or hide it. Slider
 * progress goes to mCurrentFragment, which changes when the user selects a tab. Selecting a tab
 * also hides the slider.
 */
package com.kwai.magic.engine.demo.module.beauty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.kwai.magic.engine.demo.R
import com.kwai.magic.engine.demo.common.view.RSeekBar
import com.kwai.magic.engine.demo.common.view.tablayout.TabLayoutExt
import com.kwai.magic.engine.demo.common.view.viewpager.BaseFragmentPagerAdapter
import com.kwai.magic.engine.demo.databinding.FragmentIntegratedBeautyBinding
import com.kwai.magic.engine.demo.module.beauty.item.BeautyItemFragment
import com.kwai.magic.engine.demo.module.beauty.item.FilterItemFragment
import com.kwai.magic.engine.demo.module.beauty.item.MakeupItemFragment
import com.kwai.magic.engine.demo.module.beauty.item.SlimmingItemFragment
import com.kwai.magic.engine.demo.module.beauty.item.base.IntegratedBeautyItemFragment
import com.kwai.magic.engine.demo.module.beauty.item.callback.SeekbarStateChangeCallback
import utils.DimensionUtils
import widget.SeekBarDefaults
import com.kwai.magic.engine.demo.common.view.ViewUtils

/**
 * 集成美颜美妆效果
 * - 美颜
 * - 美型
 * - 美体
 * - SeekBar
 */
class IntegratedBeautyFragment: Fragment(), SeekbarStateChangeCallback {

    /**
     * Assigned in onCreateView. Every other method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var mViewBinding: FragmentIntegratedBeautyBinding

    // 当前选中的子页面
    private var mCurrentFragment: IntegratedBeautyItemFragment? = null
    // 页面类型，来自参数 action_key
    private var mActionType = "beautify"

    // ViewPager 适配器
    class PagerAdapter(fragmentManager: FragmentManager): BaseFragmentPagerAdapter(fragmentManager) {
        /**
         * This list and mTitles are parallel: index i holds both the page and its tab title.
         */
        private val mFragmentList = mutableListOf<Fragment>()
        private val mTitles = mutableListOf<String>()

        /**
         * Replaces both lists and then notifies the pager, so the page count and titles are read
         * again from the new contents.
         */
        fun addFragments(fragmentList: List<Fragment>, titles: List<String>) {
            mFragmentList.clear()
            mFragmentList.addAll(fragmentList)
            mTitles.clear()
            mTitles.addAll(titles)
            notifyDataSetChanged()
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return  mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

        /**
         * Tags pages only by their position string, so a page's identity depends on its index in
         * the list.
         */
        override fun composeFragTag(pos: Int): String {
            return "$pos"
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentIntegratedBeautyBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.hide(mViewBinding.adjustSeekbar)
        // The action_key string argument is required; if it is missing, the !! throws here.
        mActionType = arguments?.getString("action_key")!!
        configSeekBar()
        initAdapter()
        // Here "basic_beautify" only changes the title. In initAdapter, any value other than
        // "beautify" also drops the makeup and slimming pages.
        if (mActionType == "basic_beautify") {
            mViewBinding.fragmentTitle.text = "基础版"
        }
    }

    // 配置滑动控件
    private fun configSeekBar() {
        mViewBinding.adjustSeekbar.setDrawMostSuitable(true)
        mViewBinding.adjustSeekbar.setOnSeekArcChangeListener(object: RSeekBar.OnSeekArcChangeListener {
            override fun isCanTouch(): Boolean {
                return SeekBarDefaults.isCanTouch(this)
            }

            override fun onStartTrackingTouch(seekArc: RSeekBar?) {
            }

            override fun onProgressChanged(seekArc: RSeekBar?, progress: Float, fromUser: Boolean) {
                // Sends the value only to the page currently tracked. If no page is tracked, the
                // change is dropped.
                mCurrentFragment?.onSeekbarChange(progress)
            }

            override fun onStopTrackingTouch(seekArc: RSeekBar?, giveUp: Boolean) {
            }
        })
        // 默认隐藏
        ViewUtils.hide(mViewBinding.adjustSeekbar)
    }

    // 动态加载ViewPage
    private fun initAdapter() {
        val fragmentManager: FragmentManager = childFragmentManager

        val pagerAdapter = PagerAdapter(fragmentManager)
        mViewBinding.viewPager.cancelAsyncLoading() // 取消ViewPage异步加载
        // Pages change only through the tabs, not by swiping.
        mViewBinding.viewPager.setPagingEnabled(false)
        mViewBinding.viewPager.adapter = pagerAdapter
        val fragments = mutableListOf<Fragment>()
        val titles = mutableListOf<String>()
        // 美颜
        titles.add(DimensionUtils.getString(R.string.beauty))
        fragments.add(BeautyItemFragment(BeautyItemFragment.TYPE_BEAUTY))
        // For example, "beautify" gives five tabs: beauty, makeup, deform, slimming, filter.
        // "basic_beautify" gives three: beauty, deform, filter.
        if (mActionType == "beautify") {
            // 美妆
            titles.add(DimensionUtils.getString(R.string.makeup))
            fragments.add(MakeupItemFragment())
        }
        // 美型
        titles.add(DimensionUtils.getString(R.string.deform))
        fragments.add(BeautyItemFragment(BeautyItemFragment.TYPE_DEFORM))
        if (mActionType == "beautify") {
            // 美体
            titles.add(DimensionUtils.getString(R.string.slimming))
            fragments.add(SlimmingItemFragment())
        }
        // 滤镜
        titles.add(DimensionUtils.getString(R.string.lookup))
        fragments.add(FilterItemFragment())
        // 监听
        for (fragment in fragments) {
            if (fragment is IntegratedBeautyItemFragment) {
                fragment.setSeekbarChangeCallback(this)
            }
        }
        pagerAdapter.addFragments(fragments, titles)
        mViewBinding.viewPager.setCurrentItem(0)
        // Tracks page 0 from the start, so slider changes have a target before any tab is
        // selected.
        val frag = fragments[mViewBinding.viewPager.currentItem]
        if (frag is IntegratedBeautyItemFragment) {
            mCurrentFragment = frag
        }
        // Clears any existing tabs before they are rebuilt from the adapter's titles.
        mViewBinding.tabLayout.removeAllTabs()
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayoutExt.TabSelectedListener {
            override fun onTabReselected(tab: TabLayoutExt.Tab) {

            }

            override fun onTabUnselected(tab: TabLayoutExt.Tab) {
            }

            override fun onTabSelected(tab: TabLayoutExt.Tab) {
                // Looks up the page by tab position in the local list, which has the same order as
                // the adapter. If that page is not an IntegratedBeautyItemFragment, the previous
                // page stays tracked.
                val fragment = fragments[tab.position]
                if (fragment is IntegratedBeautyItemFragment) {
                    mCurrentFragment = fragment
                }
                // tab切换的时候隐藏seekbar
                ViewUtils.hide(mViewBinding.adjustSeekbar)
            }

        })
    }

    // 子页面请求隐藏进度条的回调
    override fun doHideSeekBar() {
        // Called by a child page when it no longer needs the slider.
        ViewUtils.hide(mViewBinding.adjustSeekbar)
    }

    // 子页面请求显示进度条的回调
    override fun doShowSeekbar(uiBean: RSeekBar.UIBean) {
        // Shows the slider and then applies the page's values: the middle and range first, then
        // the progress and the suitable mark, both converted to Float.
        ViewUtils.show(mViewBinding.adjustSeekbar)
        mViewBinding.adjustSeekbar.setMiddle(uiBean.middle)
        mViewBinding.adjustSeekbar.setMin(uiBean.min)
        mViewBinding.adjustSeekbar.setMax(uiBean.max)
        mViewBinding.adjustSeekbar.setProgress(uiBean.progress.toFloat())
        mViewBinding.adjustSeekbar.setMostSuitable(uiBean.mostProgress.toFloat())
    }
}
