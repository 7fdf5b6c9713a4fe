/*
 * Mutable record with ids for itself and its shop, a file name, the model name, the jewelryType
 * and two cover URLs, coverUrl and editCoverUrl. Every field has a getter and a setter and none is
 * checked, so null or empty values pass through as given.
 */
package plat.szxingfang.com.common_lib.beans;

public class WearRecordBean {
    private String id;
    private String shopId;
    private String fileName;
    private String modelName;
    private String coverUrl;
    private String jewelryType;
    /**
     * Kept apart from coverUrl, so setting one never changes the other.
     */
    private String editCoverUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getJewelryType() {
        return jewelryType;
    }

    public void setJewelryType(String jewelryType) {
        this.jewelryType = jewelryType;
    }

    public String getEditCoverUrl() {
        return editCoverUrl;
    }

    public void setEditCoverUrl(String editCoverUrl) {
        this.editCoverUrl = editCoverUrl;
    }
}
