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
}
