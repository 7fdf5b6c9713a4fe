/*
 * Product record that can also serve as a row in a multi-type list. It implements MultiItemEntity,
 * so getItemType decides which row layout the adapter library's multi-type lists use. It carries
 * display data: name, price, pictures, description, model and video references. It also holds
 * stock and sales counts, material, gem and jewelry type strings, a collected flag, and the shops
 * that offer the product. Some fields have setters so callers can adjust a loaded product; the
 * rest are read-only.
 */
package plat.szxingfang.com.common_lib.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class GoodsBean implements MultiItemEntity {
    private String id;
    private String name;
    private String price;
    private String picUrl;
    /**
     * picUrls and mainPicIndex are independent fields. Nothing here checks that the index lies
     * within picUrls, so callers must check the bounds before indexing.
     */
    private String[] picUrls;
    private int mainPicIndex;
    private String des;
    private List<String> desUrls;
    private String modelId;
    private String modelUrl;
    private String modelUrlNew;
    private int sales;
    private int stock;
    private String material;
    private String gemType;
    private String jewelryType;
    private String videoUrl;
    private boolean collected;
    private String createAt;
    private List<StoreBean> shops;
    /**
     * Defaults to 0 until setItemType runs. Set it before the bean reaches a multi-type adapter so
     * the row gets the intended layout.
     */
    private int itemType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Returns the array itself, so writing to its elements changes this bean.
     */
    public String[] getPicUrls() {
        return picUrls;
    }

    public int getMainPicIndex() {
        return mainPicIndex;
    }

    public void setMainPicIndex(int mainPicIndex) {
        this.mainPicIndex = mainPicIndex;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<String> getDesUrls() {
        return desUrls;
    }

    public void setDesUrls(List<String> desUrls) {
        this.desUrls = desUrls;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelUrl() {
        return modelUrl;
    }

    public String getModelUrlNew() {
        return modelUrlNew;
    }

    public int getSales() {
        return sales;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getMaterial() {
        return material;
    }

    public String getGemType() {
        return gemType;
    }

    public String getJewelryType() {
        return jewelryType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isCollected() {
        return collected;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public List<StoreBean> getShops() {
        return shops;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
