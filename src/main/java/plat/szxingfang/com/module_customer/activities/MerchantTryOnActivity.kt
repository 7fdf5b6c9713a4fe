/*
 * Shows a merchant's paged list of try-on items, with pull-to-refresh, load-more, keyword search
 * and delete. Every load goes through viewModel.loadWearList with currentPage and the trimmed
 * search text. isRefresh is set just before each call and tells the wearList observer whether to
 * replace the list or append to it. A delete result reloads from page 1, and showError winds back
 * the page counter after a failed load-more. Tapping a row or its edit button opens
 * MerchantWearDetailActivity in "detail" or "edit" mode, passing the item id.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.feature.RefreshHelper
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.WearBean
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.RecycleViewDivider
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.MerchantTryOnAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantTryOnBinding
import plat.szxingfang.com.module_customer.viewmodels.MerchantTryOnViewModel

@Route(path = "/customer/merchantTryOnActivity")
class MerchantTryOnActivity : BaseVmActivity<MerchantTryOnViewModel>() {
    private lateinit var mViewBinding: ActivityMerchantTryOnBinding
    private var lists: ArrayList<WearBean>? = null
    /**
     * Page number of the most recent request. It starts at 1, is reset to 1 by refresh, search and
     * delete, and is raised by one on load-more.
     */
    private var currentPage = 1
    /**
     * True means the next wearList result replaces the adapter contents; false means it is
     * appended to them.
     */
    private var isRefresh = true

    private lateinit var mAdapter: MerchantTryOnAdapter

    private fun initRv() {
        lists = ArrayList()
        mAdapter = MerchantTryOnAdapter(lists)

        val itemDecoration =
            MaterialDividerItemDecoration(
                this,
                MaterialDividerItemDecoration.VERTICAL
            )
        itemDecoration.isLastItemDecorated = false
        itemDecoration.dividerThickness = 2
        itemDecoration.dividerColor = resources.getColor(R.color.color_f0f2f4)
        mViewBinding.rv.addItemDecoration(RecycleViewDivider(this, 0))

        mViewBinding.rv.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.btnEdit)
        mAdapter.addChildClickViewIds(R.id.btnDelete)
        // Only fires for btnEdit and btnDelete, the two ids registered above. Delete sends the
        // row's id as an Int, and its outcome comes back through the deleteMessage observer in
        // initData.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id ==R.id.btnDelete){
                val id = lists!![position].id
                viewModel.deleteTryOn(id.toInt())
            }else if (view.id==R.id.btnEdit){
                val intent = Intent(this, MerchantWearDetailActivity::class.java)
                intent.putExtra("style","edit")
                intent.putExtra("id",lists!![position].id)
                startActivity(intent)
            }
        }
        // A tap on the row body opens the same detail screen as edit, but with style "detail".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, MerchantWearDetailActivity::class.java)
            intent.putExtra("style","detail")
            intent.putExtra("id",lists!![position].id)
            startActivity(intent)
        }

    }

    override fun getLayoutView(): View {
        mViewBinding=ActivityMerchantTryOnBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getLayoutId(): Int {
        // The layout is not given by resource id here; it comes from the view binding inflated in
        // getLayoutView.
        return 0
    }

    override fun initData() {
        viewModel.wearList.observe(this){bean->
            if (isRefresh){
                if (bean==null||bean.isEmpty()){
                    RefreshHelper.applyListResult(
                        mContext, false,
                        mViewBinding.smartRefresh, mAdapter, mViewBinding.rv
                    )
                }else{
                    mAdapter.setList(bean)
                }
                mViewBinding.smartRefresh.finishRefresh()

            }else{
                // On the load-more path, the page's items are added after the existing rows.
                mAdapter.addData(bean)
                mViewBinding.smartRefresh.finishLoadMore()
            }
        }
        viewModel.deleteMessage.observe(this){
            ToastUtil2.showLongToast(it)
            // After a delete, the list reloads from page 1 with the text in searchEdit as keyword.
            currentPage=1
            isRefresh = true
            viewModel.loadWearList(currentPage,mViewBinding.searchEdit.text.toString().trim())
        }

    }

    override fun showSuccess(entity: Any?) {
       
    }

    /**
     * Closes whichever animation is still running. A failed load-more also steps currentPage back:
     * if page 3 fails, it returns to 2, so the next pull asks for page 3 again.
     * finishLoadMore(false) reports that load as unsuccessful.
     */
    override fun showError(errorMsg: Any?) {
        if (errorMsg != null) ToastUtil2.showLongToast(errorMsg.toString())
        if (mViewBinding.smartRefresh.isRefreshing()){
            mViewBinding.smartRefresh.finishRefresh()
        }
        if (mViewBinding.smartRefresh.isLoading()){
            currentPage--
            mViewBinding.smartRefresh.finishLoadMore(false)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        initRv()
        mViewBinding.titleBar.rightTextView.setOnClickListener {
            startActivity(Intent(this, MerchantSelect3DModelActivity::class.java))
        }
        //搜索
        viewModel.loadWearList(currentPage,mViewBinding.searchEdit.text.toString().trim())
        mViewBinding.smartRefresh.setOnRefreshListener {
            currentPage = 1
            isRefresh = true
            viewModel.loadWearList(currentPage,mViewBinding.searchEdit.text.toString().trim())
        }
        mViewBinding.smartRefresh.setOnLoadMoreListener {
            currentPage++
            isRefresh = false
            viewModel.loadWearList(currentPage,mViewBinding.searchEdit.text.toString().trim())
        }
        // Handles only the keyboard's search action, which starts a fresh page-1 load with the
        // keyword. It returns true to consume that action and false for any other.
        mViewBinding.searchEdit.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = mViewBinding.searchEdit.text.toString().trim()
                currentPage = 1
                isRefresh = true
                viewModel.loadWearList(currentPage,keyword)
                hideKeyboard(this)
                true
            }else false
        }

    }
    /**
     * Hides the soft keyboard through the window token of the focused view. It does nothing when
     * no view has focus.
     */
    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.windowToken,
                0
            )
        }
    }
}
