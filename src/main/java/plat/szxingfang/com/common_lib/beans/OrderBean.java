/*
 * Holds one order record that Gson fills from JSON: prices, status, timestamps, the order's SKU
 * lines, appointment and delivery details, and a nested list of refund records of the same shape.
 * It implements MultiItemEntity, so a multi-type list adapter calls getItemType to pick a row
 * layout from the itemType field, which is separate from the order data. Every other member is a
 * plain getter or setter over one field.
 */
package plat.szxingfang.com.common_lib.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderBean implements MultiItemEntity {

    /**
     * Row kinds that getItemType can report: 0 for an order row, 1 for a title row; itemType
     * starts at 0 (ITEM) until setItemType changes it.
     */
    public static final int ITEM = 0;
    public static final int TITLE = 1;

    private String id;
    private String orderId;
    /**
     * Prices and amount are kept as strings, so any arithmetic needs an explicit parse first.
     */
    private String actualTotalPrice;
    private String totalPrice;
    private String amount;
    private String status;
    private String createAt;
    private String payAt;
    private String refundAt;
    private String cancelAt;
    private String cancelReason;
    private String completeAt;
    private String des;
    private String autoCancelAt;
    /**
     * Wrapper type, so it stays null when no value is set; unboxing it to long needs a null check.
     */
    private Long autoCancelSecs;
    /**
     * Boolean wrappers, here and below, stay null when unset, which is a third state beside true
     * and false.
     */
    private Boolean isReturn;
    private List<String> credPicUrls;

    /**
     * Gson maps JSON keys to field names, so the key is isAgreeToReturn even though the accessors
     * are named getAgreeToReturn and setAgreeToReturn.
     */
    private Boolean isAgreeToReturn;

    public String getActualTotalPrice() {
        return actualTotalPrice;
    }

    public Boolean getAgreeToReturn() {
        return isAgreeToReturn;
    }

    public String getAmount() {
        return amount;
    }

    public OrderCustomerBean getAppointmentInfo() {
        return appointmentInfo;
    }

    public String getAutoCancelAt() {
        return autoCancelAt;
    }

    public Long getAutoCancelSecs() {
        return autoCancelSecs;
    }

    public String getCancelAt() {
        return cancelAt;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCompleteAt() {
        return completeAt;
    }

    public String getCreateAt() {
        return createAt;
    }

    public List<String> getCredPicUrls() {
        return credPicUrls;
    }

    public DeliveryBean getDeliveryInfo() {
        return deliveryInfo;
    }

    public String getDes() {
        return des;
    }

    public String getHandleAt() {
        return handleAt;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsReturn() {
        return isReturn;
    }

    /**
     * Called by the multi-type adapter to choose the row layout; it returns the stored itemType,
     * not anything derived from the order status.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Gson reads either the "items" key or the "orderItems" key into this list and writes it back
     * as "items".
     */
    @SerializedName(value = "items", alternate = "orderItems")
    private List<OrderSkuBean> items;
    private int itemType;

    public List<OrderSkuBean> getItems() {
        return items;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayAt() {
        return payAt;
    }

    public String getReason() {
        return reason;
    }

    public Boolean getReceivedReturn() {
        return isReceivedReturn;
    }

    public String getRefundAt() {
        return refundAt;
    }

    public List<OrderBean> getRefunds() {
        return refunds;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setActualTotalPrice(String actualTotalPrice) {
        this.actualTotalPrice = actualTotalPrice;
    }

    public void setAgreeToReturn(Boolean agreeToReturn) {
        isAgreeToReturn = agreeToReturn;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppointmentInfo(OrderCustomerBean appointmentInfo) {
        this.appointmentInfo = appointmentInfo;
    }

    public void setAutoCancelAt(String autoCancelAt) {
        this.autoCancelAt = autoCancelAt;
    }

    public void setAutoCancelSecs(Long autoCancelSecs) {
        this.autoCancelSecs = autoCancelSecs;
    }

    public void setCancelAt(String cancelAt) {
        this.cancelAt = cancelAt;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCompleteAt(String completeAt) {
        this.completeAt = completeAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setCredPicUrls(List<String> credPicUrls) {
        this.credPicUrls = credPicUrls;
    }

    public void setDeliveryInfo(DeliveryBean deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setHandleAt(String handleAt) {
        this.handleAt = handleAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsReturn(Boolean isReturn) {
        this.isReturn = isReturn;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItems(List<OrderSkuBean> items) {
        this.items = items;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAt(String payAt) {
        this.payAt = payAt;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReceivedReturn(Boolean receivedReturn) {
        isReceivedReturn = receivedReturn;
    }

    public void setRefundAt(String refundAt) {
        this.refundAt = refundAt;
    }

    public void setRefunds(List<OrderBean> refunds) {
        this.refunds = refunds;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    private String reason;
    private String refuseReason;

    private String handleAt;
    private Boolean isReceivedReturn;
    /**
     * Each refund entry is itself an OrderBean, so it has the same getters, including its own
     * items and refunds.
     */
    private List<OrderBean> refunds;


    private OrderCustomerBean appointmentInfo;

    private DeliveryBean deliveryInfo;
}
