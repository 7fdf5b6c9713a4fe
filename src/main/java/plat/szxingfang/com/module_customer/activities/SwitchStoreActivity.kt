/*
 * Lists the stores a user can see and lets them switch the active merchant. When initView finds a
 * GoodDetailBean in WeakCache under "bean", it builds a display-only list of distinct shops from
 * that bean's skus. Otherwise it asks the view model to load merchants for the "phone" extra, and
 * the merchantList observer set up in initData renders them through setData. Tapping a row whose
 * id differs from shopId opens a confirm dialog, and confirming calls viewModel.switchStore. On
 * success the screen posts SwitchStoreEvent and finishes.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.feature.WeakCache
import com.alibaba.android.arouter.facade.annotation.Route
import event.EventBusHelper
import event.SwitchStoreEvent
import log.LogUtils
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.GoodDetailBean
import plat.szxingfang.com.common_lib.beans.MerchantBean
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.adapters.SwitchStoreAdapter
import plat.szxingfang.com.module_customer.databinding.ActivitySwitchStoreBinding
import plat.szxingfang.com.module_customer.viewmodels.SwitchStoreViewModel

@Route(path = "/customer/SwitchStoreActivity")
class SwitchStoreActivity : BaseVmActivity<SwitchStoreViewModel>() {

    /**
     * Set once in initView; null selects the load-by-phone path in initRv.
     */
    private var mGoodDetailBean: GoodDetailBean? = null
    private lateinit var mViewBinding: ActivitySwitchStoreBinding
    private lateinit var mAdapter: SwitchStoreAdapter
    /**
     * Only chooses the title text; it does not change which list is shown.
     */
    private var isSwitchStore = false
    private var phone = ""
    /**
     * Id of the merchant the user is already in; setData marks it in the adapter and refuses to
     * switch to it.
     */
    private var shopId = ""


    override fun getLayoutId(): Int {

        return 0
    }

    /**
     * 从商品的sku中获取店铺列表
     */
    private fun getStore(bean: GoodDetailBean): ArrayList<MerchantBean> {
        val arrayList = ArrayList<MerchantBean>()
        // Deduplicates by shop name with a nested scan, keeping the first sku's image for each
        // name; shops A, A, B give two beans, A and B. Skus with a null or empty shop name are
        // skipped.
        if (bean.skus.isNotEmpty()) {
            for (index in 0 until bean.skus.size) {
                val shopName = bean.skus[index].shop?.name
                if (!shopName.isNullOrEmpty()) {
                    // The inner loop does not break, so isExist only records whether any earlier
                    // entry had the same name.
                    var isExist = false
                    for (i in 0 until arrayList.size) {
                        if (arrayList[i].shopName == shopName) {
                            isExist = true
                        }
                    }

                    if (!isExist) {
                        val merchantBean = MerchantBean()
                        merchantBean.shopName = shopName
                        merchantBean.shopImg = bean.skus[index].shop?.image

                        arrayList.add(merchantBean)
                    }
                }
            }

            for (i in 0 until arrayList.size) {
                LogUtils.log("TAG--------->${arrayList[i].shopName}")
            }
        }
        return arrayList

    }

    /**
     * 展示店铺列表
     */
    private fun initRv() {
        if (mGoodDetailBean != null) {
            val list = getStore(mGoodDetailBean!!)
            // This adapter gets no current store id and no click listener, so rows built from sku
            // shops cannot trigger a switch.
            mAdapter = SwitchStoreAdapter(list)
            mViewBinding.rvStore.adapter = mAdapter
        } else {
            LogUtils.log("111111111111")
            // The result comes back through merchantList, observed in initData, which calls
            // setData.
            viewModel.loadMerchants(phone)
        }


    }

    /**
     * 设置商家
     */
    private fun setData(data: List<MerchantBean>) {
        // A new adapter is built for each emission, so marking and clicks always refer to the
        // latest list.
        mAdapter = SwitchStoreAdapter(data)
        mAdapter.setCurrentStoreId(shopId)
        mViewBinding.rvStore.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->

            if (shopId == data[position].id) {
                ToastUtil2.showLongToast("你已处于该商家，不需要切换")
                return@setOnItemClickListener
            }
            val id = data[position].id
            showSwitchStoreDialog(id)
        }
    }

    /**
     * 展示一个弹框
     */
    private fun showSwitchStoreDialog(storeId: String) {
        val mCustomDialogFragment = CustomDialogFragment.Builder(1)
            .isCancelable(true)
            .setTitle("温馨提示")
            .setContent("确定要切换商家吗？")
            .setBlankWidth(DeviceUtils.dpToPx(60f))
            .isOutside(true)
            .build()

        mCustomDialogFragment.show(
            (mContext as AppCompatActivity).supportFragmentManager,
            "showSwitchStoreDialog"
        )

        // The confirm handler is attached after show; only doConfirm acts, and cancelling leaves
        // the current merchant as it is.
        mCustomDialogFragment.setClickListenerInterface(object :
            CustomDialogFragment.ClickListenerInterface {

            override fun doConfirm() {
                //确定切换
                //切换商家
                viewModel.switchStore(storeId)
            }

            override fun doCancel() {
            }
        })
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivitySwitchStoreBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        //获取到商品详情
        mGoodDetailBean = WeakCache.getInstance().get("bean") as GoodDetailBean?
        isSwitchStore = intent.getBooleanExtra("isSwitchStore", false)
        // A missing extra (the store list opened from a goods detail) yields an empty string.
        phone = intent.getStringExtra("phone").orEmpty()
        shopId = intent.getStringExtra("shopId").orEmpty()

        mViewBinding.titleBar.middleTextView.text =
            if (isSwitchStore) {
                "切换商家"
            } else {
                "所属门店"
            }

        //设置商家列表
        initRv()
    }

    override fun initData() {
        // Each emission replaces the adapter through setData.
        viewModel.merchantList.observe(this) {
            setData(it)
        }
    }

    override fun showError(obj: Any?) {

        ToastUtil2.showLongToast(obj.toString())
    }

    override fun showSuccess(obj: Any?) {

        ToastUtil2.showLongToast(obj.toString())
        // Notifies EventBus subscribers of the switch before the screen closes.
        EventBusHelper.post(SwitchStoreEvent())
        finish()
    }
}
