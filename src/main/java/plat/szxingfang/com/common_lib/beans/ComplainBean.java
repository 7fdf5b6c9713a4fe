/*
 * Carries a text in context and a list of image strings; getImageList returns the stored list
 * itself, so changes made through it alter the bean.
 */
package plat.szxingfang.com.common_lib.beans;

import java.util.List;

public class ComplainBean {
    private String context;
    private List<String> imageList;

    public String getContext() {
        return context;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
