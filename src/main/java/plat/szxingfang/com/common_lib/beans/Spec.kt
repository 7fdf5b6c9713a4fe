/*
 * A name and value pair for one attribute of a Skus variant, made Parcelable so Skus can write its
 * spec list as a typed list.
 */
package plat.szxingfang.com.common_lib.beans

import android.os.Parcel
import android.os.Parcelable

data class Spec(
   val name: String?,
   val value: String? ,
):Parcelable{

   /**
    * Reads name and then value, the same order writeToParcel uses.
    */
   constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString()
   )

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(name)
      parcel.writeString(value)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<Spec> {
      override fun createFromParcel(parcel: Parcel): Spec {
         return Spec(parcel)
      }

      override fun newArray(size: Int): Array<Spec?> {
         return arrayOfNulls(size)
      }
   }
}
