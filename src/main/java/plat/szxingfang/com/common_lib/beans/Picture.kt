/*
 * A picture with nullable URLs and PhotoShop list, serializable so Model's pictures list can
 * serialize.
 */
package plat.szxingfang.com.common_lib.beans

import java.io.Serializable

data  class Picture(val id: Int,
                         val photoShop: List<PhotoShop>?, val pictureUrl: String?,
                         val thumbnailUrl: String?):Serializable
