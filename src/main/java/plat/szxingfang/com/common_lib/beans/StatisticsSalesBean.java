/*
 * Pairs a sales amount kept as a String with an integer order count, both read-only.
 */
package plat.szxingfang.com.common_lib.beans;

public class StatisticsSalesBean {
    private String amount;
    private int ordersNumber;

    public String getAmount() {
        return amount;
    }

    public int getOrdersNumber() {
        return ordersNumber;
    }
}
