/*
 * Shows a pageable list of 3D models, filled from the view model's modelList LiveData.
 * Pull-to-refresh reloads page 1, and load-more asks for the next page. The isRefresh flag is set
 * before each request and decides whether the next result replaces the adapter's list or is
 * appended to it. showError stops whichever loading indicator is active and undoes the page step
 * of a failed load-more. The confirm button opens MerchantWearDetailActivity with the adapter's
 * selected item and style "add".
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.CreateWearBean
import plat.szxingfang.com.common_lib.ext.getLastClickTime
import plat.szxingfang.com.common_lib.ext.setLastClickTime
import plat.szxingfang.com.module_customer.adapters.MerchantSelect3DModelAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantSelect3dModelBinding
import plat.szxingfang.com.module_customer.viewmodels.MerchantSelect3DModelViewModel

@Route(path = "/customer/merchantSelect3DModelActivity")
class MerchantSelect3DModelActivity : BaseVmActivity<MerchantSelect3DModelViewModel>() {
    private var list: MutableList<CreateWearBean?>? = null
    private lateinit var adapter: MerchantSelect3DModelAdapter
    /**
     * Pages count from 1 and track the last page requested.
     */
    private var currentPage = 1
    private var isRefresh = true

    private var style: String? = null
    private fun initRv() {
        list = mutableListOf()
        adapter = MerchantSelect3DModelAdapter(list)
        viewBinding.rv.adapter = adapter
    }

    private lateinit var viewBinding: ActivityMerchantSelect3dModelBinding
    override fun getLayoutView(): View {
        viewBinding = ActivityMerchantSelect3dModelBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        style = intent.getStringExtra("style")
        initRv()
        viewModel.loadModelList(1)
        viewBinding.smartRefresh.setOnRefreshListener {
            currentPage = 1
            isRefresh = true
            viewModel.loadModelList(1)
        }
        viewBinding.smartRefresh.setOnLoadMoreListener {
            // The page advances before the request: from page 1, load-more asks for page 2, and a
            // failure sets it back to 1 in showError.
            currentPage += 1
            isRefresh = false
            viewModel.loadModelList(currentPage)
        }
        val sureButton = viewBinding.btnSure
        sureButton.setOnClickListener(View.OnClickListener { v: View? ->
            // Ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A click passes if more than 800 ms have gone by since the last recorded click, or
            // every time when the button is Checkable.
            if (currentTimeMillis - sureButton.getLastClickTime() > 800L || sureButton is Checkable) {
                sureButton.setLastClickTime(currentTimeMillis)
                val item = adapter.getItem(adapter.selectedPosition)
                val intent = Intent(this@MerchantSelect3DModelActivity, MerchantWearDetailActivity::class.java)
                val bundle = Bundle()
                // The item travels inside a Bundle stored under "bundle", not as a direct intent
                // extra.
                bundle.putSerializable("bean", item)
                intent.putExtra("bundle", bundle)
                intent.putExtra("style", "add")
                startActivity(intent)
            }
        })
    }

    override fun initData() {
        viewModel.modelList.observe(this) { createWearBeans ->
            if (isRefresh) {
                adapter.setList(createWearBeans)
                viewBinding.smartRefresh.finishRefresh()
            } else {
                adapter.addData(createWearBeans)
                viewBinding.smartRefresh.finishLoadMore()
            }
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun showSuccess(response: Any?) {}
    override fun showError(response: Any?) {
        if (viewBinding.smartRefresh.isRefreshing()) viewBinding.smartRefresh.finishRefresh()
        // A failed load-more rolls currentPage back so the next attempt asks for the same page
        // again; finishLoadMore(false) marks the load as failed.
        if (viewBinding.smartRefresh.isLoading()) {
            currentPage -= 1
            viewBinding.smartRefresh.finishLoadMore(false)
        }
    }
}
