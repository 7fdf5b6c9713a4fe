/*
 * Read-only record of one collected product unit: its id, status, name, main picture and price.
 */
package plat.szxingfang.com.common_lib.beans;

public class CollectionBean {
    private String productUnitId;
    private String status;
    private String name;
    private String mainPic;
    /**
     * Price stays a string, so any arithmetic on it needs parsing by the caller.
     */
    private String price;

    public String getProductUnitId() {
        return productUnitId;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getMainPic() {
        return mainPic;
    }

    public String getPrice() {
        return price;
    }
}
