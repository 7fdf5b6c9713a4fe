/*
 * Holds a code, its expiry time, the merchant id and a time-to-live in seconds; ttlSecs is a
 * primitive int, so it reads 0 when never set.
 */
package plat.szxingfang.com.common_lib.beans;

public class ShoppingCodeBean {
    private String code;
    private String expiredTime;
    private String merchantId;
    private int ttlSecs;

    public String getCode() {
        return code;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getTtlSecs() {
        return ttlSecs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setTtlSecs(int ttlSecs) {
        this.ttlSecs = ttlSecs;
    }
}
