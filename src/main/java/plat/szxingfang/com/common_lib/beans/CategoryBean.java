/*
 * Category node with an id, a name and a picture URL. childes holds nested CategoryBean entries,
 * so categories can form a tree of any depth.
 */
package plat.szxingfang.com.common_lib.beans;

import java.util.List;

public class CategoryBean {
    private String id;
    private String name;
    private String picUrl;
    private List<CategoryBean> childes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public List<CategoryBean> getChildes() {
        return childes;
    }
}
