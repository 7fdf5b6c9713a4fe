/*
 * Parcelable picture record with five strings: an id, a url, a thumbnail url and two model cover
 * urls. The Parcel constructor and writeToParcel handle the five strings in the same order, and
 * CREATOR calls that constructor.
 */
package plat.szxingfang.com.common_lib.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a gallery post. A 3D post's url ends in .html or .json and then carries its
 * cover pictures in modelCover and modelCoverThumb.
 */
public class PictureInfoBean implements Parcelable {
    private String id;
    private String url;
    private String thumbUrl;
    private String modelCover;
    private String modelCoverThumb;

    /**
     * Leaves every field null. With no setters, values come only from the Parcel constructor or
     * from code that writes the fields directly.
     */
    public PictureInfoBean() {
    }

    /**
     * The order here must match writeToParcel exactly: id, url, thumbUrl, modelCover,
     * modelCoverThumb. Reading in any other order would put each string into the wrong field.
     */
    protected PictureInfoBean(Parcel in) {
        id = in.readString();
        url = in.readString();
        thumbUrl = in.readString();
        modelCover = in.readString();
        modelCoverThumb = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getModelCover() {
        return modelCover;
    }

    public String getModelCoverThumb() {
        return modelCoverThumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(thumbUrl);
        dest.writeString(modelCover);
        dest.writeString(modelCoverThumb);
    }

    public static final Creator<PictureInfoBean> CREATOR = new Creator<PictureInfoBean>() {
        @Override
        public PictureInfoBean createFromParcel(Parcel in) {
            return new PictureInfoBean(in);
        }

        @Override
        public PictureInfoBean[] newArray(int size) {
            return new PictureInfoBean[size];
        }
    };
}
