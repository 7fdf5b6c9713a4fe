/*
 * Lets the user pick from a three-column grid of recommended items and then posts the ids of the
 * picked items. initData starts the load through the view model and fills the adapter from
 * recommendList. Because of that, initView must run before initData, since mAdapter is only
 * created in initView. Tapping skip, or a successful post reported through showSuccess, opens
 * MainUserActivity and closes this screen.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mm.opensdk.utils.Log
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.JsonCommonBean
import plat.szxingfang.com.common_lib.beans.RecommendBean
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.GridItemDecoration
import plat.szxingfang.com.module_customer.adapters.RecommendAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityRecommendBinding
import plat.szxingfang.com.module_customer.viewmodels.RecommendViewModel

@Route(path = "/customer/recommendActivity")
class RecommendActivity: BaseVmActivity<RecommendViewModel>() {

    private lateinit var mAdapter: RecommendAdapter
    private lateinit var mViewBinding: ActivityRecommendBinding

    override fun getLayoutView(): View {

        mViewBinding = ActivityRecommendBinding.inflate(layoutInflater)

        return mViewBinding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {

        viewModel.loadRecommendList()

        viewModel.recommendList.observe(this) {
            // Each time the list emits, it replaces the adapter's whole data set, which also drops
            // any earlier contents.
            mAdapter.setNewInstance(it as MutableList<RecommendBean>)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        mAdapter = RecommendAdapter(arrayListOf())

        val manager = GridLayoutManager(this, 3)
        mViewBinding.recyclerView.layoutManager = manager
        // The span count of 3 matches the layout manager, and 16dp is converted to pixels for the
        // device's density.
        mViewBinding.recyclerView.addItemDecoration(GridItemDecoration(3, DeviceUtils.dpToPx(16f), false))
        mViewBinding.recyclerView.adapter = mAdapter

        mAdapter.setOnSelectItemClickListener { position, view, obj ->
            mAdapter.notifyItemChanged(position)
            Log.i("xzj","mAdapter = ${mAdapter.checkedArray}")
        }

        mAdapter.setOnClickViewListener {
            Log.i("xzj","mAdapter2 = ${mAdapter.checkedArray}")
            val selectCount = mAdapter.checkedArray.size()
            // With 0 checked items the button is disabled and shows the prompt text. With 2
            // checked, it is enabled and shows the confirm text.
            mViewBinding.btnNext.isEnabled = selectCount != 0
            if (selectCount == 0) {
                mViewBinding.btnNext.text = "请选择"
            } else {
                mViewBinding.btnNext.text = "确定"
            }
        }

        mViewBinding.tvSkip.setOnClickListener {
            val intent = Intent(this, MainUserActivity::class.java)
            startActivity(intent)
            finish()
        }

        mViewBinding.btnNext.setOnClickListener {
            if (mAdapter.checkedArray.size() == 0)
                return@setOnClickListener

            val idList = arrayListOf<String>()
            var mCurTagId: String
            // The keys of checkedArray are adapter positions. If positions 0 and 4 are checked,
            // the list gets the ids of items 0 and 4, in the array's key order.
            for (i in 0 until mAdapter.checkedArray.size()) {
                val position = mAdapter.checkedArray.keyAt(i)
                val bean = mAdapter.getItem(position)
                mCurTagId = bean.id

                idList.add(mCurTagId)
            }
            val bean = JsonCommonBean().apply {
                categoryIds = idList
            }
            viewModel.postRecommendRequest(bean)
        }

    }

    override fun showError(obj: Any?) {
        val msg = obj as String
        // An empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showLongToast(msg)
        }
    }

    override fun showSuccess(obj: Any?) {
        val intent = Intent(this, MainUserActivity::class.java)
        startActivity(intent)
        finish()
    }
}
