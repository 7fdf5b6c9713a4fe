/*
 * Holds one detail record: text, several image and file links, timestamps, a task id and an opened
 * flag. Gson maps JSON by field name, so JSON keys must match the field names, except for the
 * image field, which accepts two keys. The class has no logic, and each getter or setter reads or
 * writes one field. Anything absent from the JSON stays null, or false for the flag.
 */
package plat.szxingfang.com.common_lib.beans;

import com.google.gson.annotations.SerializedName;

public class AIDetailBean {

    private String content;
    /**
     * The JSON key is createdAt, because Gson uses the field name, even though the accessors are
     * named getCreateAt and setCreateAt.
     */
    private String createdAt;
    private String gemstone;
    private String id;
    /**
     * Gson reads either "image" or "imageUrl" into this field and writes it back as "image";
     * imgUrl is a separate field that maps only from "imgUrl".
     */
    @SerializedName(value = "image", alternate = "imageUrl")
    private String image;
    private String imgUrl;
    private String jewelry;
    private String refImgUrl;
    private String taskId;
    private String updatedAt;
    private String objUrl;
    private String mtlUrl;
    private boolean opened;


    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createdAt;
    }

    public String getGemstone() {
        return gemstone;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJewelry() {
        return jewelry;
    }

    public String getMtlUrl() {
        return mtlUrl;
    }

    public String getObjUrl() {
        return objUrl;
    }

    public String getRefImgUrl() {
        return refImgUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(String createAt) {
        this.createdAt = createAt;
    }

    public void setGemstone(String gemstone) {
        this.gemstone = gemstone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJewelry(String jewelry) {
        this.jewelry = jewelry;
    }

    public void setMtlUrl(String mtlUrl) {
        this.mtlUrl = mtlUrl;
    }

    public void setObjUrl(String objUrl) {
        this.objUrl = objUrl;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setRefImgUrl(String refImgUrl) {
        this.refImgUrl = refImgUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
