/*
 * Describes one sellable variant with its prices, stock figures, shop and spec list, and lets it
 * pass between Android components as a Parcelable.
 */
package plat.szxingfang.com.common_lib.beans

import android.os.Parcel
import android.os.Parcelable

data class Skus(
   val actualPrice: String?,
   val id: Int,
   val lockedStock: String?,
   val price: String?,
   val shop: GemType?,
   val specs: ArrayList<Spec>?,
   val stock: String?,
):Parcelable{
   /**
    * Reads fields in exactly the order writeToParcel writes them; reordering either side corrupts
    * every later field.
    */
   constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readParcelable(GemType::class.java.classLoader),
      parcel.createTypedArrayList(Spec),
      parcel.readString()
   )

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(actualPrice)
      parcel.writeInt(id)
      parcel.writeString(lockedStock)
      parcel.writeString(price)
      parcel.writeParcelable(shop, flags)
      // writeTypedList marks a null list, so createTypedArrayList restores null.
      parcel.writeTypedList(specs)
      parcel.writeString(stock)
   }

   override fun describeContents(): Int {
      return 0
   }

   /**
    * Named CREATOR so Android can find it when rebuilding a Skus from a parcel.
    */
   companion object CREATOR : Parcelable.Creator<Skus> {
      override fun createFromParcel(parcel: Parcel): Skus {
         return Skus(parcel)
      }

      override fun newArray(size: Int): Array<Skus?> {
         return arrayOfNulls(size)
      }
   }
}
