/*
 * Lets the user create a new delivery address or edit an existing one. initView reads an edit flag
 * and an optional address bean from the intent, fills the form from that bean, and sends the save
 * button to add() or edit(). The region comes from a wheel picker and is kept in mProvince, mCity
 * and mCounty. Both save paths check the fields in a fixed order, build a new UserAddressBean and
 * pass it to the view model. Its saveResult LiveData, observed in initData, shows a toast, posts
 * UserAddressEditEvent and closes the screen.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import event.UserAddressEditEvent
import event.EventBusHelper
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.UserAddressBean
import plat.szxingfang.com.common_lib.ext.onClick
import plat.szxingfang.com.common_lib.util.TextUtil
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.databinding.ActivityUserAddressEditBinding
import plat.szxingfang.com.module_customer.viewmodels.UserAddressEditViewModel

/**
 * ARouter opens this screen by this path, and the caller may pass the "isEdit" boolean and a
 * Parcelable "data" extra.
 */
@Route(path = "/customer/userAddressEditActivity")
class UserAddressEditActivity : BaseVmActivity<UserAddressEditViewModel>() {

    /**
     * It is only assigned when getLayoutView inflates the layout, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: ActivityUserAddressEditBinding

    /**
     * It picks both the title and whether save runs edit() or add(), and it is false when the
     * extra is missing.
     */
    private var isEdit = false
    /**
     * This is the address passed in, or null without a "data" extra, and edit() takes the server
     * id from it.
     */
    private var userAddressBean: UserAddressBean? = null

    /**
     * These hold the region parts that are saved, apart from the locationNum text, which the save
     * paths only check for emptiness.
     */
    private var mProvince = ""
    private var mCity = ""
    private var mCounty = ""

