/*
 * Holds one refund record as plain immutable values: the request details, returned items, proof
 * picture URLs, and the handling outcome, such as refuse or fail reasons.
 */
package plat.szxingfang.com.common_lib.beans

/**
 * status is a plain String, not the RefundData enum.
 */
data class Refund(
    val id:Int,
    val createAt:String,
    val amount:String,
    val orderId:String,
    val orderUserName:String,
    val orderUserTel:String,
    val reason:String,
    val des:String,
    val refuseReason:String,
    val status:String,
    val cancelAt:String,
    val handleAt:String,
    val items:List<Item>,
    val credPicUrls:List<String>,
    val handleUser:String,
    val failReason:String,
    val isAgreeToReturn:Boolean,
    val isReceivedReturn:Boolean,//退货退款，是否收到退回物品
    val isReturn : Boolean //是否退货退款
)
