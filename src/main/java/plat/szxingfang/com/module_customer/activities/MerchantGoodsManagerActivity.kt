/*
 * Hosts a goods management screen with five MerchantGoodsManagerFragment pages in a ViewPager2
 * linked to a TabLayout, opening at the page given by the "labal_num" intent extra. initView
 * builds the tabs and then wires the search row to open RefundAndOrderSearchActivity. The search
 * tap is debounced through a shared last-click time, so taps within 800 ms are ignored.
 * mTabPosition tracks the selected tab, initData reads the "x-session" string into token, and
 * error messages go to long toasts.
 */
package plat.szxingfang.com.module_customer.activities

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.ext.getLastClickTime
import plat.szxingfang.com.common_lib.ext.setLastClickTime
import plat.szxingfang.com.common_lib.util.SpUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.adapters.ViewPagerFragmentAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantGoodsManagerBinding
import plat.szxingfang.com.module_customer.fragments.MerchantGoodsManagerFragment
import plat.szxingfang.com.module_customer.viewmodels.WiseCreateViewModel

@Route(path = "/customer/goodsManagerActivity")
class MerchantGoodsManagerActivity : BaseVmActivity<WiseCreateViewModel>(

) {
    private lateinit var mBinding: ActivityMerchantGoodsManagerBinding
    private var token: String? = null
    /**
     * Starts as the "labal_num" extra and then follows tab selection.
     */
    private var mTabPosition = 0
    override fun getLayoutView(): View {
        mBinding = ActivityMerchantGoodsManagerBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        initTab()
        mBinding.searchRow.apply {
            setOnClickListener {
                // Worked example: if the last click was at 1000 ms, a tap at 1700 (gap 700) is
                // ignored and a tap at 1900 (gap 900) passes; a Checkable view skips the window
                // entirely.
                val currentTimeMillis = System.currentTimeMillis()
                //防止800毫秒内重复点击
                if ((currentTimeMillis.minus(getLastClickTime())> 800 ) || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    val intent = Intent(this@MerchantGoodsManagerActivity, RefundAndOrderSearchActivity::class.java)
                    intent.putExtra("type", "goods")
                    startActivity(intent)
                }
            }
        }
    }
    private fun initTab() {
        val mTitleDataList = arrayOf("已上架", "已下架", "待上架", "上架待审核", "下架待审核")
        // Defaults to 0 when the extra is absent; the value is used directly as a page index, so 0
        // to 4 match the five pages.
        mTabPosition = intent.getIntExtra("labal_num", 0)
        // The argument matches the position of the title in mTitleDataList, so page 2 shows the
        // third title.
        val merchantGoodsManagerFragment1 = MerchantGoodsManagerFragment.newInstance(0)
        val merchantGoodsManagerFragment2 = MerchantGoodsManagerFragment.newInstance(1)
        val merchantGoodsManagerFragment3 = MerchantGoodsManagerFragment.newInstance(2)
        val merchantGoodsManagerFragment4 = MerchantGoodsManagerFragment.newInstance(3)
        val merchantGoodsManagerFragment5 = MerchantGoodsManagerFragment.newInstance(4)
        val fragments = arrayListOf<Fragment>()
        // Only non-null instances are appended, and they keep index order.
        if (merchantGoodsManagerFragment1 != null) fragments.add(merchantGoodsManagerFragment1)
        if (merchantGoodsManagerFragment2 != null) fragments.add(merchantGoodsManagerFragment2)
        if (merchantGoodsManagerFragment3 != null) fragments.add(merchantGoodsManagerFragment3)
        if (merchantGoodsManagerFragment4 != null) fragments.add(merchantGoodsManagerFragment4)
        if (merchantGoodsManagerFragment5 != null) fragments.add(merchantGoodsManagerFragment5)

        for (i in 0..4) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab())
        }
        val mAdapter = ViewPagerFragmentAdapter(supportFragmentManager, lifecycle, fragments)
        mBinding.viewPager.adapter = mAdapter
        // Setting the limit to the page count keeps every page alive when it is off screen, so
        // switching tabs does not recreate fragments.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        val tabLayoutMediator = TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager
        ) { tab, position -> tab.text = mTitleDataList[position] }
        tabLayoutMediator.attach()

        // This runs after attach(), so the matching tab is selected along with the page; the true
        // flag animates the scroll.
        mBinding.viewPager.setCurrentItem(mTabPosition, true)//设置viewpager初始tab
        // With swiping off, pages change only through tab taps, which keeps mTabPosition in step.
        mBinding.viewPager.isUserInputEnabled = false//viewpager禁止滑动
        mBinding.tabLayout.setTabIndicatorFullWidth(false)//设置下划线自适应tab文字宽度
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab resets the position to 0.
                mTabPosition = if (tab != null) tab.position else 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun initData() {
        token = SpUtils.getInstance().getString("x-session")
    }



    override fun showError(obj: Any?) {
        val error = obj as String
        // Empty messages show no toast.
        if (!TextUtils.isEmpty(error)) {
            ToastUtil2.showLongToast(error)
        }
    }

    override fun showSuccess(obj: Any?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // This relies on mBinding having been set in getLayoutView; otherwise reading the lateinit
        // throws.
        mBinding.viewPager.adapter = null
    }

    override fun getLayoutId(): Int {
        return 0
    }

}
