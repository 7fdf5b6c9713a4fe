/*
 * Builds a merchant home dashboard on a view model, wiring each of its live data streams to a
 * screen section: a banner carousel, pending-order counters, a tool grid built from the merchant's
 * menu, a sales summary, and a child list fragment. initView starts the requests and registers for
 * EventBus events, and onDestroyView unregisters. A tab bar turns day, week and month choices into
 * "yyyy-MM-dd" start and end strings computed from Calendar, and a fourth tab shows two date
 * pickers instead. The tool grid's scan entry runs a chain: explanation dialog, camera permission
 * request, then either the check-off screen or a dialog leading to the app's system settings.
 */
package plat.szxingfang.com.module_customer.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout

import event.BaseView
import event.EventBusHelper
import event.RefreshHomeEvent
import event.SwitchStoreEvent

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permission.PermissionCallback
import permission.PermissionHelper

import picker.DatePickerBuilder

import plat.szxingfang.com.common_base.activity.BaseWebViewActivity
import plat.szxingfang.com.common_base.fragment.BaseVmFragment
import plat.szxingfang.com.common_lib.R as CommonR
import plat.szxingfang.com.common_lib.beans.ImageBean
import plat.szxingfang.com.common_lib.beans.MyMenuBeanItem
import plat.szxingfang.com.common_lib.ext.gone
import plat.szxingfang.com.common_lib.ext.onClick
import plat.szxingfang.com.common_lib.ext.toRMBWithOutUnit
import plat.szxingfang.com.common_lib.ext.visible
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.common_lib.util.SpanUtil
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.activities.MerchantCheckOffActivity
import plat.szxingfang.com.module_customer.activities.MerchantCloudGalleryActivity
import plat.szxingfang.com.module_customer.activities.MerchantGoodsManagerActivity
import plat.szxingfang.com.module_customer.activities.MerchantOrderManagerActivity
import plat.szxingfang.com.module_customer.activities.MerchantRefundManagerActivity
import plat.szxingfang.com.module_customer.activities.MerchantTryOnActivity
import plat.szxingfang.com.module_customer.activities.PracticalCourseActivity
import plat.szxingfang.com.module_customer.activities.WiseCreateActivity
import plat.szxingfang.com.module_customer.adapters.WorkBenchAdapter
import plat.szxingfang.com.module_customer.databinding.FragmentMerchantHomeBinding
import plat.szxingfang.com.module_customer.viewmodels.frgs.FrgMerchantHomeViewModel

