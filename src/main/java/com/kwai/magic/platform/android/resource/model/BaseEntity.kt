/*
 * Holds one downloadable resource entry that Gson fills from JSON, taking id or version as
 * alternate keys, and that Parcel or Java serialization can carry. writeToParcel and the Parcel
 * constructor must keep one field order, and download state is an int compared with DownloadStatus
 * numbers.
 */
package com.kwai.magic.platform.android.resource.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
open class BaseEntity() : Parcelable, Serializable, IModel {

    /**
     * 素材的id
     */
    @FieldAlias(value = "materialId", alternate = ["id"])
    open var materialId = ""

    /**
     * 素材包的名称
     */
    open var zip: String? = null

    /**
     * 是否需要解压
     */
    open var isNeedZip = false

    /**
     * 云上资源的url
     */
    open var resourceUrl: String? = null

    /**
     * 资源包MD5
     */
    open var resourceMd5: String? = null

    /**
     * 用于记录是否选中
     */
    @Transient
    var selected = false

    /**
     * 模型的名称
     */
    var models: List<String>? = null

    /**
     * 资源版本
     */
    @FieldAlias(value = "versionId", alternate = ["version"])
    var versionId: String? = null

    /**
     * 记录下载状态
     */
    var downloadStatus: Int = 0

    //资源下载升级策略：0 默认，1 强制升级，2 wifi升级
    var upgradeStrategy: Int = 0

    //云控资源id
    open var resourceId: String? = null

    /**
     * Reads fields in writeToParcel's order. selected, models and upgradeStrategy are not
     * parceled, so they come back at their defaults.
     */
    constructor(parcel: Parcel) : this() {
        materialId = parcel.readString()!!
        zip = parcel.readString()
        // Any non-zero byte reads as true, and writeToParcel writes only 1 or 0.
        isNeedZip = parcel.readByte() != 0.toByte()
        resourceUrl = parcel.readString()
        resourceMd5 = parcel.readString()
        versionId = parcel.readString()
        downloadStatus = parcel.readInt()
        resourceId = parcel.readString()
    }

    constructor(id: String) : this() {
        materialId = id
    }

    /**
     * Open so subclasses may decide the unzip need differently; the base returns isNeedZip.
     */
    open fun getActNeedZip(): Boolean = isNeedZip

    /**
     * True only when downloadStatus is 2; a status outside 0..2 makes both this and isDownloading
     * false.
     */
    fun isDownloadDone(): Boolean = downloadStatus == DownloadStatus.DOWNLOAD_DONE.number

    fun isDownloading(): Boolean = downloadStatus == DownloadStatus.DOWNLOAD_ING.number

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(materialId)
        parcel.writeString(zip)
        parcel.writeByte(if (isNeedZip) 1 else 0)
        parcel.writeString(resourceUrl)
        parcel.writeString(resourceMd5)
        parcel.writeString(versionId)
        parcel.writeInt(downloadStatus)
        parcel.writeString(resourceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Leaves out models, upgradeStrategy and resourceId, and prints under the BaseMakeupEntity
     * label.
     */
    override fun toString(): String {
        return "BaseMakeupEntity(materialId='$materialId', zip=$zip, isNeedZip=$isNeedZip, resourceUrl=$resourceUrl, resourceMd5=$resourceMd5, selected=$selected, versionId=$versionId downloadStatus=$downloadStatus "
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field for Parcelable lookup; it always builds a
         * plain BaseEntity, never a subclass.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BaseEntity> = object : Parcelable.Creator<BaseEntity> {
            override fun createFromParcel(parcel: Parcel): BaseEntity {
                return BaseEntity(parcel)
            }

            override fun newArray(size: Int): Array<BaseEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
