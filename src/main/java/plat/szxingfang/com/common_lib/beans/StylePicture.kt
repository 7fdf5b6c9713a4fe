/*
 * Declares an empty Serializable type with no fields or behaviour of its own.
 */
package plat.szxingfang.com.common_lib.beans

import java.io.Serializable

class StylePicture : Serializable
