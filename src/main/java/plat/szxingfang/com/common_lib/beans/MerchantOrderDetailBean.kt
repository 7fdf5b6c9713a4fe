/*
 * Holds the full detail of a merchant order, adding delivery info, payment type, cancel, payment,
 * completion and refund data to the summary fields. Unlike MerchantOrderBean, it is not
 * Parcelable.
 */
package plat.szxingfang.com.common_lib.beans

data class MerchantOrderDetailBean(
    val id: Int,
    val totalPrice: Double,
    val actualTotalPrice: Double,
    val orderUserName: String,
    val orderUsrTel: String,
    val deliveryInfo: DeliveryInfo,
    val items: List<Item>,
    val createAt: String?,
    val status: String?,
    val autoCancelSecs: Long?,
    val cancelAt: String?,
    val cancelReason: String?,
    val payAt: String?,
    val completeAt: String?,
    val refundAt: String?,
    val refunds: List<Refund>,
    val payType: String
)
