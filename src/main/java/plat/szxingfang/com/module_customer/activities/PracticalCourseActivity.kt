/*
 * Lists practical-course videos from two fixed URLs, which are handed to PracticalCourseAdapter
 * when the view is set up. Nothing is loaded through the view model, and the success and error
 * callbacks do nothing. viewBinding is assigned in getLayoutView, so that must run before initView
 * reaches initPracticalCourse.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.module_customer.adapters.PracticalCourseAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantPracticalCourseBinding
import plat.szxingfang.com.module_customer.viewmodels.AboutViewModel

@Route(path = "/customer/practicalCourseActivity")
class PracticalCourseActivity : BaseVmActivity<AboutViewModel>() {

    private fun initPracticalCourse() {
        // The order of adds sets the display order: the poster video first, then the second video.
        val list = ArrayList<String>()
        list.add("https://cdn.example/pics/poster_class.mp4")
        list.add("https://cdn.example/pics/kuaishou_video_class.mp4")
        val adapter = PracticalCourseAdapter(list)
        viewBinding.rv.adapter = adapter
    }

    override fun showSuccess(data: Any?) {

    }

    override fun showError(data: Any?) {

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        initPracticalCourse()
    }

    override fun initData() {

    }

    private lateinit var viewBinding: ActivityMerchantPracticalCourseBinding

    override fun getLayoutView(): View {
        viewBinding = ActivityMerchantPracticalCourseBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }
}
