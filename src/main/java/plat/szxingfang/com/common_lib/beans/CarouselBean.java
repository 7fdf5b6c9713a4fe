/*
 * Read-only holder for a list of ImageBean entries. The getter returns the list itself.
 */
package plat.szxingfang.com.common_lib.beans;

import java.util.List;

public class CarouselBean {
    private List<ImageBean> contents;

    public List<ImageBean> getContents() {
        return contents;
    }
}
