/*
 * Parcelable pair of a nullable name and a nullable avatar URL, for passing a user between Android
 * components.
 */
package plat.szxingfang.com.common_lib.beans

import android.os.Parcel
import android.os.Parcelable

data class CustomerUser(val name: String?, val avatarUrl: String?) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes: name first, then avatarUrl. Swapping the
     * order on either side would swap the two values.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(avatarUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomerUser> {
        override fun createFromParcel(parcel: Parcel): CustomerUser = CustomerUser(parcel)

        override fun newArray(size: Int): Array<CustomerUser?> = arrayOfNulls(size)
    }
}
