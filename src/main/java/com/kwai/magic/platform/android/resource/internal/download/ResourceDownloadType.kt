/*
 * Pairs each downloadable resource kind with a short name and a numeric code, mostly reused from
 * FMResourceType.
 */
package com.kwai.magic.platform.android.resource.internal.download

import com.kwai.magic.platform.android.resource.FMResourceType

enum class ResourceDownloadType(
    val nickName: String,
    val number: Int
) {
    DOWNLOAD_TYPE_STICKER("sticker", FMResourceType.STICKER.number),
    DOWNLOAD_TYPE_FILTER("filter", FMResourceType.FILTER.number),
    DOWNLOAD_TYPE_MAKEUP("makeup", FMResourceType.MAKEUP.number),
    DOWNLOAD_TYPE_BEAUTY("beauty", FMResourceType.BEAUTY.number),
    DOWNLOAD_TYPE_SLIMMING("slimming", FMResourceType.SLIMMING.number),
    DOWNLOAD_TYPE_AI_MODEL("ai_model", FMResourceType.AI_MODEL.number),
    /**
     * Music uses the literal 102 because it has no FMResourceType counterpart here.
     */
    DOWNLOAD_TYPE_MUSIC("music", 102);

    companion object {
        /**
         * Scans in declaration order and returns the first match, so fromNumber(102) yields
         * DOWNLOAD_TYPE_MUSIC and an unknown code yields null.
         */
        fun fromNumber(number: Int): ResourceDownloadType? {
            val values = values()
            for (value in values) {
                if (value.number == number) {
                    return value
                }
            }
            return null
        }
    }
}
