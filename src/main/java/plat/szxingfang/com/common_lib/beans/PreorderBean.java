/*
 * Read-only preorder record. It holds an order number, an int state, a description, a unit price
 * and a count. Payment, total and discount amounts are strings, and so are the company, contact
 * and phone details and several timestamps. It also carries an optional autoCancelTime and a
 * manualCancel flag.
 */
package plat.szxingfang.com.common_lib.beans;

public class PreorderBean {
    private String id;
    private String orderNo;
    /**
     * Plain int code with no named constants here. An unset value reads as 0.
     */
    private int state;
    private String description;
    private String unitPrice;
    /**
     * count is an int while the money fields are strings, so a total worked out from unitPrice and
     * count needs parsing first. Nothing here checks such a total against totalMoney.
     */
    private int count;
    private String payMoney;
    private String totalMoney;
    private String discountPrice;
    private String companyName;
    private String contact;
    private String phone;
    private String createdAt;
    private String payAt;
    private String startDT;
    private String endDT;
    /**
     * Boxed Integer, so null means no value was supplied, which is different from 0. Unboxing a
     * null throws.
     */
    private Integer autoCancelTime;
    private boolean manualCancel;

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

    public String getCompanyName() {
        return companyName;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPayAt() {
        return payAt;
    }

    public String getStartDT() {
        return startDT;
    }

    public String getEndDT() {
        return endDT;
    }

    public Integer getAutoCancelTime() {
        return autoCancelTime;
    }

    public boolean isManualCancel() {
        return manualCancel;
    }
}
