package plat.szxingfang.com.common_lib.beans;

public class WearBean {
    private String id;
    private String modelName;
    private String coverUrl;
    private String coverThumbUrl;
    private String platCode;
    private String classify;
    private String material;
    private String stone;
    private String jewelryType;
    private String tryOnModel;
    private String viewPage;
    private String displayModel;
    private String bgImage;

    public String getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public String getPlatCode() {
        return platCode;
    }

    public String getClassify() {
        return classify;
    }

    public String getMaterial() {
        return material;
    }

    public String getStone() {
        return stone;
    }

    public String getJewelryType() {
        return jewelryType;
    }

    public String getTryOnModel() {
        return tryOnModel;
    }

    public String getViewPage() {
        return viewPage;
    }

    public String getDisplayModel() {
        return displayModel;
    }

    public String getBgImage() {
        return bgImage;
    }
}
