/*
 * Read-only product summary: a numeric id, a name, a picture URL, a price string and a status
 * string.
 */
package plat.szxingfang.com.common_lib.beans;

public class GoodsManagerBean {
    /**
     * This id is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int id;
    private String name;
    private String picUrl;
    private String price;
    private String status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }
}
