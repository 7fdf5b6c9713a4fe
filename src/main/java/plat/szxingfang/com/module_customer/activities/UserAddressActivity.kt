/*
 * Shows the user's saved addresses with swipe-to-delete, edit and add actions, and can also act as
 * an address picker. initView builds the list and its handlers, then requests the first load. Each
 * addressList emission replaces the adapter contents and ends the pull-to-refresh. A delete
 * triggers saveStatus, whose observer shows a toast and reloads. Edits happen in
 * UserAddressEditActivity, and its UserAddressEditEvent arrives over EventBus, which is registered
 * in initView and unregistered in onDestroy, and causes another reload. When started with
 * is_get_address true, tapping a row returns that address as "bean" with RESULT_OK.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import event.BaseView
import event.EventBusHelper
import event.UserAddressEditEvent
import log.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.UserAddressBean
import plat.szxingfang.com.common_lib.ext.lastClickTime
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.UserAddressAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityUserAddressBinding
import plat.szxingfang.com.module_customer.viewmodels.UserAddressViewModel
import com.yanzhenjie.recyclerview.SwipeMenuItem

@Route(path = "/customer/userAddressActivity")
class UserAddressActivity : BaseVmActivity<UserAddressViewModel>(), BaseView {

    private lateinit var mViewBinding: ActivityUserAddressBinding
    private lateinit var mUserAddressAdapter: UserAddressAdapter
    /**
     * Handed to the adapter at construction; the delete and edit handlers read items from it by
     * adapter position.
     */
    private lateinit var lists: ArrayList<UserAddressBean>


    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityUserAddressBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * 展示rv
     */
    private fun initRv() {
        lists = ArrayList()
        mUserAddressAdapter = UserAddressAdapter(lists)
        mViewBinding.rvAddress.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Every row gets a single right-side "删除" item, full row height and 100dp wide.
        mViewBinding.rvAddress.setSwipeMenuCreator { _, rightMenu, _ ->
            val item = SwipeMenuItem(mContext)
            item.setText("删除")
            item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            item.setWidth(DeviceUtils.dpToPx(100f))
            item.setTextColorResource(R.color.white)
            item.setBackgroundColorResource(R.color.colorAccent)
            rightMenu.addMenuItem(item)
        }

        mViewBinding.rvAddress.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            LogUtils.log(menuBridge.direction.toString())
            LogUtils.log(adapterPosition.toString())
            // Only the id is sent; the list refreshes once saveStatus emits and its observer
            // reloads.
            viewModel.deleteAddress(lists[adapterPosition].id)
        }
        mViewBinding.rvAddress.adapter = mUserAddressAdapter
        // Only imgEdit is registered, so the child-click listener below fires for that view alone.
        mUserAddressAdapter.addChildClickViewIds(R.id.imgEdit)
        mUserAddressAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.imgEdit) {
                val intent = Intent(this, UserAddressEditActivity::class.java)
                intent.putExtra("data", lists[position])
                intent.putExtra("isEdit", true)
                startActivity(intent)
            }
        }

        // Read once while building the list; the item click listener captures it, and when false,
        // row taps do nothing.
        val isGetAddress = intent.getBooleanExtra("is_get_address", false)

        mUserAddressAdapter.setOnItemClickListener { _, _, position ->
            if (isGetAddress) {
                //是来获得地址的，点击后，直接返回
                val userAddressBean = mUserAddressAdapter.getItem(position) as UserAddressBean

                val intent = Intent()
                val bundle = Bundle()
                // The selected address goes back to the caller as a Parcelable under "bean".
                bundle.putParcelable("bean", userAddressBean)
                intent.putExtras(bundle)

                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initData() {
        viewModel.addressList.observe(this) {
            if (it.isEmpty()) {
                // Turning the swipe menu off keeps it from appearing over the empty view.
                mViewBinding.rvAddress.isSwipeItemMenuEnabled = false  //如果列表为空，就要让侧滑删除无效
                mUserAddressAdapter.setList(it)
                mUserAddressAdapter.setEmptyView(plat.szxingfang.com.common_lib.R.layout.recycler_empty_view)

            } else {
                mViewBinding.rvAddress.isSwipeItemMenuEnabled = true  //如果列表不为空就让其生效
                mUserAddressAdapter.setList(it)
            }

            mViewBinding.refreshLayout.finishRefresh()
        }

        // Any emission is treated as a completed delete: a toast, then a fresh load.
        viewModel.saveStatus.observe(this) {
            ToastUtil2.showLongToast("删除成功")
            viewModel.loadAddressList()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        initRv()

        viewModel.loadAddressList()
        //设置添加按钮的点击事件，800毫秒内的重复点击忽略
        mViewBinding.btnAdd.setOnClickListener {
            val triggerView = it
            val timeStamp = System.currentTimeMillis()
            // Clicks are accepted only more than 800 ms after the last accepted one. With accepted
            // clicks at t=1000, a click at 1500 is ignored (500 ≤ 800) and one at 1900 passes (900
            // > 800). Checkable views always pass.
            if ((timeStamp - triggerView.lastClickTime > 800) || (triggerView is Checkable)) {
                triggerView.lastClickTime = timeStamp

                val intent = Intent(this, UserAddressEditActivity::class.java)
                intent.putExtra("isEdit", false)
                startActivity(intent)
            }
        }

        mViewBinding.refreshLayout.setOnRefreshListener {
            viewModel.loadAddressList()
        }


        // Needed for onUserAddressEditCallbackDataEvent to receive events; onDestroy unregisters
        // it.
        EventBusHelper.register(this)

    }

    override fun showError(obj: Any?) {

        // Passing false ends the refresh as failed.
        mViewBinding.refreshLayout.finishRefresh(false)
        // obj must be a non-null String here, or the cast throws.
        val error = obj as String
        if (!TextUtils.isEmpty(error)) {
            ToastUtil2.showLongToast(error)
        }
    }

    /**
     * Does nothing; list and delete results reach this screen through the addressList and
     * saveStatus observers.
     */
    override fun showSuccess(obj: Any?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAddressEditCallbackDataEvent(event: UserAddressEditEvent?) {
        event?.let {
            // Null events are ignored, and no reload is requested once the activity is finishing.
            if (mContext != null && !(mContext as Activity).isFinishing) {
                viewModel.loadAddressList()
            }
        }

    }
}
