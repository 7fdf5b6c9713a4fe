/*
 * Carries one task's fields from screen to screen by flattening them into an Android Parcel and
 * rebuilding them on the other side. writeToParcel writes every field in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together. The nested picture and model types follow the same pattern and travel inside
 * the task's parcel: the pictures as a typed list and the model as a single Parcelable.
 */
package plat.szxingfang.com.common_lib.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One AI generation task: a picture task (imgUrls while generating, imageList once done) or a
 * model task (middleImages while building, model once done). Passed between screens as the
 * "bean" extra.
 */
public class AiBean implements Parcelable {
    private String id;
    private String taskId;
    private String status;
    private String gemstone;
    private String jewelry;
    private String content;
    private String refImgUrl;
    private String description;
    private int position;
    private int refreshCount;
    private List<String> imgUrls;
    private List<String> middleImages;
    private List<PicInfo> imageList;
    private ModelInfo model;

    /**
     * Empty constructor, so a task can be made without a Parcel and filled through the setters.
     */
    public AiBean() {
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them: eight strings, two ints, two
     * string lists, the picture list, then the model. A Parcel carries no field names, so
     * reordering or adding a field on only one side shifts every later read onto the wrong value.
     */
    protected AiBean(Parcel in) {
        id = in.readString();
        taskId = in.readString();
        status = in.readString();
        gemstone = in.readString();
        jewelry = in.readString();
        content = in.readString();
        refImgUrl = in.readString();
        description = in.readString();
        position = in.readInt();
        refreshCount = in.readInt();
        // These two reads pair with the two writeStringList calls below, each rebuilding its list
        // of strings.
        imgUrls = in.createStringArrayList();
        middleImages = in.createStringArrayList();
        // Pairs with writeTypedList, which stores no class name per element, so PicInfo.CREATOR
        // must be given here to rebuild each picture.
        imageList = in.createTypedArrayList(PicInfo.CREATOR);
        // Pairs with writeParcelable, which records the object's class name first; the ModelInfo
        // class loader lets that name be resolved when the parcel is read.
        model = in.readParcelable(ModelInfo.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getStatus() {
        return status;
    }

    public String getGemstone() {
        return gemstone;
    }

    public void setGemstone(String gemstone) {
        this.gemstone = gemstone;
    }

    public String getJewelry() {
        return jewelry;
    }

    public void setJewelry(String jewelry) {
        this.jewelry = jewelry;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRefImgUrl() {
        return refImgUrl;
    }

    public void setRefImgUrl(String refImgUrl) {
        this.refImgUrl = refImgUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getPosition() {
        return position;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public List<String> getMiddleImages() {
        return middleImages;
    }

    public List<PicInfo> getImageList() {
        return imageList;
    }

    public ModelInfo getModel() {
        return model;
    }

    public void setModel(ModelInfo model) {
        this.model = model;
    }

    /**
     * Zero says no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout that AiBean(Parcel) reads back.
        dest.writeString(id);
        dest.writeString(taskId);
        dest.writeString(status);
        dest.writeString(gemstone);
        dest.writeString(jewelry);
        dest.writeString(content);
        dest.writeString(refImgUrl);
        dest.writeString(description);
        dest.writeInt(position);
        dest.writeInt(refreshCount);
        dest.writeStringList(imgUrls);
        dest.writeStringList(middleImages);
        dest.writeTypedList(imageList);
        // flags is passed on, so the nested model is written under the same write conditions as
        // the task.
        dest.writeParcelable(model, flags);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild an AiBean from a parcel or
     * to size an array of them.
     */
    public static final Creator<AiBean> CREATOR = new Creator<AiBean>() {
        @Override
        public AiBean createFromParcel(Parcel in) {
            return new AiBean(in);
        }

        @Override
        public AiBean[] newArray(int size) {
            return new AiBean[size];
        }
    };

    /**
     * One generated picture. A placeholder cell has neither id nor image.
     */
    public static class PicInfo implements Parcelable {
        private String id;
        private String image;

        public PicInfo() {
        }

        /**
         * Reads id, then image, in the order writeToParcel below writes them.
         */
        protected PicInfo(Parcel in) {
            id = in.readString();
            image = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(image);
        }

        public static final Creator<PicInfo> CREATOR = new Creator<PicInfo>() {
            @Override
            public PicInfo createFromParcel(Parcel in) {
                return new PicInfo(in);
            }

            @Override
            public PicInfo[] newArray(int size) {
                return new PicInfo[size];
            }
        };
    }

    /**
     * The files of a finished model, rendered by the web 3D viewer.
     */
    public static class ModelInfo implements Parcelable {
        private String objUrl;
        private String mtlUrl;
        private String imgUrl;

        public ModelInfo() {
        }

        /**
         * Reads objUrl, mtlUrl, then imgUrl in the order writeToParcel below writes them; the two
         * must stay in step.
         */
        protected ModelInfo(Parcel in) {
            objUrl = in.readString();
            mtlUrl = in.readString();
            imgUrl = in.readString();
        }

        public String getObjUrl() {
            return objUrl;
        }

        public void setObjUrl(String objUrl) {
            this.objUrl = objUrl;
        }

        public String getMtlUrl() {
            return mtlUrl;
        }

        public void setMtlUrl(String mtlUrl) {
            this.mtlUrl = mtlUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(objUrl);
            dest.writeString(mtlUrl);
            dest.writeString(imgUrl);
        }

        public static final Creator<ModelInfo> CREATOR = new Creator<ModelInfo>() {
            @Override
            public ModelInfo createFromParcel(Parcel in) {
                return new ModelInfo(in);
            }

            @Override
            public ModelInfo[] newArray(int size) {
                return new ModelInfo[size];
            }
        };
    }
}
