/*
 * Models one page of gallery entries and the entries themselves. GalleryBean is a plain holder for
 * the entry list and three paging counters. Its nested GalleryInfo can be passed between Android
 * components as a Parcelable: writeToParcel writes every field in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. GalleryInfo also turns
 * its picture list into lists of link strings, either full links only or with thumbnails
 * preferred.
 */
package plat.szxingfang.com.common_lib.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryBean {
    /**
     * Null if the source omits it; the paging numbers are stored as received, and nothing checks
     * them against the list size.
     */
    private List<GalleryInfo> contents;
    private int pageNumber;
    private int size;
    private int totalSize;

    public List<GalleryInfo> getContents() {
        return contents;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getSize() {
        return size;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setContents(List<GalleryInfo> contents) {
        this.contents = contents;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Only this nested entry is Parcelable; the outer page holder is not.
     */
    public static class GalleryInfo implements Parcelable {
        private String avatar;
        private String coverThumbUrl;
        private String coverUrl;
        private String createdAt;
        private String id;
        private String modelCover;
        private String operator;
        private boolean like;
        private List<PictureInfoBean> pictureList;
        private int readNum;//总播放或者浏览量
        private String shopId;
        private String shopName;
        private String modelCoverThumb;//模型封面缩略图

        /**
         * Reads must follow the exact order and types used in writeToParcel; adding, removing or
         * reordering a field on only one side shifts every later read and corrupts the object.
         */
        public GalleryInfo(Parcel in) {
            id = in.readString();
            coverUrl = in.readString();
            coverThumbUrl = in.readString();
            readNum = in.readInt();
            avatar = in.readString();
            shopId = in.readString();
            shopName = in.readString();
            createdAt = in.readString();
            operator = in.readString();
            modelCover = in.readString();
            modelCoverThumb = in.readString();
            // Stored as a single byte, so any nonzero byte reads back as true.
            like = in.readByte() != 0;
            // Needs PictureInfoBean to expose a Parcelable CREATOR; a null list written by
            // writeTypedList comes back here as null, not as an empty list.
            pictureList = in.createTypedArrayList(PictureInfoBean.CREATOR);
        }

        /**
         * Collects only the full links and drops entries whose url is null or empty; for example,
         * urls "a", "" and null give ["a"]. A new list is built on each call, and it is empty,
         * never null, when pictureList is null or empty.
         */
        public List<String> getPictureDefaultPathList() {
            ArrayList<String> list = new ArrayList<>();
            if (pictureList != null && pictureList.size() > 0) {
                for (PictureInfoBean pictureInfoBean : pictureList) {
                    if (!TextUtils.isEmpty(pictureInfoBean.getUrl())) {
                        list.add(pictureInfoBean.getUrl());
                    }
                }
            }
            return list;
        }

        /**
         * Builds a new list on each call, with one entry for each picture that has any link; the
         * list is empty when pictureList is null or empty.
         */
        public List<String> getPicturePathList() {
            ArrayList<String> list = new ArrayList<>();
            if (pictureList != null && pictureList.size() > 0) {
                for (PictureInfoBean pictureInfoBean : pictureList) {
                    // Pictures with neither link are skipped, so a position in the result need not
                    // match the same position in pictureList.
                    if (TextUtils.isEmpty(pictureInfoBean.getUrl()) && TextUtils.isEmpty(pictureInfoBean.getThumbUrl())) {
                        continue;
                    }
                    // The thumbnail is preferred, and the full url is used only when the thumbnail
                    // is null or empty. For example, url "a" with thumbnail null gives "a", and url "a"
                    // with thumbnail "b" gives "b".
                    list.add(TextUtils.isEmpty(pictureInfoBean.getThumbUrl()) ? pictureInfoBean.getUrl() : pictureInfoBean.getThumbUrl());
                }
            }
            return list;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the read order of the Parcel constructor, and the two must
            // change together.
            dest.writeString(id);
            dest.writeString(coverUrl);
            dest.writeString(coverThumbUrl);
            dest.writeInt(readNum);
            dest.writeString(avatar);
            dest.writeString(shopId);
            dest.writeString(shopName);
            dest.writeString(createdAt);
            dest.writeString(operator);
            dest.writeString(modelCover);
            dest.writeString(modelCoverThumb);
            dest.writeByte((byte) (like ? 1 : 0));
            // Writes the list through each PictureInfoBean's own writeToParcel, with a marker that
            // lets a null list come back as null.
            dest.writeTypedList(pictureList);
        }

        @Override
        public int describeContents() {
            // Zero, because no field holds a file descriptor.
            return 0;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCoverThumbUrl() {
            return coverThumbUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getId() {
            return id;
        }

        public String getModelCover() {
            return modelCover;
        }

        public String getModelCoverThumb() {
            return modelCoverThumb;
        }

        public String getOperator() {
            return operator;
        }

        public List<PictureInfoBean> getPictureList() {
            return pictureList;
        }

        public int getReadNum() {
            return readNum;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public boolean isLike() {
            return like;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCoverThumbUrl(String coverThumbUrl) {
            this.coverThumbUrl = coverThumbUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public void setModelCover(String modelCover) {
            this.modelCover = modelCover;
        }

        public void setModelCoverThumb(String modelCoverThumb) {
            this.modelCoverThumb = modelCoverThumb;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setPictureList(List<PictureInfoBean> pictureList) {
            this.pictureList = pictureList;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * Android looks up this public static field by the name CREATOR when unparcelling;
         * newArray only returns an array of nulls for the framework to fill.
         */
        public static final Creator<GalleryInfo> CREATOR = new Creator<GalleryInfo>() {
            @Override
            public GalleryInfo createFromParcel(Parcel in) {
                return new GalleryInfo(in);
            }

            @Override
            public GalleryInfo[] newArray(int size) {
                return new GalleryInfo[size];
            }
        };
    }
}
