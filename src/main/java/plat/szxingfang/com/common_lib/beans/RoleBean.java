/*
 * Read-only account profile with a set of strings: id, name, shop id, phone, avatar, company, a
 * role, an app download QR code value and a cktAccount value.
 */
package plat.szxingfang.com.common_lib.beans;

public class RoleBean {
    private String id;
    private String name;
    private String shopId;
    private String tel;
    private String avatar;
    private String company;
    /**
     * role is free text. Nothing in this class limits it to known values.
     */
    private String role;
    private String appDownloadQRCode;
    private String cktAccount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTel() {
        return tel;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }

    public String getRole() {
        return role;
    }

    public String getAppDownloadQRCode() {
        return appDownloadQRCode;
    }

    public String getCktAccount() {
        return cktAccount;
    }
}
