/*
 * Holds one store's contact details, an integer num and two lists, SKU rows and specs, and moves
 * them between components as a Parcelable. Plain fields go into the Parcel one by one, while each
 * list is turned into a Gson JSON string on write and parsed back on read. The Parcel constructor
 * must therefore read in exactly the order writeToParcel writes. Every field has a setter except
 * specs, which this class fills only when unparcelling.
 */
package plat.szxingfang.com.common_lib.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A store offering a product, with the chosen SKUs. Passed to the order screen as a Parcelable:
 * the specs and SKU rows travel as JSON-free field copies.
 */
public class StoreBean implements Parcelable {
    private String id;
    private String storeName;
    private String address;
    private String contactNumber;
    private String image;
    private int num;
    private List<OrderSkuBean> skus;
    private List<SpecsBean> specs;

    public StoreBean() {
    }

    protected StoreBean(Parcel in) {
        id = in.readString();
        storeName = in.readString();
        address = in.readString();
        contactNumber = in.readString();
        image = in.readString();
        num = in.readInt();
        // The lists come back as JSON text. A null string means the list was null when written, so
        // null survives the round trip, while an empty list travels as [] and comes back empty.
        String skusJson = in.readString();
        String specsJson = in.readString();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds OrderSkuBean and SpecsBean objects inside an ArrayList rather than generic maps.
        skus = skusJson == null ? null : gson.fromJson(skusJson,
                new com.google.gson.reflect.TypeToken<ArrayList<OrderSkuBean>>() { }.getType());
        specs = specsJson == null ? null : gson.fromJson(specsJson,
                new com.google.gson.reflect.TypeToken<ArrayList<SpecsBean>>() { }.getType());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // This order must match the Parcel constructor field for field; swapping two writes would
        // quietly put values into the wrong fields.
        dest.writeString(id);
        dest.writeString(storeName);
        dest.writeString(address);
        dest.writeString(contactNumber);
        dest.writeString(image);
        dest.writeInt(num);
        dest.writeString(skus == null ? null : gson.toJson(skus));
        dest.writeString(specs == null ? null : gson.toJson(specs));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoreBean> CREATOR = new Creator<StoreBean>() {
        @Override
        public StoreBean createFromParcel(Parcel in) {
            return new StoreBean(in);
        }

        @Override
        public StoreBean[] newArray(int size) {
            return new StoreBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<OrderSkuBean> getSkus() {
        return skus;
    }

    public void setSkus(List<OrderSkuBean> skus) {
        this.skus = skus;
    }

    public List<SpecsBean> getSpecs() {
        return specs;
    }
}
