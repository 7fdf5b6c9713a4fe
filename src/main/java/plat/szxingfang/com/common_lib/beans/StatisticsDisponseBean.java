/*
 * Carries three integer counts (refund, delivery, send) behind getters only; each reads 0 until
 * something outside the class fills it.
 */
package plat.szxingfang.com.common_lib.beans;

public class StatisticsDisponseBean {
    private int refundNumber;
    private int deliveryNumber;
    private int sendNumber;

    public int getRefundNumber() {
        return refundNumber;
    }

    public int getDeliveryNumber() {
        return deliveryNumber;
    }

    public int getSendNumber() {
        return sendNumber;
    }
}
