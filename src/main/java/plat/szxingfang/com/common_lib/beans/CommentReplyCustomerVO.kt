/*
 * Carries one reply to a customer comment and parcels it as four flat fields: an int id followed
 * by three nullable strings. CREATOR builds instances through the Parcel constructor, and
 * CommentCustomerVO uses it to restore its replies list.
 */
package plat.szxingfang.com.common_lib.beans

import android.os.Parcel
import android.os.Parcelable

data class CommentReplyCustomerVO(
    val id: Int,
    val replyTime: String?,
    val replyUser: String?,
    val text: String?

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CommentReplyCustomerVO> {
        override fun createFromParcel(parcel: Parcel): CommentReplyCustomerVO {
            return CommentReplyCustomerVO(parcel)
        }

        override fun newArray(size: Int): Array<CommentReplyCustomerVO?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This write order must match the reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(replyTime)
        parcel.writeString(replyUser)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }
}
