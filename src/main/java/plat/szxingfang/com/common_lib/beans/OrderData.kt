package plat.szxingfang.com.common_lib.beans

/**
 * value is not kept as a property; each constant's name equals its string anyway.
 */
enum class OrderData(value: String) {
    UNPAID("UNPAID"), // 未付款
    TO_BE_PICKED_UP("TO_BE_PICKED_UP"), // 	待取货
    TO_BE_SENT("TO_BE_SENT"), // 	待发货
    TO_BE_CONFIRMED_RECEIVE("TO_BE_CONFIRMED_RECEIVE"), // 待收货
    REFUNDING("REFUNDING"), // 退款
    COMPLETED("COMPLETED"), // 完成
    REFUNDED("REFUNDED"), // 已退款
    CANCELED("CANCELED"); // 已取消
}
