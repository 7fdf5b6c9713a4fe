/*
 * Holds one product's detail record and makes it Parcelable, so it can be written into a Parcel
 * and rebuilt from it. writeToParcel writes every property in declaration order. The parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order.
 * Adding, removing or reordering a property means changing both sides together, or later reads
 * pick up the wrong values.
 */
package plat.szxingfang.com.common_lib.beans

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RequiresApi

data class GoodDetailBean(
    val id: Int,
    val createAt: String?,
    val des: String?,
    val mainPicIndex: Int,
    val modelId: Int,
    val modelUrl: String?,
    val modelUrlNew: String?,
    val name: String?,
    val price: String?,
    val status: String?,
    val stock: String?,
    val updateAt: String?,

    val categoryList:ArrayList<category>,
    val desUrl: ArrayList<String>,
    val gemType: GemType?,
    val jewelryType: JewelryType?,
    val material: Material?,
    val picUrls: ArrayList<String>,
    val skus: ArrayList<Skus>,
    val specs: ArrayList<Spec>,
    val bindSN: String?,
    val isActualPriceRounding: Boolean?,
    val brand: Brand?,
    val calPriceType: String?,
    val laborChargesConfig: LaborChargesConfig?
) : Parcelable {
    /**
     * Uses only Parcel methods that exist on every supported API level.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(category)!!,
        parcel.createStringArrayList()!!,
        parcel.readParcelable<GemType>(GemType::class.java.classLoader),
        parcel.readParcelable<JewelryType>(JewelryType::class.java.classLoader),
        parcel.readParcelable<Material>(Material::class.java.classLoader),
        parcel.createStringArrayList()!!,
        parcel.createTypedArrayList(Skus)!!,
        parcel.createTypedArrayList(Spec)!!,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable<Brand>(Brand::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable<LaborChargesConfig>(LaborChargesConfig::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These writes must match the reads in the parcel constructor one for one; for example,
        // writing an extra String after id with no matching read would shift createAt's value into
        // des.
        parcel.writeInt(id)
        parcel.writeString(createAt)
        parcel.writeString(des)
        parcel.writeInt(mainPicIndex)
        parcel.writeInt(modelId)
        parcel.writeString(modelUrl)
        parcel.writeString(modelUrlNew)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(status)
        parcel.writeString(stock)
        parcel.writeString(updateAt)
        // writeTypedList records the list size before the items, so createTypedArrayList can
        // rebuild the list. The !! on reading holds because these properties are non-null when
        // written.
        parcel.writeTypedList(categoryList)
        parcel.writeStringList(desUrl)
        // A null gemType, jewelryType, material, brand or laborChargesConfig is written as a null
        // marker and comes back as null from readParcelable.
        parcel.writeParcelable(gemType, flags)
        parcel.writeParcelable(jewelryType, flags)
        parcel.writeParcelable(material, flags)
        parcel.writeStringList(picUrls)
        parcel.writeTypedList(skus)
        parcel.writeTypedList(specs)
        parcel.writeString(bindSN)
        // writeValue tags the value's type, which lets a null Boolean survive the round trip; the
        // matching read casts with as? so null stays null.
        parcel.writeValue(isActualPriceRounding)
        parcel.writeParcelable(brand, flags)
        parcel.writeString(calPriceType)
        parcel.writeParcelable(laborChargesConfig, flags)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodDetailBean> {
        /**
         * Delegates to the parcel constructor.
         */
        override fun createFromParcel(parcel: Parcel): GoodDetailBean {
            return GoodDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<GoodDetailBean?> {
            // Parcel calls this when it needs an array of this type; every slot starts as null.
            return arrayOfNulls(size)
        }
    }
}
