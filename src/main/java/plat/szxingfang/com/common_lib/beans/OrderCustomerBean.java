/*
 * Contact and handover data for an order: a takeGoodsType code, a receiver address, name and
 * phone, a start and end time, a customer phone and name, and a pickup verification code. Every
 * field except pickupVerifyCode has a setter. That makes the pickup code the one value callers can
 * read but cannot set through this class.
 */
package plat.szxingfang.com.common_lib.beans;

public class OrderCustomerBean {
    /**
     * Plain int code with no named constants here. An unset value reads as 0.
     */
    private int takeGoodsType;
    private String detailAddress;
    private String receiverName;
    private String receiverTel;
    /**
     * Times are stored as strings. Nothing here checks that startTime comes before endTime or
     * follows any format.
     */
    private String startTime;
    private String endTime;
    private String customerTel;
    private String customerName;
    private String pickupVerifyCode;

    public int getTakeGoodsType() {
        return takeGoodsType;
    }

    public void setTakeGoodsType(int takeGoodsType) {
        this.takeGoodsType = takeGoodsType;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPickupVerifyCode() {
        return pickupVerifyCode;
    }
}
