/*
 * Holds a user's ids, mobile, nickname, avatar URL, latelyShop id and name, a categoryPicked flag,
 * a vip flag with expireDate kept as a String, and an aiImageCount. It has only getters, so every
 * field keeps its Java default (null, false or 0) until filled from outside the class.
 */
package plat.szxingfang.com.common_lib.beans;

public class UserBean {
    private String id;
    private String mobile;
    private String unionId;
    private String openId;
    private String nickName;
    private String headImgUrl;
    private String latelyShopId;
    private String latelyShopName;
    private boolean categoryPicked;
    private boolean vip;
    private String expireDate;
    private int aiImageCount;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getLatelyShopId() {
        return latelyShopId;
    }

    public String getLatelyShopName() {
        return latelyShopName;
    }

    public boolean isCategoryPicked() {
        return categoryPicked;
    }

    public boolean isVip() {
        return vip;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getAiImageCount() {
        return aiImageCount;
    }
}
