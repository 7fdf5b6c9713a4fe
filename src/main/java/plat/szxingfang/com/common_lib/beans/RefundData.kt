/*
 * Refund states; value is only a constructor parameter, never stored.
 */
package plat.szxingfang.com.common_lib.beans

enum class RefundData(value : String) {
    PENDING("PENDING"),
    REFUNDING("REFUNDING"),
    SUCCEED("SUCCEED"),
    FAILED("FAILED"),
    CANCELED("CANCELED"),
    REFUSED("REFUSED"),
}
