/*
 * Holds a model's cover, view links and pictures; only originalModel can be reassigned after
 * construction.
 */
package plat.szxingfang.com.common_lib.beans

import java.io.Serializable

data  class Model(val displayUrl: String?, val mainCover: String?,
                       val mainCoverId: Int, var originalModel: String?, val pictures: List<Picture>,
                       val tryOnModel: String?, val viewPage: String?):Serializable
