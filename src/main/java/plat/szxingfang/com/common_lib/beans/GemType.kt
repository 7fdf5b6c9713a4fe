/*
 * Parcelable gem type that holds a nullable name and a nullable image reference.
 */
package plat.szxingfang.com.common_lib.beans

import android.os.Parcel
import android.os.Parcelable

data class GemType(val name: String?, val image: String?) : Parcelable {
    /**
     * Field order must match writeToParcel: name first, then image. Either value may be null and
     * stays null after the round trip.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GemType> {
        override fun createFromParcel(parcel: Parcel): GemType = GemType(parcel)

        override fun newArray(size: Int): Array<GemType?> = arrayOfNulls(size)
    }
}
