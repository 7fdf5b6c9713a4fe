/*
 * Read-only recommended category entry with an id, a category name and a picture URL, all strings.
 */
package plat.szxingfang.com.common_lib.beans;

public class RecommendBean {
    private String id;
    private String categoryName;
    private String picUrl;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
