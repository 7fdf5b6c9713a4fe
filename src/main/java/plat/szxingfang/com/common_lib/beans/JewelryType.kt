/*
 * Parcelable jewelry type that carries only a nullable name.
 */
package plat.szxingfang.com.common_lib.beans

import android.os.Parcel
import android.os.Parcelable

data class JewelryType(val name: String?) : Parcelable {
    /**
     * Rebuilds the instance from the single string that writeToParcel stores. A null name stays
     * null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JewelryType> {
        override fun createFromParcel(parcel: Parcel): JewelryType = JewelryType(parcel)

        override fun newArray(size: Int): Array<JewelryType?> = arrayOfNulls(size)
    }
}
