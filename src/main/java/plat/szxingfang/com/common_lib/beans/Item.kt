/*
 * Parcelable goods line holding a quantity, a product name, a picture, a price and an actual
 * price, a spec list and a shop.
 */
package plat.szxingfang.com.common_lib.beans

import android.os.Parcel
import android.os.Parcelable

/**
 * One goods line of an order or refund.
 */
data class Item(
    val quantity: Int,
    val productName: String?,
    val picUrl: String?,
    val price: String?,
    val actualPrice: String?,
    val specs: List<Spec>?,
    val shop: ShopBean?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Specs are rebuilt through
     * the Spec creator and the shop through the ShopBean class loader. Any change on one side must
     * be mirrored on the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Spec),
        parcel.readParcelable(ShopBean::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeString(productName)
        parcel.writeString(picUrl)
        parcel.writeString(price)
        parcel.writeString(actualPrice)
        // writeTypedList pairs with createTypedArrayList in the constructor. A null specs list is
        // written as null and read back as null.
        parcel.writeTypedList(specs)
        parcel.writeParcelable(shop, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item = Item(parcel)

        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }
}
