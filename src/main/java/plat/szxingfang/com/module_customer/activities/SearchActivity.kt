/*
 * Runs a keyword search screen: it shows history labels, pages through gallery results, opens item
 * details and starts a group chat from a result. initView reads the stored flags and openId and
 * wires the buttons, while initData builds the history list and the result list and registers the
 * LiveData observers. isPortB is read in initView but also used in initData, so it only takes
 * effect there when initView runs first. A search resets paging to page 1, and load-more raises
 * the page. The gallery observer then either replaces or appends the list depending on
 * mCurrentPage.
 */
package plat.szxingfang.com.module_customer.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.R as CommonR
import plat.szxingfang.com.common_lib.beans.GalleryBean
import plat.szxingfang.com.common_lib.beans.ImCommonBean
import plat.szxingfang.com.common_lib.util.ImChatNavigator
import plat.szxingfang.com.common_lib.util.SpUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.HomePictureAdapter
import plat.szxingfang.com.module_customer.databinding.ActivitySearchBinding
import plat.szxingfang.com.module_customer.viewmodels.SearchViewModel
import plat.szxingfang.com.module_customer.views.CustomerInfoDialog

class SearchActivity : BaseVmActivity<SearchViewModel>() {

    // 搜索结果
    private lateinit var mSearchBinding: ActivitySearchBinding
    /**
     * Empty list given to the adapter at creation; the load-more listener compares its size with
     * mPageSize.
     */
    private var mData: List<GalleryBean.GalleryInfo>? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: HomePictureAdapter? = null
    /**
     * History labels shown in the label view; set to null in onDestroy.
     */
    private var labelLastSearch: ArrayList<String>? = null
    private var isClearAll = false
    /**
     * Read from the "is_plat_b" preference; when true, history controls are hidden, default labels
     * and history loading are skipped, and the flag is passed to the adapter and to each page
     * request.
     */
    private var isPortB = false
    /**
     * Taken from the "unionId" preference, empty when unset; sent with every history request.
     */
    private lateinit var openId: String

    // 分页查询
    private var mCurrentPage: Int = 1
    private var mPageSize: Int = 10
    /**
     * Keyword of the last search, reused for every later page so typing after a search does not
     * change the paged query.
     */
    private var mKeyword = ""
    private var mCustomerDialog: CustomerInfoDialog? = null

    override fun getLayoutView(): View {
        mSearchBinding = ActivitySearchBinding.inflate(layoutInflater)
        return mSearchBinding.root
    }

    /**
     * Returns 0 because the content view comes from the binding in getLayoutView.
     */
    override fun getLayoutId() = 0

    /**
     * Starts a fresh label list and adds three default labels only when history was never cleared
     * (preference "clearHistorySearchData") and this is not the B side.
     */
    private fun initHistorySearchData() {
        labelLastSearch = ArrayList<String>()
        isClearAll = SpUtils.getInstance().getBoolean("clearHistorySearchData", false)
        if (!isClearAll && !isPortB) {
            labelLastSearch!!.add("金")
            labelLastSearch!!.add("银")
            labelLastSearch!!.add("铜")

        }
        mSearchBinding.labelLastSearch.setLabels(labelLastSearch)
    }

    override fun initData() {
        initHistorySearchData()
        // Appends only keywords not already in the list, so reloading history after each search
        // does not duplicate labels. The default labels stay in front.
        viewModel.keywords.observe(this) { array->
            if (array.isNotEmpty()) {
                for (s in array) {
                    if (!labelLastSearch!!.contains(s)) {
                        labelLastSearch!!.add(s)
                    }
                }
            }
            mSearchBinding.labelLastSearch.setLabels(labelLastSearch)
        }
        // Each emission empties the labels and saves the clear flag so defaults are not re-added
        // on the next launch. It then reloads history from the server for openId.
        viewModel.searchResponse.observe(this) {
            labelLastSearch!!.clear()
            isClearAll = true
            SpUtils.getInstance().putBoolean("clearHistorySearchData", true)
            ToastUtil2.showLongToast("清除成功")
            viewModel.loadHistoryKeywords(openId)
        }
        showSearchData()
        // A label tap only fills the input box; the search runs when tvSearch is tapped.
        mSearchBinding.labelLastSearch.setOnLabelClickListener { label, data, position ->
            mSearchBinding.etSearch.setText(data.toString())
        }
        // A new dialog is created for every emission.
        viewModel.customer.observe(this) {
            mCustomerDialog = CustomerInfoDialog()
            mCustomerDialog!!.setBean(it)
            mCustomerDialog!!.show(supportFragmentManager, "mCustomerDialog")
        }
    }

