/*
 * Mutable delivery description: a deliveryType string plus two optional parts. The appointment
 * part is an OrderCustomerBean and the express address is the nested SkuAddress. Every field has a
 * getter and a setter, so callers build the object step by step. Nothing here ties deliveryType to
 * which part is filled.
 */
package plat.szxingfang.com.common_lib.beans;

public class DeliveryBean {
    private String deliveryType;
    private OrderCustomerBean appointment;
    private SkuAddress express;

    /**
     * Receiver address and contact details for express shipping. isReceived has no setter, so no
     * method in this class ever changes it from its default of false.
     */
    public static class SkuAddress {
        private String detailAddress;
        private String receiverName;
        private String receiverTel;
        /** the parcel has been signed for (the order list then offers 确认收货) */
        private boolean isReceived;

        public boolean isReceived() {
            return isReceived;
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
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public OrderCustomerBean getAppointment() {
        return appointment;
    }

    public void setAppointment(OrderCustomerBean appointment) {
        this.appointment = appointment;
    }

    public SkuAddress getExpress() {
        return express;
    }

    public void setExpress(SkuAddress express) {
        this.express = express;
    }
}
