/*
 * Shows a paged, searchable list of stores for the shopId passed in the launching intent and
 * returns the tapped store to the caller. The pull-to-refresh, load-more and search actions each
 * set currentPage and isLoadMore, then call getStoreList, which forwards to the view model's
 * loadStores. The storeList observer reads isLoadMore to decide whether results replace or extend
 * the list. Tapping a row only records clickResultBean, and the confirm button turns that record
 * into the activity result.
 */
package plat.szxingfang.com.module_customer.activities

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import log.LogUtils
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.StoreBean
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.RecycleViewDivider
import plat.szxingfang.com.module_customer.adapters.SelectStoreAdapter
import plat.szxingfang.com.module_customer.databinding.ActivitySelectStoreBinding
import plat.szxingfang.com.module_customer.viewmodels.SelectStoreViewModel

class SelectStoreActivity : BaseVmActivity<SelectStoreViewModel>() {

    /**
     * Read once from the intent in initView and passed unchanged to every loadStores call.
     */
    private var shopId: String? = null
    private lateinit var mViewBinding: ActivitySelectStoreBinding
    private var currentPage: Int = 1
    /**
     * Tells the storeList observer whether the next result replaces the list (false) or is
     * appended and may roll the page back (true).
     */
    private var isLoadMore: Boolean = false
    private var mAdapter : SelectStoreAdapter? = null
    private var clickResultBean  : StoreBean? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivitySelectStoreBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData() {

        mViewBinding.refreshLayout.autoRefresh()

        //刷新数据
        mViewBinding.refreshLayout.setOnRefreshListener {
            // A refresh always restarts from page 1 and keeps the current search text, so a
            // filtered list stays filtered.
            currentPage = 1
            getStoreList(currentPage, mViewBinding.editSearchStore.text.toString().trim())
            mViewBinding.refreshLayout.finishRefresh()
            isLoadMore = false
        }

        //加载更多
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // The page moves ahead before the request is sent; if that page comes back empty the
            // observer steps it back, for example 3 to 2, so the next load-more asks for page 3
            // again.
            currentPage += 1
            getStoreList(currentPage, mViewBinding.editSearchStore.text.toString().trim())
            isLoadMore = true
        }

    }

    override fun initView() {
        shopId = intent.getStringExtra("shopId")

        mViewBinding.imgBack.setOnClickListener {
            finish()
        }

        initListData()

        // A search works like a refresh: it goes back to page 1 and replaces the list with the
        // matches.
        mViewBinding.tvSearch.setOnClickListener {
            val storeName = mViewBinding.editSearchStore.text.toString().trim()
            currentPage = 1
            isLoadMore = false
            getStoreList(currentPage, storeName)
        }
        mViewBinding.btnConfirm.setOnClickListener {
            // Confirm needs a tapped store; without one it shows a toast and the screen stays
            // open.
            val item = clickResultBean ?: run {
                ToastUtil2.showLongToast("请先选择门店")
                return@setOnClickListener
            }
            val intent = Intent()
            LogUtils.log(item.storeName)
            LogUtils.log(item.address)
            LogUtils.log(item.id.toString())
            // The caller gets storeName, storeAddress and storeId from the tapped bean, while
            // storePic is always an empty string.
            intent.putExtra("storeName",item.storeName)
            intent.putExtra("storePic","")
            intent.putExtra("storeAddress",item.address)
            intent.putExtra("storeId",item.id)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

    }

    private fun initListData() {

        // The adapter holds this same list, so the observer edits it in place and then calls
        // notifyDataSetChanged.
        val listInBean = mutableListOf<StoreBean>()

        mAdapter = SelectStoreAdapter(this, listInBean)

        val linearLayoutManager = LinearLayoutManager(this)

        mViewBinding.rv.layoutManager = linearLayoutManager
        mViewBinding.rv.addItemDecoration(
            RecycleViewDivider(
                this, 0
            )
        )

        mViewBinding.rv.adapter = mAdapter

        mAdapter?.setOnItemClickListener{ data, _ ->
            clickResultBean = data
        }

        viewModel.storeList.observe(this) { newData ->
            //如果后台返回null
            if (newData == null || newData?.size == 0) {
                if (!isLoadMore) {
                    mViewBinding.refreshLayout.finishRefresh()
                    listInBean.clear()
                    mAdapter!!.notifyDataSetChanged()
                } else {
                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    currentPage--
                }
            } else {
                // A non-empty refresh replaces all rows, and a non-empty load-more appends after
                // the existing ones.
                if (!isLoadMore) {
                    listInBean.clear()
                    listInBean.addAll(newData)
                    mViewBinding.refreshLayout.finishRefresh()
                } else {
                    listInBean.addAll(newData)
                    mViewBinding.refreshLayout.finishLoadMore()
                }
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun getStoreList(currentPage: Int, name: String?) {
        viewModel.loadStores(currentPage, shopId, name)
    }

    override fun showError(errorMsg: Any?) {
        // Toasts the error only when the message is non-empty.
        val error: String? = errorMsg as String?
        if (!TextUtils.isEmpty(error)) {
            ToastUtil2.showLongToast(error!!)
        }
    }

    override fun showSuccess(data: Any?) {
    }

}
