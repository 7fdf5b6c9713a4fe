package plat.szxingfang.com.common_lib.beans;

public class PreorderBean {
    private String id;
    private String orderNo;
    private int state;
    private String description;
    private String unitPrice;
    private int count;
    private String payMoney;
    private String totalMoney;
    private String discountPrice;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getState() {
        return state;
    }

    public String getDescription() {
        return description;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getCount() {
        return count;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }
}
