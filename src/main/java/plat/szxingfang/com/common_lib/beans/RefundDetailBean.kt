/*
 * Immutable value holding one refund request's details, with the equality, copying and string form
 * that a data class generates.
 */
package plat.szxingfang.com.common_lib.beans

/**
 * The constructor takes all twenty fields, none nullable and none defaulted.
 */
data class RefundDetailBean(
    val id: Int,
    val createAt: String,
    val amount: Double,
    val orderId: Int,
    val items: List<Item>,
    val orderUserName: String,
    val orderUserTel: String,
    val reason: String,
    val des: String,
    val refuseReason: String,
    val status: String,
    val cancelAt: String,
    val handleAt: String,
    val handleUser: String,
    val failReason: String,
    val expressBillNum: String,
    val credPicUrls: List<String>,
    val isReturn: Boolean,
    val isReceivedReturn: Boolean,
    val isAgreeToReturn: Boolean
){
}
