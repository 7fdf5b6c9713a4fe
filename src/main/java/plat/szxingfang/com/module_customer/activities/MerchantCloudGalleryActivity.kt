/*
 * Shows a searchable, paged two-column grid of gallery items and opens a detail screen for the
 * tapped item. Every request goes through the view model's loadGallery with a page number and the
 * trimmed search text. Results come back through galleryLiveData to the observer set up in
 * initData. The mIsRefresh flag is set just before each request and tells that observer whether
 * the result replaces the list as a first page or is appended as a later page.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import log.LogUtils
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.GalleryBean
import plat.szxingfang.com.common_lib.views.GridSpacingItemDecoration
import plat.szxingfang.com.module_customer.adapters.MerchantCloudGalleryAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantCloudGalleryBinding
import plat.szxingfang.com.module_customer.viewmodels.frgs.CloudImageViewModel
import app.feature.RefreshHelper

@Route(path = "/customer/merchantCloudGaleryActivity")
class MerchantCloudGalleryActivity :
    BaseVmActivity<CloudImageViewModel>() {
    private lateinit var mViewBinding: ActivityMerchantCloudGalleryBinding

    private lateinit var mAdapter: MerchantCloudGalleryAdapter
    /**
     * Backing list handed to the adapter when it is built in initRv, and cleared in onDestroy.
     */
    private var lists = ArrayList<GalleryBean.GalleryInfo>()

    private fun initRv() {
        mAdapter = MerchantCloudGalleryAdapter(lists)
        val manager = GridLayoutManager(this, 2)
        mViewBinding.rv.layoutManager = manager
        mViewBinding.rv.addItemDecoration(GridSpacingItemDecoration(2, 10, true))
        mViewBinding.rv.adapter = mAdapter
        // The tapped item is passed under the key "bean". MerchantCloudGalleryDetailActivity reads
        // it back as a parcelable extra under the same key, so both keys must change together.
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(
                this,
                MerchantCloudGalleryDetailActivity::class.java
            )
            intent.putExtra("bean", mAdapter.getItem(position))
            startActivity(intent)
        }
    }

    /**
     * Page counter starting at 1. Refresh and search reset it to 1, and each load-more raises it,
     * so two scrolls to the bottom request pages 2 and then 3.
     */
    private var mCurrentPage = 1
    private var mPageSize = 10
    /**
     * True means the next result is treated as a first page. It starts true so that the initial
     * load in initView replaces the list instead of appending to it.
     */
    private var mIsRefresh = true

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard(activity: Activity) {
        // The keyboard is closed through the focused view's window token, so if nothing in the
        // activity has focus the call does nothing.
        val manager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus
        if (view != null) {
            manager.hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityMerchantCloudGalleryBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mViewBinding.titleBar.setMiddleText("云上图库")
        initRv()
        //开始先查一次列表
        viewModel.loadGallery(mCurrentPage, mViewBinding.editSearch.text.toString().trim())
        mViewBinding.refreshLayout.setOnRefreshListener {
            mCurrentPage = 1
            mIsRefresh = true
            viewModel.loadGallery(
                mCurrentPage,
                mViewBinding.editSearch.text.toString().trim()
            )
        }
        // The search text is read again for each page, so later pages follow whatever is in the
        // box at that moment.
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mCurrentPage++
            mIsRefresh = false
            viewModel.loadGallery(
                mCurrentPage,
                mViewBinding.editSearch.text.toString().trim()
            )
        }
        // Only the keyboard's search action starts a new query from page 1. Returning true
        // consumes that action, and other actions return false so they keep their default
        // handling.
        mViewBinding.editSearch.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = mViewBinding.editSearch.text.toString().trim()
                mCurrentPage = 1
                mIsRefresh = true
                viewModel.loadGallery(
                    mCurrentPage,
                    mViewBinding.editSearch.text.toString().trim()
                )
                hideKeyboard(this)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun initData() {
        viewModel.galleryLiveData.observe(this) { bean: GalleryBean ->
            if (mIsRefresh) {
                // The pull-to-refresh spinner is stopped only when a pull started this load,
                // because the initial load and search results also arrive in this branch.
                if (mViewBinding.refreshLayout.isRefreshing()) {
                    mViewBinding.refreshLayout.finishRefresh()
                }
                // A null or empty first page does not call setList; the adapter and the list view
                // are passed to RefreshHelper instead.
                if (bean.contents != null && !bean.contents.isEmpty()) {
                    LogUtils.log(bean.contents.size.toString())
                    mAdapter.setList(bean.contents)
                } else {
                    RefreshHelper.applyListResult(
                        mContext,
                        false,
                        mViewBinding.refreshLayout,
                        mAdapter,
                        mViewBinding.rv
                    )
                }
            } else {
                //加载下一页的时候
                mAdapter.addData(bean.contents)
                // Ends the load-more indicator once the page has been appended.
                mViewBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lists.clear()
    }

    override fun showError(obj: Any?) {

    }

    override fun showSuccess(obj: Any?) {

    }
}
