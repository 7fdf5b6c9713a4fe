/*
 * Order item that acts both as a multi-type list row, through itemType, and as a Parcelable.
 * writeToParcel does not write fields one by one. Instead Gson turns the whole object into a
 * single string and the creator parses it back. So shop, specs and the other fields travel without
 * a hand-kept field order. Setters exist only for spuId, quantity, productName, address,
 * contactNumber, image, picUrl, itemCount and itemType. The other fields are read-only.
 */
package plat.szxingfang.com.common_lib.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.List;

/** An order's item; passed to the review screen as a Parcelable (the whole item as JSON). */
public class OrderSkuBean implements MultiItemEntity, Parcelable {
    private String id;
    /**
     * Boxed Integer, so a missing sku id stays null rather than 0. Unboxing a null into an int
     * throws a NullPointerException.
     */
    private Integer skuId;
    private String spuId;
    private int status;
    private String price;
    private String actualPrice;
    private int quantity;
    private int stock;
    private String productName;
    private String address;
    private String contactNumber;
    private String image;
    private String picUrl;
    private boolean canComment;
    private ShopBean shop;
    private List<SpecsBean> specs;
    /**
     * itemCount and itemType are ordinary instance fields. Gson writes them into the parcel string
     * along with the order data.
     */
    private int itemCount;
    private int itemType;

    public String getId() {
        return id;
    }

    public Integer getSkuId() {
        return skuId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public int getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStock() {
        return stock;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<SpecsBean> getSpecs() {
        return specs;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson serializes non-transient instance fields by reflection. A fresh Gson per call keeps
        // no shared state, and the resulting string is the only thing written to the parcel.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable contract requires this static field, and it must keep the name CREATOR
     * for unparceling to find it.
     */
    public static final Creator<OrderSkuBean> CREATOR = new Creator<OrderSkuBean>() {
        @Override
        public OrderSkuBean createFromParcel(Parcel in) {
            // Gson's fromJson returns null when given a null string. So this method can yield null
            // if the parcel held a null string.
            return new Gson().fromJson(in.readString(), OrderSkuBean.class);
        }

        @Override
        public OrderSkuBean[] newArray(int size) {
            return new OrderSkuBean[size];
        }
    };
}
