/*
 * Mutable refund application holding a description, a reason, a return flag and credential picture
 * URLs.
 */
package plat.szxingfang.com.common_lib.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RefundApplyBean {
    private String des;
    private String reason;
    /**
     * Java cannot name a field return. This annotation makes Gson map isReturn to the JSON key
     * "return".
     */
    @SerializedName("return")
    private Boolean isReturn;
    private ArrayList<String> credPicUrls;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Boxed Boolean, so null is a third state distinct from false. The field has no getter.
     */
    public void setReturn(Boolean isReturn) {
        this.isReturn = isReturn;
    }

    public ArrayList<String> getCredPicUrls() {
        return credPicUrls;
    }

    public void setCredPicUrls(ArrayList<String> credPicUrls) {
        this.credPicUrls = credPicUrls;
    }
}