    override fun initView() {
        isPortB = SpUtils.getInstance().getBoolean("is_plat_b")
        mSearchBinding.tvLasteSearch.visibility = if (isPortB) View.GONE else View.VISIBLE
        mSearchBinding.imgDeleteLastSearch.visibility = if (isPortB) View.GONE else View.VISIBLE
        openId = SpUtils.getInstance().getString("unionId", "")
        mSearchBinding.tvCancel.setOnClickListener {
            finish()
        }
        if (!isPortB) {
            viewModel.loadHistoryKeywords(openId)
        }
        // Blank input after trimming shows a toast and sends nothing. Otherwise page 1 is
        // requested so the gallery observer replaces the list, and the keyword is also recorded
        // against openId.
        mSearchBinding.tvSearch.setOnClickListener {
            val keyword = mSearchBinding.etSearch.text.toString().trim()
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil2.showLongToast("请输入关键字")
                return@setOnClickListener
            }
            mCurrentPage = 1
            mKeyword = keyword
            viewModel.loadSearchPage(keyword, mCurrentPage, mPageSize, isPortB)
            val keyword2 = mSearchBinding.etSearch.text.toString().trim()
            viewModel.searchByKeyword(keyword2, openId)
        }
        mSearchBinding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // 去掉输入中的空格
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Strips every space from the text, e.g. "go ld" becomes "gold". The replacement
                // text holds no space, so the setText call re-enters this watcher once without
                // looping. The cursor goes back to where the change began.
                if (s.toString().contains(" ")) {
                    val split = s.toString().split(" ")
                    val stringBuilder = StringBuilder()
                    for (s in split) {
                        stringBuilder.append(s)
                    }
                    mSearchBinding.etSearch.setText(stringBuilder.toString())
                    mSearchBinding.etSearch.setSelection(start)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        // Sends an empty keyword with openId to clear the stored history.
        mSearchBinding.imgDeleteLastSearch.setOnClickListener {
            viewModel.searchKeywordRaw("", openId)
        }

    }

    private fun initItemChildClickListener(pictureAdapter: HomePictureAdapter) {
        // Registering both child ids is what lets the child click listener below receive taps on
        // them.
        pictureAdapter.addChildClickViewIds(R.id.tv_contact_service, R.id.tv_enter_detail)
        pictureAdapter.setOnItemChildClickListener { adapter, view, i ->
            val item = adapter.getItem(i) as GalleryBean.GalleryInfo? ?: return@setOnItemChildClickListener
            if (view.id == R.id.tv_enter_detail) {
                val bundle = Bundle()
                // The whole item travels as a Parcelable under "intent_id".
                bundle.putParcelable("intent_id", item)
                val intent = Intent(mContext, CloudImageDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            if (view.id == R.id.tv_contact_service) {
                // The resulting group arrives through the imGroup observer, which opens the chat.
                viewModel.createIMGroup()
            }
        }
    }

    private fun initLoadMoreData(pictureAdapter: HomePictureAdapter) {
        val loadMoreModule = pictureAdapter.loadMoreModule
        loadMoreModule.setOnLoadMoreListener {
            // Loading more stops once the list holds fewer than mPageSize items. Otherwise the
            // next page is requested with the keyword of the last search.
            if (mData != null && mData!!.size < mPageSize) {
                // 请求数据的条目小于页码数，说明没有更多数据了，直接显示全部加载完毕
                loadMoreModule.loadMoreEnd(false)
            } else {// 加载更多
                // Incremented before the request so the gallery observer sees a page above 1 and
                // appends instead of replacing.
                mCurrentPage++
                viewModel.loadSearchPage(mKeyword, mCurrentPage, mPageSize, isPortB)
            }

        }
        viewModel.gallery.observe(this) { bean: GalleryBean ->
            val contents = bean.contents
            // An empty or null first page clears the list and shows the empty view. An empty later
            // page keeps the shown results and ends loading more.
            if (contents == null || contents.size == 0) {
                if (mCurrentPage > 1) {
                    loadMoreModule.loadMoreEnd(false)
                    return@observe
                }
                // Swaps in a new empty list and then attaches the empty view, inflated without a
                // parent.
                pictureAdapter.setNewInstance(ArrayList())
                val emptyView = LayoutInflater.from(this).inflate(CommonR.layout.recycler_empty_view, null)
                pictureAdapter.setEmptyView(emptyView)
                return@observe
            }
            // Example: page 2 returning 10 items with mPageSize 10 is appended and keeps load-more
            // open; 7 items would end it.
            if (mCurrentPage == 1) {
                pictureAdapter.setList(contents)
            } else {
                pictureAdapter.addData(contents)
            }
            // A full page of mPageSize items keeps load-more open. A shorter page marks loading as
            // ended.
            if (contents.size >= mPageSize) {
                loadMoreModule.loadMoreComplete()
            } else {
                loadMoreModule.loadMoreEnd(false)
            }
        }
        // A null group is ignored; otherwise a group conversation is built from groupId and
        // groupName and opened.
        viewModel.imGroup.observe(this) { bean: ImCommonBean? ->
            if (null == bean) {
                return@observe
            }
            val conversationInfo = ConversationInfo()
            conversationInfo.setGroup(true)
            conversationInfo.setId(bean.groupId)
            conversationInfo.setTitle(bean.groupName)
            ImChatNavigator.openChat(this, conversationInfo)
        }
    }

    /**
     * Sets up the result list and registers the gallery and imGroup observers through
     * initLoadMoreData. Because of that, calling it more than once would add duplicate observers.
     */
    private fun showSearchData() {
        mData = ArrayList()
        mRecyclerView = mSearchBinding.rvResult
        mRecyclerView!!.setLayoutManager(LinearLayoutManager(mContext))
        mAdapter = HomePictureAdapter(
            mData!!,
            isPortB
        )
        mRecyclerView!!.setAdapter(mAdapter)
        initLoadMoreData(mAdapter!!)
        initItemChildClickListener(mAdapter!!)
    }

    /**
     * Drops the list, adapter and label references after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mData = null
        mRecyclerView = null
        mAdapter = null
        labelLastSearch = null
    }

    override fun showError(obj: Any?) {
        // Casts the error to String and shows it only when non-empty.
        val error = obj as String
        if (!TextUtils.isEmpty(error)) {
            ToastUtil2.showLongToast(error)
        }
    }

    /**
     * Success needs no handling here.
     */
    override fun showSuccess(obj: Any?) {

    }
}
