/*
 * Pairs an order id with its pickup verification code. Both are plain strings exposed through
 * getters.
 */
package plat.szxingfang.com.common_lib.beans;

public class CheckOffCodeBean {
    private String orderId;
    private String pickupVerifyCode;

    public String getOrderId() {
        return orderId;
    }

    public String getPickupVerifyCode() {
        return pickupVerifyCode;
    }
}
