package plat.szxingfang.com.common_lib.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the AI lists: a category name for the design form's wheels, a picture task with its
 * images, or a collected model with its files. itemType is set by the screens (1 = still being
 * created) and is not part of the JSON.
 */
public class AIMetalBean implements MultiItemEntity {
    private String id;
    private String name;
    private String taskId;
    private String status;
    private String imgUrl;
    private String coverUrl;
    private String objUrl;
    private String mtlUrl;
    private String gemstone;
    private String jewelry;
    private String description;
    private String refImgUrl;
    private String createdAt;
    private boolean opened;
    private List<ImageInfo> imageList;
    private transient int itemType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getStatus() {
        return status;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getObjUrl() {
        return objUrl;
    }

    public String getMtlUrl() {
        return mtlUrl;
    }

    public String getGemstone() {
        return gemstone;
    }

    public String getJewelry() {
        return jewelry;
    }

    public String getDescription() {
        return description;
    }

    public String getRefImgUrl() {
        return refImgUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isOpened() {
        return opened;
    }

    public List<ImageInfo> getImageList() {
        return imageList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * One picture of a picture task.
     */
    public static class ImageInfo {
        private String id;
        private String image;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }
    }
}
