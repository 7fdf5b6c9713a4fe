/*
 * Carries one merchant order summary with its line items and makes it Parcelable so Android
 * components can pass it. writeToParcel flattens the fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR is the entry point the framework
 * calls to rebuild instances or arrays.
 */
package plat.szxingfang.com.common_lib.beans

import android.os.Parcel
import android.os.Parcelable

data class MerchantOrderBean(
    val id: Int,
    val totalPrice: Double,
    val actualTotalPrice: Double,
    val createAt: String?,
    val status: String?, //订单状态
    val orderUserName: String?,
    val orderUsrTel: String?,
    val deliveryType: String?, //交接类型
    val items: ArrayList<Item>?
) : Parcelable {
    /**
     * Reads must follow writeToParcel field for field, since a Parcel has no field names;
     * reordering either side silently shifts values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Item)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeDouble(totalPrice)
        parcel.writeDouble(actualTotalPrice)
        parcel.writeString(createAt)
        parcel.writeString(status)
        parcel.writeString(orderUserName)
        parcel.writeString(orderUsrTel)
        parcel.writeString(deliveryType)
        // A null items list is written as a null marker, so createTypedArrayList gives null back
        // on read.
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantOrderBean> {
        override fun createFromParcel(parcel: Parcel): MerchantOrderBean {
            return MerchantOrderBean(parcel)
        }

        override fun newArray(size: Int): Array<MerchantOrderBean?> {
            return arrayOfNulls(size)
        }
    }
}