class MerchantHomeFragment constructor() :
    BaseVmFragment<FragmentMerchantHomeBinding, FrgMerchantHomeViewModel>(), BaseView {

    companion object {
        /**
         * 获取一个实例对象
         */
        fun newInstance(): MerchantHomeFragment {
            return MerchantHomeFragment()
        }
    }

    /**
     * Zero-padded day of month and month for today, for example 5 becomes "05"; both are
     * recomputed on every tab selection and used to build query dates.
     */
    private var date: String = ""
    private var month: String = ""
    /**
     * Set once a start date is picked; an end date only triggers a query after this is true, and
     * nothing resets it.
     */
    private var isStartTimeSelected = false
    /**
     * Whitelist of grandchild names under "云上商城" that may appear in the tool grid; it also fixes
     * which labels the grid's click handler must match.
     */
    private var array1 = arrayOf("商品管理", "退款管理", "订单管理")
    /**
     * Whitelist of child names under "智巧传播" that may appear in the tool grid.
     */
    private var array2 = arrayOf("智巧创作", "云上图库", "智能试戴")

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentMerchantHomeBinding {
        return FragmentMerchantHomeBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        // Pull-to-refresh reloads only the pending-order counts; the spinner is stopped by that
        // observer, by the menu observer or by showError.
        mViewBinding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.colorPrimary))
        mViewBinding.refreshLayout.setOnRefreshListener {
            viewModel.getStatisticsDispose()
        }
        //进入首页主动获取用户类型
        viewModel.getMyUserInfo()
        viewModel.getMyMenu()
        initHeadViews()
        initTab()
        initCommonTool()
        initWaitThing()
        initRush()
        //默认tab
        date = if (getDate() >= 10) getDate().toString() else "0" + getDate()
        month = if (getMonth() >= 10) getMonth().toString() else "0" + getMonth()
        getPerformance("${getYear()}-$month-$date","${getYear()}-$month-$date")
        mViewBinding.btnHandleOne.onClick{
            val intent = Intent(mContext, MerchantRefundManagerActivity::class.java)
            //传值退款管理
            intent.putExtra("labal_num", 1)
            startActivity(intent)
        }
        mViewBinding.btnHandleTwo.onClick {
            //传值订单管理
            val intent2 = Intent(mContext, MerchantOrderManagerActivity::class.java)
            intent2.putExtra("labal_num", 2)
            startActivity(intent2)
        }
        mViewBinding.btnHandleThree.onClick {
            //传值订单管理
            val intent3 = Intent(mContext, MerchantOrderManagerActivity::class.java)
            intent3.putExtra("labal_num", 3)
            startActivity(intent3)
        }
        //开始时间
        mViewBinding.tvStartDate.onClick {
            showDatePicker(0)
        }
        //结束时间
        mViewBinding.tvEndDate.onClick {
            showDatePicker(1)
        }
        viewModel.mRoleBeanLiveData.observe(this){
            // Falls back to the app name string when the user info has no company.
            mViewBinding.tvTitle.text = it.company ?: resources.getString(R.string.name)
        }
        // Paired with the unregister in onDestroyView so events reach only a fragment whose view
        // exists.
        EventBusHelper.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
    }

    /**
     * Banner images are fetched lazily rather than in initView, while the other sections request
     * data at once.
     */
    override fun onLazyLoadData() {
        viewModel.getCarouselList(true)
    }

    /**
     * 顶部轮播图
     */
    private fun initHeadViews() {
        //轮播图适配
        val xBanner = mViewBinding.xbanner
        // Banner fills the screen width minus 32dp and is 1.333 times as tall; for example 1080px
        // at 3x density gives 984 wide and 1311 high.
        val mLayoutWidth = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(32f)
        val mLayoutHeight = (mLayoutWidth * 1.333).toInt()
        val layoutParams = xBanner.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = mLayoutHeight
        layoutParams.width = mLayoutWidth
        xBanner.layoutParams = layoutParams
        //XBanner轮播图
        xBanner.loadImage { banner, model, view, position ->
            val data = model as ImageBean
            // The same measured size and a 15dp corner radius are passed to the loader so images
            // are cropped to the banner.
            ImageLoader.loadRoundedImage(mContext,
                data.xBannerUrl.toString(), CommonR.drawable.error_default,
                view as ImageView, mLayoutWidth, mLayoutHeight, DeviceUtils.dpToPx(15f))
        }
        // Empty links do nothing; only links starting with "http", which also covers https, open
        // the web view, and any other link is ignored.
        xBanner.setOnItemClickListener { _, model, _, _ ->
            val link = (model as ImageBean).link
            if (TextUtils.isEmpty(link)) {
                return@setOnItemClickListener
            }
            if (link.startsWith("http")) {
                BaseWebViewActivity.start(mContext, link)
            }
        }
        viewModel.mCarouselData.observe(this) { result ->
            val list = result.contents
            // An empty or null list leaves the previous banner data in place; autoplay is turned
            // on only when there are at least two images.
            if (null != list && list.isNotEmpty()) {
                xBanner.setAutoPlayAble(list.isNotEmpty() && list.size > 1)
                xBanner.setBannerData(list)
            }
        }
    }

    /**
     * 通知
     */
    private fun initWaitThing() {
        // The request is sent before the observer is attached; the result still reaches the
        // observer because live data delivers its latest value to new observers.
        viewModel.getStatisticsDispose()
        viewModel.mStatisticsDisposeData.observe(this) { result ->
            if (mViewBinding.refreshLayout.isRefreshing){
                mViewBinding.refreshLayout.isRefreshing = false
            }
            // Each counter above zero gives its button the highlighted login style with white
            // text; zero gives the gray outline style.
            if (result.refundNumber > 0) {
                mViewBinding.btnHandleOne.background =
                    resources.getDrawable(CommonR.drawable.bg_login_btn_selector)
                mViewBinding.btnHandleOne.setTextColor(resources.getColor(CommonR.color.white))
            } else {
                mViewBinding.btnHandleOne.background =
                    resources.getDrawable(R.drawable.shape_stroke_gray_corner_bg)
                mViewBinding.btnHandleOne.setTextColor(resources.getColor(R.color.color_38))
            }
            if (result.deliveryNumber > 0) {
                mViewBinding.btnHandleTwo.background =
                    resources.getDrawable(CommonR.drawable.bg_login_btn_selector)
                mViewBinding.btnHandleTwo.setTextColor(resources.getColor(CommonR.color.white))
            } else {
                mViewBinding.btnHandleTwo.background =
                    resources.getDrawable(R.drawable.shape_stroke_gray_corner_bg)
                mViewBinding.btnHandleTwo.setTextColor(resources.getColor(R.color.color_38))
            }
            if (result.sendNumber > 0) {
                mViewBinding.btnHandleThree.background =
                    resources.getDrawable(CommonR.drawable.bg_login_btn_selector)
                mViewBinding.btnHandleThree.setTextColor(resources.getColor(CommonR.color.white))
            } else {
                mViewBinding.btnHandleThree.background =
                    resources.getDrawable(R.drawable.shape_stroke_gray_corner_bg)
                mViewBinding.btnHandleThree.setTextColor(resources.getColor(R.color.color_38))
            }
            // Digit counts set the span end: the text starts with a two-character prefix, so a
            // count of 12 colors characters 2 to 4, exactly the number.
            val refundNumberLength = result.refundNumber.toString().length
            val deliveryNumberLength = result.deliveryNumber.toString().length
            val sendNumberLength = result.sendNumber.toString().length
            mViewBinding.tvOrder.text = SpanUtil.colorText(
                "您有" + result.refundNumber + "笔订单需要处理", 2,
                refundNumberLength + 2,
                resources.getColor(R.color.color_orange)
            )
            mViewBinding.tvClientName.text = SpanUtil.colorText(
                "您有" + result.deliveryNumber + "笔订单需要处理", 2,
                deliveryNumberLength + 2,
                resources.getColor(R.color.color_orange)
            )
            mViewBinding.tvClientNameThree.text = SpanUtil.colorText(
                "您有" + result.sendNumber + "笔订单需要处理", 2,
                sendNumberLength + 2,
                resources.getColor(R.color.color_orange)
            )
        }
    }


    /**
     * Errors are not displayed here; only the refresh spinner is stopped so it does not spin
     * forever.
     */
    override fun showError(errorMsg: Any?) {
        if (mViewBinding.refreshLayout.isRefreshing){
            mViewBinding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Refresh events reload only the pending counts; events arriving while the host activity is
     * finishing, or with no context, are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeCallbackEvent(event: RefreshHomeEvent?) {
        if (null == event || mContext == null || (mContext as Activity).isFinishing) {
            return
        }
        viewModel.getStatisticsDispose()
    }

    /**
     * 切换门店刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchStoreCallbackDataEvent(event: SwitchStoreEvent?) {
        // A store switch reloads user info, which updates the title through mRoleBeanLiveData.
        if (null == event || mContext == null || (mContext as Activity).isFinishing) return
        viewModel.getMyUserInfo()
    }

    /**
     * 切换tab
     */
    private fun initTab() {
        // Tab positions are 0 day, 1 week, 2 month, 3 custom; the first three hide the custom date
        // row and query immediately, while custom only shows the pickers.
        mViewBinding.tabLayout.setTabIndicatorFullWidth(false)
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                date = if (getDate() >= 10) getDate().toString() else "0" + getDate()
                month = if (getMonth() >= 10) getMonth().toString() else "0" + getMonth()
                if (tab != null) {
                    when (tab.position) {
                        0 -> {
                            mViewBinding.clSelectDate.gone()
                            getPerformance("${getYear()}-$month-$date",
                                "${getYear()}-${month}-$date")
                        }
                        1 -> {
                            mViewBinding.clSelectDate.gone()
                            //周
                            //假如第一个时间为负数
                            if ((getDate() - getDayOfWeek()) >= 0) {
                                var dt: String = if ((getDate() - getDayOfWeek() + 1) >= 10)
                                {(getDate() - getDayOfWeek() + 1).toString()} else "0" + (getDate() - getDayOfWeek() + 1)
                                getPerformance("${getYear()}-$month-$dt",
                                    "${getYear()}-${month}-$date")
                            } else {
                                //第一个时间为负数
                                if ((getMonth() - 1) > 0) {
                                    val firstDate = getMonthDate(getYear(), month = getMonth() - 1)
                                    var mth: String = if ((getMonth() - 1) >= 10)
                                    {(getMonth() - 1).toString()} else "0" + (getMonth() - 1)
                                    // This day needs no padding: today minus the weekday is at
                                    // least 1 - 7 = -6, so the result is at least 28 - 6 + 1 = 23.
                                    getPerformance(
                                        "${getYear()}-$mth-${(firstDate + (getDate() - getDayOfWeek()) + 1)}",
                                        "${getYear()}-${month}-$date"
                                    )
                                } else {
                                    // In January the previous month is December of the year
                                    // before, so both the year and the month change in the start
                                    // date.
                                    val firstDate = getMonthDate(getYear() - 1, 12)
                                    getPerformance(
                                        "${getYear() - 1}-12-${(firstDate + (getDate() - getDayOfWeek()) + 1)}",
                                        "${getYear()}-${month}-$date"
                                    )
                                }
                            }
                        }
                        2 -> {
                            mViewBinding.clSelectDate.gone()
                            //月
                            getPerformance("${getYear()}-$month-01",
                                "${getYear()}-${month}-$date")
                        }
                        3 -> {
                            //自定义
                            mViewBinding.clSelectDate.visible()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * 按年月获取天数
     */
    private fun getMonthDate(year: Int, month: Int): Int {
        // Gives the number of days in a month from 1 to 12, with February depending on leap years;
        // any other month number yields 0.
        var dayText = 0
        dayText = when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> if (checkIsLeapYear(year)) 29 else 28
            else -> 0
        }
        return dayText
    }

    /**
     * 判断是否是闰年
     */
    private fun checkIsLeapYear(year: Int): Boolean {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400; 2000 is leap, 1900
        // is not.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0
    }

    /**
     * 通用工具
     */
    private fun initCommonTool() {
        // One list, captured both by the adapter and by the click handler, is cleared and refilled
        // on each menu result so labels and positions stay in step.
        val titles: ArrayList<String> = ArrayList()

        viewModel.result.observe(this) { result ->
            if (mViewBinding.refreshLayout.isRefreshing){
                mViewBinding.refreshLayout.isRefreshing = false
            }
            // Order is fixed: the scan entry first, then the menu-driven entries in the order the
            // menu lists them, then the tutorial entry last.
            titles.clear()
            titles.add("扫码核销")
            val size = result.size
            for (i in 0 until size){
                if (result[i].name == "智巧传播"){
                    titles += getSpreadItems(result[i],"智巧传播", array2)
                }
                if (result[i].name == "智能云销"){
                    titles += getCloudSellItems(result[i],"智能云销", array1)
                }
            }
            titles.add("实用教程")
            // A new adapter is created for each menu result rather than refreshing the old one.
            val mAdapter = WorkBenchAdapter(titles)
            mViewBinding.rvCommonTool.adapter = mAdapter
            // Clicks are routed by label text, not by position, so any new label needs a matching
            // branch here or it does nothing.
            mAdapter.setOnItemClickListener { _, _, position ->
                when (titles[position]) {
                    "商品管理" -> startActivity(
                        Intent(
                            mContext,
                            MerchantGoodsManagerActivity::class.java
                        )
                    )
                    "退款管理" -> {
                        startActivity(Intent(mContext, MerchantRefundManagerActivity::class.java))
                    }
                    "订单管理" -> {
                        startActivity(Intent(mContext, MerchantOrderManagerActivity::class.java))
                    }
                    "智巧创作" -> {
                        startActivity(Intent(mContext, WiseCreateActivity::class.java))
                    }
                    "云上图库" -> {
                        startActivity(Intent(mContext, MerchantCloudGalleryActivity::class.java))
                    }
                    "智能试戴" ->{
                        startActivity(Intent(mContext, MerchantTryOnActivity::class.java))
                    }
                    "扫码核销" -> {
                        // Scanning goes through the camera permission chain first instead of
                        // opening the scanner directly.
                        askCameraPermission()
                    }
                    "实用教程" -> {
                        startActivity(Intent(mContext, PracticalCourseActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * 获取智能云销子项
     */
    private fun getCloudSellItems(menuBean: MyMenuBeanItem,  title: String, array : Array<String>): ArrayList<String>{
        // Searches two levels down: only grandchildren of a child named "云上商城" are kept, and only
        // if their names appear in the given array; a mismatched title returns an empty list.
        val titles: ArrayList<String> = ArrayList()
        if (menuBean.name == title){
            for (j in menuBean.children.indices){
                if (menuBean.children[j].name == "云上商城"){
                    for (k in menuBean.children[j].children.indices){
                        for (b2 in array.indices){
                            if (menuBean.children[j].children[k].name == array[b2]){
                                titles.add(menuBean.children[j].children[k].name)
                            }
                        }
                    }
                }
            }
        }
        return titles
    }

    /**
     * 获取智巧传播子项
     */
    private fun getSpreadItems(menuBean: MyMenuBeanItem,  title: String, array : Array<String>): ArrayList<String>{
        // Keeps direct children whose names appear in the given array, in the menu's order; a
        // child matching a name twice in the array would be added twice.
        val titles: ArrayList<String> = ArrayList()
        if (menuBean.name == title){
            for (j in menuBean.children.indices){
                for (b2 in array.indices){
                    if (menuBean.children[j].name == array[b2]){
                        titles.add(menuBean.children[j].name)
                    }
                }
            }
        }
        return titles
    }

    /**
     * 热卖
     */
    private fun initRush() {
        // If a fragment already sits in the container, for example after the view is recreated, no
        // second list is added.
        if (childFragmentManager.findFragmentById(R.id.contentFrame) != null) return
        val transaction = childFragmentManager.beginTransaction()
        val rushListFragment = RushListFragment.newInstance()
        transaction.add(R.id.contentFrame, rushListFragment)
        // Allowing state loss lets the commit go through even if state has already been saved, at
        // the cost of the add being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 业绩统计数值
     */
    private fun getPerformance(startDT: String, endDT: String) {
        // Both ends are "yyyy-MM-dd" strings sent under the keys startDT and endDT.
        val map: HashMap<String, Any> = HashMap()
        map["startDT"] = startDT
        map["endDT"] = endDT
        viewModel.getStatisticsSalesData(map)
        // Renders the amount with a currency sign, whose size alone is set by the 0 to 1 span, and
        // the order count as plain text.
        viewModel.mStatisticsSalesData.observe(this) { result ->
            mViewBinding.tvPerformanceAmount.text =
                SpanUtil.sizeText("￥" + result.amount.toString().toRMBWithOutUnit(),
                    0, 1, 14)
            mViewBinding.tvOrderNumber.text = result.ordersNumber.toString()
        }
    }

    //获取当月几号
    private fun getDate(): Int {
        // Each helper reads a fresh Calendar, so values reflect the moment of the call in the
        // default time zone.
        val instance = Calendar.getInstance()
        return instance[Calendar.DATE]
    }

    //获取当月
    private fun getMonth(): Int {
        val instance = Calendar.getInstance()
        // Calendar months start at 0, hence the plus one to get 1 to 12.
        return instance[Calendar.MONTH] + 1
    }

    //获取今年
    private fun getYear(): Int {
        val instance = Calendar.getInstance()
        return instance[Calendar.YEAR]
    }

    //获取当周的第几天
    private fun getDayOfWeek(): Int {
        // Converts Calendar's Sunday-first numbering to Monday = 1 through Sunday = 7, so the week
        // tab always starts on Monday; any other value maps to -1.
        var index = 0
        val instance = Calendar.getInstance()
        val i = instance[Calendar.DAY_OF_WEEK]
        index = when (i) {
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            Calendar.SUNDAY -> 7
            else -> -1
        }
        return index
    }

    /**
     * 选择日期
     */
    private fun showDatePicker(i: Int) {
        DatePickerBuilder(activity) { date: Date, v: View? ->
            val stringBuilder = StringBuilder()
            // The chosen date is formatted as "yyyy-MM-dd", the same form the tabs send, and the
            // text shown in the field is later read back as the query value.
            val timeFormat = SimpleDateFormat("yyyy-MM-dd")
            val day = timeFormat.format(date)
            stringBuilder.append(day)
            if (i == 0) {
                mViewBinding.tvStartDate.text = stringBuilder.toString()
                this.isStartTimeSelected = true
            } else {
                mViewBinding.tvEndDate.text = stringBuilder.toString()
                // A query runs only when an end date is picked after a start date; picking a start
                // date alone never queries.
                if (isStartTimeSelected) {
                    getPerformance(mViewBinding.tvStartDate.text.toString(),mViewBinding.tvEndDate.text.toString())
                } else {
                    ToastUtil2.showLongToast("请选择开始时间")
                }
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false)) //只显示年月日
            .setCyclic(true) //是否循环滚动
            .setShowHidden(true) //是否显示隐藏
            .setLabel("", "", "", "", "",
                ""
            ) //设置外部文字显示
            .build()
            .show()
    }



    /**
     * 授权
     */
    private fun askCameraPermission() {
        // Without camera permission an explanation dialog with flag 1 is shown first; with it, the
        // flow goes straight to the request step.
        if (!PermissionHelper.isGranted(mContext, Manifest.permission.CAMERA)) {
            getPermissionToast(
                1,
                "权限申请说明",
                "不同意",
                "同意",
                "为了扫描核销码，我们需要申请您的设备的拍摄权限"
            )
        } else {
            checkPermission()
        }
    }

    /**
     * 检查权限
     */
    private fun checkPermission() {
        PermissionHelper.with(mContext).permission(
            Manifest.permission.CAMERA).request(object : PermissionCallback{
            // The check-off screen opens only when every requested permission is granted.
            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                if (all) {
                    startActivity(Intent(mContext, MerchantCheckOffActivity::class.java))
                }
            }

            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                super.onDenied(permissions, never)
                // After a denial, a dialog with flag 0 offers to open the system settings page.
                getPermissionToast(
                    0,
                    "提示",
                    "取消",
                    "确定",
                    "该操作需要获取摄像头权限，请到系统设置页面设置"
                )
            }
        })
    }

    private fun getPermissionToast(
        flag: Int,
        title: String,
        cancel: String,
        commit: String,
        content: String
    ) {
        // Flag 1 makes confirm request the permission and flag 0 makes it open settings; cancel
        // does nothing in either case.
        val dialog = CustomDialogFragment.Builder(1)
            .setTitle(title)
            .setDialogGravity(Gravity.CENTER)
            .isOutside(true)
            .setCancelText(cancel)
            .setCommitText(commit)
            .setContent(content)
            .build()
        // The dialog is attached to the host activity's fragment manager, so the context must be
        // an AppCompatActivity.
        dialog.show(
            (mContext as AppCompatActivity).supportFragmentManager,
            "getPermissionDialog"
        )
        dialog.setClickListenerInterface(object : CustomDialogFragment.ClickListenerInterface {
            override fun doConfirm() {
                if (flag == 1) {
                    checkPermission()
                } else {
                    gotoSettingPage()
                }
            }

            override fun doCancel() {

            }
        })
    }

    /**
     * 跳转授权页面
     */
    private fun gotoSettingPage() {
        // Builds a "package:<name>" URI, which the application details settings action uses to
        // open this app's own permission page.
        val packageUrl = "package"
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts(packageUrl, mContext!!.packageName, null)
        intent.data = uri
        startActivity(intent)
    }
}
