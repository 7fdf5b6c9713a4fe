package plat.szxingfang.com.common_lib.beans;

public class AppointBean {
    private String id;
    private String image;
    private String jewelryName;
    private String platCode;
    private String state;
    private String storeName;
    private String actualArriveTime;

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
}