    override fun getLayoutView(): View {
        mViewBinding = ActivityUserAddressEditBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        isEdit = intent.getBooleanExtra("isEdit", false)
        userAddressBean = intent.getParcelableExtra("data")
        mViewBinding.titleBar.setMiddleText(if (isEdit) "编辑地址" else "添加地址")
        mViewBinding.saveButton.onClick {
            if (isEdit) {
                edit()
            } else {
                add()
            }
        }
        // The form is filled whenever a bean is passed, even if isEdit is false, and in that case
        // saving creates a new address.
        if (userAddressBean != null) {
            mProvince = userAddressBean!!.province.toString()
            mCity = userAddressBean!!.city.toString()
            mCounty = userAddressBean!!.county.toString()
            mViewBinding.contactEdit.setText(userAddressBean!!.receiverName)
            mViewBinding.phoneNumEdit.setText(userAddressBean!!.receiverTel)
            // This joins the parts with no separator, while the picker joins them with two spaces,
            // and either non-empty text passes the region check.
            mViewBinding.locationNum.setText(mProvince + mCity + mCounty)
            mViewBinding.locationDetailEdit.setText(userAddressBean!!.detailAddress)
            mViewBinding.switchButton.isChecked = userAddressBean!!.isDefault
        }
        mViewBinding.locationNum.onClick {
            showAddressPicker()
        }
        mViewBinding.locationDetailEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            // Whenever the new text holds any space, the text and the change start are passed to
            // TextUtil.removeSpacesAndSetText.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val text = charSequence.toString()
                if (text.contains(" ")) {
                    TextUtil.removeSpacesAndSetText(mViewBinding.locationDetailEdit, charSequence, start)
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
        // The value "add" chooses the add toast, and any other value chooses the edit toast.
        viewModel.saveResult.observe(this) {
            if (it == "add") {
                ToastUtil2.showShortToast("添加成功")
            } else {
                ToastUtil2.showShortToast("编辑成功")
            }
            // The event is posted before finish() so that other subscribers learn of the change
            // while this screen closes.
            EventBusHelper.post(UserAddressEditEvent())
            finish()
        }
    }

    override fun showError(msg: Any?) {
        ToastUtil2.showShortToast(msg.toString())
    }

    override fun showSuccess(data: Any?) {
    }

    /**
     * The fields are checked in this order: region, contact, phone, detail. The first failure
     * shows a toast and returns before the view model is called.
     */
    private fun add() {
        if (mViewBinding.locationNum.text.toString().isEmpty()) {
            ToastUtil2.showShortToast("请选择地区")
            return
        }
        if (mViewBinding.contactEdit.text.toString().isEmpty()) {
            ToastUtil2.showShortToast("请输入联系人")
            return
        }
        if (mViewBinding.phoneNumEdit.text.toString().isEmpty()) {
            ToastUtil2.showShortToast("请输入手机号")
            return
        }
        val phoneNum = mViewBinding.phoneNumEdit.text.toString()
        // A number must have at least 11 characters and start with "1", so "12345" fails on length
        // and "23456789012" fails on its first digit.
        if (!TextUtils.isEmpty(phoneNum) && (phoneNum.length < 11 || !phoneNum.startsWith("1"))) {
            ToastUtil2.showShortToast("请输入正确的手机号码")
            return
        }
        // The text is trimmed, so a detail made only of spaces is rejected here.
        if (mViewBinding.locationDetailEdit.text.toString().trim().isEmpty()) {
            ToastUtil2.showShortToast("请输入详细地址")
            return
        }
        // The id is 0 because the address is new.
        var userAddressBean = UserAddressBean(
            id = 0,
            city = mCity,
            county = mCounty,
            detailAddress = mViewBinding.locationDetailEdit.text.toString(),
            isDefault = mViewBinding.switchButton.isChecked,
            province = mProvince,
            receiverName = mViewBinding.contactEdit.text.toString(),
            receiverTel = mViewBinding.phoneNumEdit.text.toString()
        )
        viewModel.addAddress(userAddressBean)
    }

    /**
     * This order differs from add(): contact, phone, region, then detail, and the detail is
     * checked without trimming.
     */
    private fun edit() {
        if (mViewBinding.contactEdit.text.toString().isEmpty()) {
            ToastUtil2.showShortToast("请输入联系人")
            return
        }

        if (mViewBinding.phoneNumEdit.text.toString().isEmpty()) {
            ToastUtil2.showShortToast("请输入手机号")
            return
        }
        val phoneNum = mViewBinding.phoneNumEdit.text.toString()
        if (!TextUtils.isEmpty(phoneNum) && (phoneNum.length < 11 || !phoneNum.startsWith("1"))) {
            ToastUtil2.showShortToast("请输入正确的手机号码")
            return
        }
        if (mViewBinding.locationNum.text.toString().isEmpty()) {
            ToastUtil2.showShortToast("请选择地区")
            return
        }
        if (mViewBinding.locationDetailEdit.text.toString().isEmpty()) {
            ToastUtil2.showShortToast("请输入详细地址")
            return
        }
        val userAddressBean = UserAddressBean(
            id = 0,
            city = mCity,
            county = mCounty,
            detailAddress = mViewBinding.locationDetailEdit.text.toString(),
            isDefault = mViewBinding.switchButton.isChecked,
            province = mProvince,
            receiverName = mViewBinding.contactEdit.text.toString(),
            receiverTel = mViewBinding.phoneNumEdit.text.toString()
        )
        // The id comes from the address being edited, not from the new bean
        this.userAddressBean?.let {
            // If no address was passed in, nothing is sent and no toast is shown.
            viewModel.editAddress(it.id, userAddressBean)
        }
    }


    private fun getVersionName(context: Context): String? {
        val packageManager = context.packageManager
        return try {
            val packageInfo =
                packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    private fun showAddressPicker() {
        val picker = AddressPicker(this).apply {
            setAddressMode(0)
            setDefaultValue("广东省", "深圳市", "罗湖区")
        }
        // The saved parts and the displayed text change only when all three levels are non-null,
        // otherwise the earlier choice stays.
        picker.setOnAddressPickedListener { province: ProvinceEntity?, city: CityEntity?, county: CountyEntity? ->
            if (province != null && city != null && county != null) {
                mProvince = ""
                mCity = ""
                mCounty = ""
                // For example, names A, B and C are shown as "A  B  C", with two spaces between
                // each name.
                mViewBinding.locationNum.text =
                    province.name + "  " + city.name + "  " + county.name
                mProvince = province.name
                mCity = city.name
                mCounty = county.name
            }
        }
        picker.show()
    }

}
