/*
 * Builds and pays for customer orders. A list of StoreBean entries from the launching intent fills
 * a RecyclerView where each store gets a delivery choice, and the send button turns those choices
 * into OrderJsonBean requests for the view model. The orders LiveData then collects order ids, spu
 * ids and the summed price, and either jumps straight to PaySuccessActivity when the total is zero
 * or asks for WeChat pay parameters, which wechatPayInfo hands to WeChatHelper. The pay result
 * arrives as a WxPayEvent over EventBus, and mOrderIds, mGoodsIds and mTotalMoney carry state from
 * the orders observer to that handler.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Checkable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.AddCartEvent
import event.BaseView
import event.EventBusHelper
import event.WxPayEvent
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.DeliveryBean
import plat.szxingfang.com.common_lib.beans.DeliveryBean.SkuAddress
import plat.szxingfang.com.common_lib.beans.OrderCustomerBean
import plat.szxingfang.com.common_lib.beans.OrderJsonBean
import plat.szxingfang.com.common_lib.beans.OrderJsonBean.SkuItem
import plat.szxingfang.com.common_lib.beans.StoreBean
import plat.szxingfang.com.common_lib.beans.UserAddressBean
import plat.szxingfang.com.common_lib.ext.getLastClickTime
import plat.szxingfang.com.common_lib.ext.setLastClickTime
import plat.szxingfang.com.common_lib.util.SpUtils
import plat.szxingfang.com.common_lib.util.TextUtil
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.util.WeChatHelper
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.OrderCreateAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityOrderCreateBinding
import plat.szxingfang.com.module_customer.viewmodels.OrderCreateViewModel
import java.math.BigDecimal

class OrderCreateActivity : BaseVmActivity<OrderCreateViewModel>(), BaseView {

    /**
     * Assigned in getLayoutView; being lateinit, it must not be read before that call.
     */
    private lateinit var mViewBinding: ActivityOrderCreateBinding
    private var mAdapter: OrderCreateAdapter? = null
    /**
     * Adapter position of the row whose mail area was last tapped, so that only that row is
     * redrawn when an address comes back; -1 until a tap.
     */
    private var mAddressPosition: Int = -1
    /**
     * Summed actualTotalPrice of the orders being paid, as text, or null when none had a numeric
     * price; passed as money to PaySuccessActivity.
     */
    private var mTotalMoney: String? = null
    /**
     * Read from the is_boolean extra; true sends cart item ids through createOrder, false sends
     * sku quantities through submitOrder.
     */
    private var isCartGoods: Boolean = false
    /**
     * Rebuilt on each orders emission; on pay failure one id opens OrderDetailActivity and more
     * than one opens the order list.
     */
    private var mOrderIds: ArrayList<String>? = null
    /**
     * Distinct spu ids of the paid orders' items.
     */
    private var mGoodsIds: List<String>? = null

    override fun getLayoutId(): Int {
        // No resource id is given here; the view comes from getLayoutView.
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityOrderCreateBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Address loading starts first; the addresses observer below pushes the default address
        // into the adapter.
        viewModel.loadAddresses()
        viewModel.orders.observe(this) {
            val strings: MutableList<String> = ArrayList()
            mOrderIds = ArrayList()
            var decimal: BigDecimal? = null
            // value keeps the first order's flag (0 for UNPAID, 1 otherwise) and isDiff records
            // whether a later order differs. For example, UNPAID then PAID gives 0 then 1, so
            // isDiff becomes true.
            var value = -1
            var isDiff = false
            val ids: MutableList<String> = ArrayList()
            // when unpaid and other orders are mixed, only the unpaid ones are paid for
            for (bean in it) {
                // A blank status counts as not UNPAID; the comparison ignores case.
                val res = if (TextUtils.isEmpty(bean.status) || !bean.status.equals(
                        "UNPAID", true
                    )
                ) 1 else 0
                if (value == -1) {
                    value = res
                }
                if (res != value) {
                    isDiff = true
                    break
                }
            }
            for (orderBean in it) {
                // With a mix, only UNPAID orders are collected; without one, every order is
                // collected, whatever its status.
                if (isDiff) {
                    if (orderBean.status.equals("UNPAID", true)) {
                        strings.add(orderBean.id)
                        val totalPrice = orderBean.actualTotalPrice
                        mOrderIds!!.add(orderBean.id)
                        val skuList = orderBean.items
                        if (skuList.isNotEmpty()) {
                            for (i in orderBean.items.indices) {
                                ids.add(orderBean.items[i].spuId)
                            }
                        }
                        // Empty or non-numeric prices are skipped rather than parsed. For example,
                        // prices 10.50 and 5 sum to 15.50.
                        if (!TextUtils.isEmpty(totalPrice) && TextUtil.isNumeric(totalPrice)) {
                            decimal = if (decimal != null) {
                                BigDecimal(totalPrice).add(decimal)
                            } else {
                                BigDecimal(totalPrice)
                            }
                        }
                    }
                } else {
                    strings.add(orderBean.id)
                    val totalPrice = orderBean.actualTotalPrice
                    mOrderIds!!.add(orderBean.id)
                    val skuList = orderBean.items
                    if (skuList.isNotEmpty()) {
                        for (i in orderBean.items.indices) {
                            ids.add(orderBean.items[i].spuId)
                        }
                    }
                    if (!TextUtils.isEmpty(totalPrice) && TextUtil.isNumeric(totalPrice)) {
                        decimal = if (decimal != null) {
                            BigDecimal(totalPrice).add(decimal)
                        } else {
                            BigDecimal(totalPrice)
                        }
                    }
                }
            }
            // Kept in fields so the WxPayEvent handler can pass them on after payment.
            mTotalMoney = decimal?.toString()
            mGoodsIds = ids.distinct()
            if (decimal != null) {
                // A total equal to zero as a double, such as 0.00, skips payment, opens
                // PaySuccessActivity with money "0" and closes this screen; any other total
                // requests WeChat pay for the collected ids.
                if (decimal.toDouble() == 0.0) {
                    val bundle = Bundle()
                    bundle.putStringArrayList("orderIds", mOrderIds)
                    bundle.putStringArrayList("goodsIds", ArrayList(mGoodsIds!!))
                    bundle.putString("money", "0")
                    val intent = Intent(this@OrderCreateActivity, PaySuccessActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                } else {
                    viewModel.requestWechatPay(strings)
                }
            } else {
                // With no numeric price at all, payment is still requested for the collected ids.
                viewModel.requestWechatPay(strings)
            }
        }
        viewModel.wechatPayInfo.observe(this) {
            // Each emission builds a new WeChatHelper and sends the pay request; the outcome
            // returns through onWXPayCallbackDataEvent.
            val helper = WeChatHelper(this@OrderCreateActivity)
            helper.sendPayRequest(it)
        }

        viewModel.addresses.observe(this) {
            // Only the first address flagged isDefault is applied; with none, the adapter keeps
            // its current address.
            if (it != null && it.size > 0) {
                Log.i("dev", "it.size = " + it.size)
                for (i in it.indices) {
                    if (it[i].isDefault) {
                        mAdapter!!.setMUserAddressBean(it[i])
                        mAdapter!!.notifyDataSetChanged()
                        return@observe
                    }
                }
            }
        }
    }

    override fun initView() {
        isCartGoods = intent.getBooleanExtra("is_boolean", false)
        val list = intent.getParcelableArrayListExtra<StoreBean>("list")
        // The address launcher, adapter, button handler and EventBus registration are all set up
        // only when the intent carries a non-empty list.
        if (list != null && list.isNotEmpty()){
            // The callback applies an address returned under the bean extra with RESULT_OK and
            // redraws only the row stored in mAddressPosition.
            val launcher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    val addressBean =
                        result.data?.getParcelableExtra<UserAddressBean>("bean")
                    Log.i(
                        "dev",
                        "text = " + if (addressBean != null) addressBean.detailAddress else null
                    )
                    if (addressBean != null) {
                        mAdapter!!.setMUserAddressBean(addressBean)
                        mAdapter!!.notifyItemChanged(mAddressPosition)
                    }
                }
            }
            mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
            mAdapter = OrderCreateAdapter(list)
            mViewBinding.recyclerView.adapter = mAdapter
            // Only taps on clMail are reported; the position is stored before UserAddressActivity
            // is launched with is_get_address set.
            mAdapter!!.addChildClickViewIds(R.id.clMail)
            mAdapter!!.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.clMail) {
                    mAddressPosition = position
                    val intent = Intent(this, UserAddressActivity::class.java)
                    intent.putExtra("is_get_address", true)
                    launcher.launch(intent)
                }
            }
            val btn = mViewBinding.btnSend
            btn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // ignore repeated clicks within 800 ms
                    val currentTime = System.currentTimeMillis()
                    // Checkable views bypass the throttle. For example, clicks at 1000 and 1500 ms
                    // leave the second ignored, since 500 is not over 800.
                    if (currentTime - v.getLastClickTime() > 800 || v is Checkable) {
                        v.setLastClickTime(currentTime)
                        // When the stored shop_name equals this fixed name, a confirmation dialog
                        // comes first; any other value sends at once.
                        val shouldShowNotification = SpUtils.getInstance().getString("shop_name")
                        if (shouldShowNotification == "示例商铺") {
                            showTips()
                        } else {
                            sendAction()
                        }
                    }
                }
            })
            EventBusHelper.register(this)
        }
    }

    /**
     * Confirming runs sendAction and then dismisses the dialog; cancel does nothing.
     */
    fun showTips() {
        val dialog = CustomDialogFragment.Builder(1)
            .setContent("若需购物，请登录相关品牌已运营上线的app")
            .setTitle("提示")
            .setCancelVisible(true)
            .setCommitText("确定")
            .setCancelText("取消")
                .setCommitTextColor(resources.getColor(R.color.blue_service))
            .build()
        dialog.show(supportFragmentManager, "dialog")
        dialog.setClickListenerInterface(object : CustomDialogFragment.ClickListenerInterface{
            override fun doConfirm() {
                sendAction()
                dialog.dismiss()
            }

            override fun doCancel() {

            }
        })
    }

    fun sendAction(){
        Log.i("dev", "adapter.recordArray = " + mAdapter?.recordArray)
        // recordArray is keyed by adapter position and must hold an entry for every row. For
        // example, 3 stores with 2 choices made shows a toast and sends nothing.
        if (mAdapter!!.recordArray.size() == 0 || mAdapter!!.recordArray.size() < mAdapter!!.itemCount) {
            ToastUtil2.showLongToast("请选择提货方式")
        }else{
            val stringArray = ArrayList<OrderJsonBean>()
            for (i in 0 until mAdapter!!.recordArray.size()) {
                val key = mAdapter!!.recordArray.keyAt(i)
                val storeBean = mAdapter!!.getItem(key) as StoreBean?
                val bean = mAdapter!!.recordArray.valueAt(i) as OrderCustomerBean?

                val cartIds: MutableList<String> = ArrayList()
                val skuList: MutableList<SkuItem> = ArrayList()
                val orderBean = OrderJsonBean()
                // Any row without a choice aborts the whole submission, so no partial order list
                // is sent.
                if (bean == null) {
                    ToastUtil2.showLongToast("请选择提货方式")
                    return
                }
                val skus = storeBean!!.skus
                // Each sku contributes either its id as a cart item or a SkuItem with id and
                // quantity, depending on isCartGoods.
                for (j in skus.indices) {
                    val skusBean = skus[j]
                    if (isCartGoods) {
                        cartIds.add(skusBean.id)
                    } else {
                        val skuItem = SkuItem()
                        skuItem.setSkuId(skusBean.id)
                        skuItem.setQuantity(skusBean.quantity)
                        skuList.add(skuItem)
                    }
                }
                val delivery = DeliveryBean()
                // takeGoodsType 1 builds an SF_EXPRESS delivery and needs address, receiver name
                // and phone; any other value is handled as SELF_PICKUP, which needs a start time
                // and phone.
                if (bean.takeGoodsType == 1) {

                    if (TextUtils.isEmpty(bean.detailAddress)
                        || TextUtils.isEmpty(bean.receiverName) || TextUtils.isEmpty(bean.receiverTel)){
                        ToastUtil2.showLongToast("请选择邮寄地址")
                        return
                    }

                    delivery.deliveryType = "SF_EXPRESS"
                    val express = SkuAddress()
                    express.detailAddress = bean.detailAddress
                    express.receiverName = bean.receiverName
                    express.receiverTel = bean.receiverTel
                    delivery.setExpress(express)
                    orderBean.delivery = delivery

                    if (isCartGoods) {
                        orderBean.cartItems = cartIds
                    } else {
                        orderBean.skuQuantities = skuList
                    }
                    stringArray.add(orderBean)
                } else {
                    val startTime = bean.startTime

                    if (TextUtils.isEmpty(startTime)){
                        ToastUtil2.showLongToast("请选择预约时间")
                        return
                    }

                    val customerTel = bean.customerTel
                    if (TextUtils.isEmpty(customerTel)) {
                        ToastUtil2.showLongToast("请选择联系方式")
                        return
                    }

                    // The phone must be 11 characters starting with 1: 13800000000 passes, while
                    // 0755123456 fails.
                    if (!(customerTel.startsWith("1") && customerTel.length == 11)) {
                        ToastUtil2.showLongToast("请填写正确的手机号")
                        return
                    }

                    // The checked phone is also stored as customerName before the choice object
                    // itself is sent as the appointment.
                    bean.customerName = customerTel!!

                    delivery.deliveryType = "SELF_PICKUP"
                    delivery.appointment = bean
                    orderBean.delivery = delivery
                    if (isCartGoods) {
                        orderBean.cartItems = cartIds
                    } else {
                        orderBean.skuQuantities = skuList
                    }
                    stringArray.add(orderBean)
                }
            }

            // Cart goods go to createOrder and direct purchases to submitOrder.
            if (stringArray.size > 0) {
                if (isCartGoods) {
                    viewModel.createOrder(stringArray)
                } else {
                    viewModel.submitOrder(stringArray)
                }
            }
        }
    }

    override fun showSuccess(obj: Any?) {

    }

    override fun showError(obj: Any?) {
        // Only a non-empty String payload is shown; null returns early.
        val text = obj as String? ?: return
        if (!TextUtils.isEmpty(text)) {
            ToastUtil2.showLongToast(text)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the pay event stops reaching a destroyed
        // screen.
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXPayCallbackDataEvent(payEvent: WxPayEvent?) {
        if (payEvent != null) {
            // On success PaySuccessActivity gets order ids, spu ids and the summed money. On
            // failure, a single order opens its detail page and several open the order list. In
            // both cases an AddCartEvent is posted and the screen finishes.
            if (payEvent.isSuccess) {
                val bundle = Bundle()
                bundle.putStringArrayList("orderIds", mOrderIds)
                bundle.putStringArrayList("goodsIds", ArrayList(mGoodsIds!!))
                bundle.putString("money", mTotalMoney)
                val intent = Intent(this@OrderCreateActivity, PaySuccessActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                Log.i("dev", "onWXPayCallbackDataEvent ++++++++++++++")
            } else {
                if (mOrderIds != null && mOrderIds!!.size > 0) {
                    if (mOrderIds!!.size > 1) {
                        OrderListActivity.startActivity(this@OrderCreateActivity, 0)
                    } else {
                        val intent = Intent(this@OrderCreateActivity, OrderDetailActivity::class.java)
                        intent.putExtra("intent_id", mOrderIds!!.get(0))
                        startActivity(intent)
                    }
                }
            }
            EventBusHelper.post(AddCartEvent())
            finish()
        }
    }
}
