/*
 * Immutable address record that crosses component boundaries as a Parcelable. writeToParcel stores
 * the eight properties in declaration order, and the Parcel constructor reads them back in the
 * same order.
 */
package plat.szxingfang.com.common_lib.beans

import android.os.Parcel
import android.os.Parcelable

data class UserAddressBean(
    val id: Int,
    val city: String?,
    val county: String?,
    val detailAddress: String?,
    val isDefault: Boolean,
    val province: String?,
    val receiverName: String?,
    val receiverTel: String?
) : Parcelable {
    /**
     * The boolean travels as an int, so 1 reads back as true and 0 as false. Any change to the
     * write order in writeToParcel must be repeated here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(city)
        parcel.writeString(county)
        parcel.writeString(detailAddress)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(province)
        parcel.writeString(receiverName)
        parcel.writeString(receiverTel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserAddressBean> {
        override fun createFromParcel(parcel: Parcel): UserAddressBean = UserAddressBean(parcel)

        override fun newArray(size: Int): Array<UserAddressBean?> = arrayOfNulls(size)
    }
}
