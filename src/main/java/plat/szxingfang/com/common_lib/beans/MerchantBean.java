/*
 * Merchant shop record with a read-only id. Only shopName and shopImg have setters, so they are
 * the only values this class lets callers change.
 */
package plat.szxingfang.com.common_lib.beans;

public class MerchantBean {
    private String id;
    private String shopName;
    private String shopImg;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }
}
