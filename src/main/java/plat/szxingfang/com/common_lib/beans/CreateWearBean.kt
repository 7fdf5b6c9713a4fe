/*
 * Describes a created wear item, with its attributes, media URLs, models and style pictures, as a
 * data class that supports Java serialization.
 */
package plat.szxingfang.com.common_lib.beans

import java.io.Serializable

/**
 * Serialization also walks both lists, so their Model and StylePicture elements must be
 * Serializable or writing fails. meshUrl is the only field that can change after construction.
 */
data class CreateWearBean(
    val appearance: String?,
    val apply: String?,
    val art: String?,
    val classify: String?,
    val color: String?,
    val companyId: Int,
    val createdAt: String?,
    val fullName: String?,
    val id: Int,
    val material: String?,
    var meshUrl: String?,
    val models: List<Model>?,
    val operator: String?,
    val pattern: String?,
    val platCode: String?,
    val platCodeStatus: String?,
    val shortName: String?,
    val stone: String?,
    val stylePictures: List<StylePicture>?,
    val type: String?,
    val updateAt: String?,
    val videoUrl: String?
):Serializable
