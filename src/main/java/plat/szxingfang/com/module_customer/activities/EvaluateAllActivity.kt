/*
 * Shows the comments for one id in a paged list with two tabs, one for all comments and one for
 * comments with pictures. Pages of 20 come from GoodsDetailViewModel.loadComments. The observer in
 * initData either replaces the adapter's list or appends to it, depending on isLoadMore, and after
 * every non-empty page it rebuilds mListHasPics from mTotalResult. The picture tab only shows that
 * filtered local list. Besides resets to 1, mCurrentPage moves forward only in the observer when a
 * full page arrives, so load-more asks for the page after the last full one.
 */
package plat.szxingfang.com.module_customer.activities

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.CommentCustomerVO
import plat.szxingfang.com.common_lib.ext.lastClickTime
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.EvaluateAllAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityEvaluateAllBinding
import plat.szxingfang.com.module_customer.viewmodels.GoodsDetailViewModel

class EvaluateAllActivity: BaseVmActivity<GoodsDetailViewModel>() {
    lateinit var mViewBinding: ActivityEvaluateAllBinding
    lateinit var id: String
    /**
     * True while the picture tab is selected; it decides whether appended pages are filtered and
     * whether pull-to-refresh sends a request.
     */
    var isClickHasPic = false
    /**
     * Set before each request so the observer knows to append the page (true) or replace the list
     * (false).
     */
    var isLoadMore = false
    lateinit var mAdapter: EvaluateAllAdapter
    private var mList = ArrayList<CommentCustomerVO>()
    /**
     * Every comment loaded so far, across pages; the source that mListHasPics is rebuilt from.
     */
    private var mTotalResult = ArrayList<CommentCustomerVO>()
    var mListHasPics = ArrayList<CommentCustomerVO>()
    var mCurrentPage = 1
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityEvaluateAllBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initView() {
        // A missing extra becomes the four-letter string "null", because Kotlin's toString on a
        // null receiver returns that.
        id = intent.getStringExtra("id").toString()
        initRv()
        viewModel.loadComments(id,mCurrentPage, 20)
        val d = mViewBinding.tvAll
        d.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentClickTime = System.currentTimeMillis()
                // Taps closer than 800 ms are ignored unless the view is Checkable; for example,
                // taps at 1000 ms and 1500 ms differ by 500, so the second does nothing.
                if (currentClickTime - d.lastClickTime > 800 || d is Checkable) {
                    d.lastClickTime = currentClickTime
                    val mSelectedIndex = (d as TextView)
                    isClickHasPic=false
                    isLoadMore = false
                    mViewBinding.tvAll.background = resources.getDrawable(R.drawable.shape_red_corner_bg)
                    mViewBinding.tvAll.setTextColor(resources.getColor(R.color.red))
                    mViewBinding.tvHasPics.background = resources.getDrawable(R.drawable.shape_gray_corner_bg)
                    mViewBinding.tvHasPics.setTextColor(resources.getColor(R.color.gray2))
                    // Restarting at page 1 with isLoadMore false makes the observer replace the
                    // list instead of appending to it.
                    mCurrentPage = 1
                    viewModel.loadComments(id,mCurrentPage, 20)
                }
            }
        })
        val e = mViewBinding.tvHasPics
        e.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - e.lastClickTime > 800 || e is Checkable) {
                    e.lastClickTime = currentClickTime
                    val mSelectedIndex = (e as TextView)
                    isClickHasPic=true
                    isLoadMore = false
                    mViewBinding.tvAll.background = resources.getDrawable(R.drawable.shape_gray_corner_bg)
                    mViewBinding.tvAll.setTextColor(resources.getColor(R.color.gray2))
                    mViewBinding.tvHasPics.background = resources.getDrawable(R.drawable.shape_red_corner_bg)
                    mViewBinding.tvHasPics.setTextColor(resources.getColor(R.color.red))
                    // This tab only filters comments already loaded and sends no request. If none
                    // of them has pictures, the adapter shows an empty list.
                    mAdapter.setList(mListHasPics)
                    return
                }
            }
        })
        mViewBinding.refreshLayout.setOnRefreshListener {
            isLoadMore = false
            if(!isClickHasPic){
                mCurrentPage = 1
                viewModel.loadComments(id,mCurrentPage, 20)
            }else{//查看有图
                // The picture list is built only from pages already loaded, so there is nothing to
                // fetch.
                mViewBinding.refreshLayout.finishRefresh()//立即关闭刷新
            }
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            isLoadMore = true
            // Uses the page the observer already advanced; after a full first page of 20, this
            // requests page 2.
            viewModel.loadComments(id,mCurrentPage, 20)
        }
    }

    private fun initRv() {
        mAdapter = EvaluateAllAdapter(mList)
        mViewBinding.rvEvaluateAll.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mViewBinding.rvEvaluateAll.setAdapter(mAdapter)
    }

    override fun initData() {
        viewModel.comments.observe(this, Observer {
            if(mViewBinding.refreshLayout.isRefreshing()){
                mViewBinding.refreshLayout.finishRefresh()
            }
            if(mViewBinding.refreshLayout.isLoading()){
                mViewBinding.refreshLayout.finishLoadMore()
            }
            if(it!=null && it.size>0){
                  // A full page is taken to mean more may follow; if the last page holds exactly
                  // 20, the next request returns nothing and load-more is disabled then.
                  if(it.size>=20){
                      //还有下一页
                      mViewBinding.refreshLayout.setEnableLoadMore(true)
                      mCurrentPage++
                  }else{
                      mViewBinding.refreshLayout.setEnableLoadMore(false)
                  }
                  if(isLoadMore){
                      mTotalResult.addAll(it)
                      if(isClickHasPic){
                          // In the picture tab, only comments with at least one picture URL from
                          // the new page are appended.
                          mAdapter.addData(it.filter { c -> c.picUrls!=null && c.picUrls?.size!!>0 })
                      }else{
                          mAdapter.addData(it)
                      }
                  }else{
                      // Replaces the running total with this first page; the cast requires the
                      // delivered list to be an ArrayList.
                      mTotalResult = it as ArrayList<CommentCustomerVO>
                      mAdapter.setList(it)
                  }
                  // Rebuilt from all loaded comments on each page, so switching to the picture tab
                  // shows everything loaded so far.
                  mListHasPics.clear()
                  for(i in 0 until mTotalResult.size){
                      if(mTotalResult[i].picUrls!=null && mTotalResult[i].picUrls?.size!!>0 ){
                          mListHasPics.add(mTotalResult[i])
                      }
                  }
              }else{
                  // On a null or empty result, load-more is turned off and an empty view is set;
                  // the adapter's current items are not touched.
                  mViewBinding.refreshLayout.setEnableLoadMore(false)
                  val emptyView: View = LayoutInflater.from(mContext).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_match_empty_view, null, false)
                  mAdapter.setEmptyView(emptyView)
              }
            // Re-registered on each emission; it opens EvaluateDetailActivity with the tapped
            // comment under the "item" extra.
            mAdapter.setOnItemClickListener{ adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val intent = Intent(this, EvaluateDetailActivity::class.java)
                val item = adapter.getItem(position)
                intent.putExtra("item",item as CommentCustomerVO)
                startActivity(intent)
            }
        })
    }

    override fun showError(obj: Any?) {
        // Closes both indicators, since a failed request never reaches the observer that would
        // otherwise close them.
        mViewBinding.refreshLayout.finishRefresh()
        mViewBinding.refreshLayout.finishLoadMore()
    }

    override fun showSuccess(obj: Any?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        mTotalResult.clear()
        mListHasPics.clear()
        mList.clear()
    }
}
