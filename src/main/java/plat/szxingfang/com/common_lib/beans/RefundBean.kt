package plat.szxingfang.com.common_lib.beans

/**
 * 退单状态	status
 * PENDING:待处理
 *REFUNDING：退款成功，退款处理中
 *SUCCEED：退款成功
 *FAILED：退款失败
 *CANCELED：已取消
 *REFUSED：已拒绝
 */
data class RefundBean(
    val id:Int,
    val amount:Double,
    val orderId:Int,
    val createAt:String,
    val orderUserName:String,
    val orderUserTel:String,
    val reason:String,
    val status:String,
    val items:List<Item>,
    val isReturn : Boolean, //是否退货退款
    val isAgreeToReturn:Boolean,//商家是否同意
    val expressBillNum : String,//运单号
    val isReceivedReturn:Boolean,//商家收到退回物品（退货退款物品）

    )
