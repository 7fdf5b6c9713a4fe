/*
 * Holds one customer comment with its author, picture URLs and replies, and lets it pass between
 * Android components as a Parcelable. The CREATOR companion rebuilds instances through the Parcel
 * constructor, which reads the fields in exactly the order writeToParcel writes them. Nested
 * replies are flattened and restored with CommentReplyCustomerVO's own CREATOR.
 */
package plat.szxingfang.com.common_lib.beans

import android.os.Parcel
import android.os.Parcelable

data class CommentCustomerVO(
    val commentTime: String?,
    val commentUser: CustomerUser?,
    val id: Int,
    val picUrls: ArrayList<String>?,
    val replies: ArrayList<CommentReplyCustomerVO>?,
    val text: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CommentCustomerVO> {
        override fun createFromParcel(parcel: Parcel): CommentCustomerVO {
            return CommentCustomerVO(parcel)
        }

        override fun newArray(size: Int): Array<CommentCustomerVO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The reads must mirror writeToParcel field for field, because swapping any two would shift
     * every later value onto the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(CustomerUser::class.java.classLoader),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.createTypedArrayList(CommentReplyCustomerVO.CREATOR),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(commentTime)
        // A null user, picture list or reply list is written as null and read back as null, not as
        // an empty value.
        parcel.writeParcelable(commentUser, flags)
        parcel.writeInt(id)
        parcel.writeStringList(picUrls)
        parcel.writeTypedList(replies)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }
}
