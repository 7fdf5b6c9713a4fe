/*
 * Carries seven String values, appid, partnerid, prepayid, noncestr, timestamp, sign and orderId,
 * behind getters only. Nothing here checks or formats them, so the timestamp stays text.
 */
package plat.szxingfang.com.common_lib.beans;

public class WechatPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String orderId;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderId() {
        return orderId;
    }
}
