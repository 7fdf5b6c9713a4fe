/*
 * Shows the user's saved products as a paged list with pull-to-refresh and load-more, and lets
 * them remove an entry after confirming in a dialog. Each page request goes through the view
 * model, and the collections observer either replaces or appends rows depending on isLoadMore. A
 * confirmed removal records the row index in mCurrentIndexCancel, and the deleteSuccess observer
 * uses it to drop that row. Both observers show the shared empty view once no rows remain.
 */
package plat.szxingfang.com.module_customer.activities

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.CollectionBean
import plat.szxingfang.com.common_lib.R.layout
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.common_lib.views.RecycleViewDivider
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.CollectionAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMyCollectionBinding
import plat.szxingfang.com.module_customer.viewmodels.MyCollectionViewModel

class MyCollectionActivity : BaseVmActivity<MyCollectionViewModel>() {
    private lateinit var mViewBinding: ActivityMyCollectionBinding
    private var mAdapter: CollectionAdapter? = null

    /**
     * One-based page number. Refresh resets it to 1, and each load-more adds 1 before requesting.
     */
    private var currentPage: Int = 1
    private val PAGE_SIZE = 10
    /**
     * Tells the collections observer whether a result should be appended (true) or replace the
     * list (false).
     */
    private var isLoadMore: Boolean = false
    /**
     * Adapter position waiting on a delete result. A value of -1 means no removal is pending.
     */
    private var mCurrentIndexCancel = -1

    override fun initData() {
        viewModel.loadCollections(currentPage, PAGE_SIZE)
    }

    override fun initView() {
        mAdapter = CollectionAdapter(ArrayList())
        val linearLayoutManager = LinearLayoutManager(this);
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL;
        mViewBinding.rv.layoutManager = linearLayoutManager
        mViewBinding.rv.adapter = mAdapter

        mViewBinding.rv.addItemDecoration(
            RecycleViewDivider(
            this, LinearLayoutManager.HORIZONTAL
        )
        )
        // Child clicks fire only for views registered here, so the cancel icon must be added
        // before its listener can react.
        mAdapter!!.addChildClickViewIds(R.id.ivCancel)
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivCancel) {
                // The item is cast to a nullable type, so a missing item ends the handler instead
                // of throwing.
                val collectionBean = adapter.getItem(position) as CollectionBean? ?: return@setOnItemChildClickListener
                val proId = collectionBean.productUnitId
                // An item with an empty or null product id is ignored, which makes the non-null
                // assertion on the next line hold.
                if (TextUtils.isEmpty(proId)) return@setOnItemChildClickListener
                showCancelDialog(proId!!, position)
            }
        }

        mAdapter!!.setOnItemClickListener { baseQuickAdapter, view, i ->
            val bean = baseQuickAdapter.getItem(i) as CollectionBean
            // The status check ignores case, so "offline" and "Offline" are blocked as well, with
            // a toast instead of opening the detail page.
            if (bean.status.isNotEmpty() && bean.status.equals("OFFLINE", ignoreCase = true)) {
                ToastUtil2.showLongToast("该商品已下架")
                return@setOnItemClickListener
            }

            val intent = Intent(this@MyCollectionActivity, GoodsDetailActivity::class.java)
            intent.putExtra("intent_id", bean.productUnitId)
            startActivity(intent)
        }

        mViewBinding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            viewModel.loadCollections(currentPage, PAGE_SIZE)
            // The refresh indicator is closed right away rather than waiting for the data to
            // arrive.
            mViewBinding.refreshLayout.finishRefresh()
            isLoadMore = false
        }

        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // The page number is increased before the request, so loading after page 1 asks for
            // page 2.
            currentPage++
            viewModel.loadCollections(currentPage, PAGE_SIZE)
            isLoadMore = true
        }

        viewModel.collections.observe(this) {
            if (!it.isNullOrEmpty()) {
                // A non-empty first page replaces everything. For example, 10 rows on refresh
                // become the whole list.
                if (!isLoadMore) {
                    mViewBinding.refreshLayout.finishRefresh()
                    mAdapter!!.setNewInstance(it)
                } else {
                    // 检查是否加载到最后一页
                    if (it.size < PAGE_SIZE) {
                        // 加载完成，没有更多数据
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()  // 显示“加载完成”
                    } else {
                        // 可继续加载数据
                        mViewBinding.refreshLayout.finishLoadMore()  // 标记加载成功
                    }
                    mAdapter!!.addData(it)  // 追加加载的数据
                }
            } else {
                // An empty or null result stops both indicators and marks that there is no more
                // data.
                mViewBinding.refreshLayout.finishRefresh()
                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                // Only an empty first page clears the list and shows the empty view. An empty
                // extra page leaves the rows already loaded.
                if (!isLoadMore) {
                    mAdapter!!.setNewInstance(ArrayList())
                    // Set the empty view
                    val inflater = LayoutInflater.from(this)
                    val view: View = inflater.inflate(
                        layout.recycler_match_empty_view, mViewBinding.rv.parent as ViewGroup, false
                    )
                    mAdapter!!.setEmptyView(view)
                }
            }
        }

        viewModel.deleteSuccess.observe(this) {
            if(it) {
                // The stored index is removed only when the delete reports success. It is then
                // reset to -1 whatever the result.
                if(mCurrentIndexCancel > -1) mAdapter!!.removeAt(mCurrentIndexCancel)
                if(mAdapter!!.itemCount == 0) {
                    val inflater = LayoutInflater.from(this)
                    val view: View = inflater.inflate(
                        layout.recycler_match_empty_view, mViewBinding.rv.parent as ViewGroup, false
                    )
                    mAdapter!!.setEmptyView(view)
                }
            }
            mCurrentIndexCancel = -1
        }
    }

    override fun getLayoutView(): View {
        // The binding is assigned only here, and initView and both observers read it, so this must
        // run before them.
        mViewBinding = ActivityMyCollectionBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    private fun showCancelDialog(proId: String, position: Int) {
        val dialogButtonClickFragment: CustomDialogFragment =
            CustomDialogFragment.Builder(1)
                .isCancelable(true)
                .setTitle("温馨提示")
                .setContent("确定要取消收藏吗？")
                .setBlankWidth(DeviceUtils.dpToPx(60f))
                .isOutside(true)
                .build()
        dialogButtonClickFragment.show(
            (mContext as AppCompatActivity).supportFragmentManager,
            "showCancelOrderDialog"
        )
        dialogButtonClickFragment.setClickListenerInterface(object : CustomDialogFragment.ClickListenerInterface {
            override fun doConfirm() {
                // The position is recorded only on confirm. Cancelling the dialog leaves no
                // removal pending.
                mCurrentIndexCancel = position
                viewModel.deleteCollection(proId)
            }

            override fun doCancel() {
            }
        })
    }

    override fun showError(obj: Any?) {
        // obj must be a String, because the cast fails for any other type. An empty message shows
        // no toast.
        val errMsg = obj as String
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil2.showLongToast(errMsg)
        }
    }

    override fun showSuccess(obj: Any?) {

    }
}
