/*
 * Binds saved delivery addresses into rows that show receiver name, phone, full address and a
 * marker for the default address.
 */
package plat.szxingfang.com.module_customer.adapters

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import plat.szxingfang.com.common_lib.beans.UserAddressBean
import plat.szxingfang.com.module_customer.R

class UserAddressAdapter(data: List<UserAddressBean>) :
    BaseQuickAdapter<UserAddressBean, BaseViewHolder>(R.layout.item_user_address, data as MutableList<UserAddressBean>) {
    override fun convert(holder: BaseViewHolder, bean: UserAddressBean) {
        holder.setText(R.id.tvName, bean.receiverName)
        holder.setText(R.id.tvPhone, bean.receiverTel)
        // Province, city, county and detail address are joined with no separator between them.
        holder.setText(
            R.id.tvAddress, bean.province + bean.city + bean.county + bean.detailAddress
        )
        val tv_default = holder.getView<TextView>(R.id.tvDefault)
        // GONE rather than INVISIBLE, so rows that are not the default leave no gap where the
        // label would sit.
        tv_default.visibility = if (bean.isDefault) View.VISIBLE else View.GONE
    }
}
