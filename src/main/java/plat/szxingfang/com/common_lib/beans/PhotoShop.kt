/*
 * An id with a nullable URL, serializable so a Picture holding it can serialize.
 */
package plat.szxingfang.com.common_lib.beans

import java.io.Serializable

data class PhotoShop(
    val id: Int,
    val photoShopUrl: String?):Serializable
