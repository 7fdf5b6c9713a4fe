/*
 * Mutable specs row for multi-type lists. itemType chooses the row layout through MultiItemEntity,
 * while a separate specsType code, a name and a value describe the spec.
 */
package plat.szxingfang.com.common_lib.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SpecsItemBean implements MultiItemEntity {
    /**
     * Defaults to 0. Set it before the adapter reads it so the row uses the intended layout.
     */
    private int itemType;
    private int specsType;
    private String name;
    private String value;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpecsType() {
        return specsType;
    }

    public void setSpecsType(int specsType) {
        this.specsType = specsType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
