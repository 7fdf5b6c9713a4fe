/*
 * Groups model fields with zero or empty defaults; coverPicId is an Int, while pictureIds holds
 * its ids as strings.
 */
package plat.szxingfang.com.module_customer.beans

data class UpdateModelParamsBean(
    var count: Int = 0,
    var coverPicId: Int = 0,
    var displayUrl: String = "",
    var goodsCodeId: String = "",
    var modelName: String = "",
    var originalModel: String = "",
    var pictureIds: MutableList<String> = mutableListOf(), //id数组
    var price: String = "",
    var tryOnModel: String = "",
)
