/*
 * Parcelable holder of one labor-charge amount, kept as a nullable string rather than a number.
 */
package plat.szxingfang.com.common_lib.beans

import android.os.Parcel
import android.os.Parcelable

data class LaborChargesConfig(val amount: String?) : Parcelable {
    /**
     * Reads back the one string that writeToParcel writes, so amount keeps its exact text and no
     * number formatting is applied.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LaborChargesConfig> {
        override fun createFromParcel(parcel: Parcel): LaborChargesConfig = LaborChargesConfig(parcel)

        override fun newArray(size: Int): Array<LaborChargesConfig?> = arrayOfNulls(size)
    }
}
