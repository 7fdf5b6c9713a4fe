/*
 * Holds one banner entry (an id, an image address and a link) plus a view type for multi-type list
 * adapters. It can be passed between screens as a Parcelable, and the Parcel constructor reads the
 * four fields in the order writeToParcel writes them.
 */
package plat.szxingfang.com.common_lib.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BannerBean implements Parcelable, MultiItemEntity {
    private String id;
    private String imgUrl;
    private String link;
    private int itemType;

    public BannerBean() {
    }

    protected BannerBean(Parcel in) {
        id = in.readString();
        imgUrl = in.readString();
        link = in.readString();
        // itemType travels in the parcel with the data, so a rebuilt banner keeps the view type it
        // was given.
        itemType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imgUrl);
        dest.writeString(link);
        dest.writeInt(itemType);
    }

    /**
     * Zero says no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
