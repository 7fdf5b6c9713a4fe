/*
 * Holds one appointment record as eleven string fields, with getters only and no setters, so
 * values can only arrive by something writing the fields directly. Price and both times are kept
 * as strings, so any arithmetic, comparison or date handling falls to the callers, which must
 * parse them first.
 */
package plat.szxingfang.com.common_lib.beans;

public class AppointBean {
    private String id;
    private String image;
    private String jewelryName;
    private String platCode;
    private String state;
    private String storeName;
    private String actualArriveTime;
    private String price;
    private String arriveDateTime;
    private String phone;
    private String address;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getJewelryName() {
        return jewelryName;
    }

    public String getPlatCode() {
        return platCode;
    }

    public String getState() {
        return state;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getActualArriveTime() {
        return actualArriveTime;
    }

    public String getPrice() {
        return price;
    }

    public String getArriveDateTime() {
        return arriveDateTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
