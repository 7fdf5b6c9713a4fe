/*
 * Describes one try-on model through read-only getters. It holds names, cover and thumbnail URLs,
 * several descriptive strings, a price kept as a String, an integer tryCount and a list of
 * pictures. Since nothing here sets the fields, values come only from whatever fills them from
 * outside the class.
 */
package plat.szxingfang.com.common_lib.beans;

public class WearBean {
    private String id;
    private String modelName;
    private String coverUrl;
    private String coverThumbUrl;
    private String platCode;
    private String classify;
    private String material;
    private String stone;
    private String jewelryType;
    private String tryOnModel;
    private String viewPage;
    private String displayModel;
    private String bgImage;
    /**
     * Price is text, not a number, so any arithmetic or formatting needs parsing first.
     */
    private String price;
    private int tryCount;
    private String displayUrl;
    private java.util.List<PictureItem> pictures;

    public String getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public String getPlatCode() {
        return platCode;
    }

    public String getClassify() {
        return classify;
    }

    public String getMaterial() {
        return material;
    }

    public String getStone() {
        return stone;
    }

    public String getJewelryType() {
        return jewelryType;
    }

    public String getTryOnModel() {
        return tryOnModel;
    }

    public String getViewPage() {
        return viewPage;
    }

    public String getDisplayModel() {
        return displayModel;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getPrice() {
        return price;
    }

    public int getTryCount() {
        return tryCount;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    /**
     * Returns the stored list itself, not a copy. It stays null if no pictures were filled in, so
     * callers should check before iterating.
     */
    public java.util.List<PictureItem> getPictures() {
        return pictures;
    }

    /** one picture of the model: its id and thumbnail */
    public static class PictureItem {
        private String id;
        private String thumbUrl;

        public String getId() {
            return id;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }
    }
}
