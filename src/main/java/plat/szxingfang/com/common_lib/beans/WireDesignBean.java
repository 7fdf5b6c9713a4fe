/*
 * Holds a design's ids, an image URL, a source URL and a describe text. describe is the only field
 * with a setter, so it alone can be changed after filling.
 */
package plat.szxingfang.com.common_lib.beans;

public class WireDesignBean {
    private String id;
    private String designId;
    private String imageUrl;
    private String sourceUrl;
    private String describe;

    public String getId() {
        return id;
    }

    public String getDesignId() {
        return designId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
