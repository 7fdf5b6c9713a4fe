/*
 * Metal option with an id, a name, an image and a list of related goods type ids.
 */
package plat.szxingfang.com.common_lib.beans;

import java.util.List;

public class MetalBean {
    private String id;
    private String name;
    private String img;
    private List<String> goodTypeIds;

    public MetalBean() {
    }

    /**
     * Sets only the name. id, img and goodTypeIds stay null, so their getters return null on an
     * instance built this way.
     */
    public MetalBean(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public List<String> getGoodTypeIds() {
        return goodTypeIds;
    }
}
