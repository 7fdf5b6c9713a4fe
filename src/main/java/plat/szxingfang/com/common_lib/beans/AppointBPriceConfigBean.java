/*
 * Holds a pricing configuration: deposits, service prices, two device prices, a duration, an
 * overtime value and a threshold. Every field is a String, even the amounts and the day count. The
 * bean stores values exactly as received and does no parsing or checking, and each accessor reads
 * or writes one field.
 */
package plat.szxingfang.com.common_lib.beans;

public class AppointBPriceConfigBean {

    /**
     * Amounts stay as text, so they must be parsed before any arithmetic. Float.parseFloat throws
     * NumberFormatException on text such as "" and NullPointerException on null, so unset fields
     * must be checked before use.
     */
    private String activityDeposit;
    private String activityServicePrice;
    private String cosmeticMirror;
    /**
     * Also a String, for example "30" rather than the number 30, so comparisons on it are by text
     * until it is parsed; as text, "9" sorts after "30".
     */
    private String durationDays;
    private String id;
    private String originalDeposit;
    private String originalServicePrice;
    private String overtime;
    private String smartScreen;
    private String threshold;

    public String getActivityDeposit() {
        return activityDeposit;
    }

    public String getActivityServicePrice() {
        return activityServicePrice;
    }

    public String getCosmeticMirror() {
        return cosmeticMirror;
    }

    public String getDurationDays() {
        return durationDays;
    }

    public String getId() {
        return id;
    }

    public String getOriginalDeposit() {
        return originalDeposit;
    }

    public String getOriginalServicePrice() {
        return originalServicePrice;
    }

    public String getOvertime() {
        return overtime;
    }

    public String getSmartScreen() {
        return smartScreen;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setActivityDeposit(String activityDeposit) {
        this.activityDeposit = activityDeposit;
    }

    public void setActivityServicePrice(String activityServicePrice) {
        this.activityServicePrice = activityServicePrice;
    }

    public void setCosmeticMirror(String cosmeticMirror) {
        this.cosmeticMirror = cosmeticMirror;
    }

    public void setDurationDays(String durationDays) {
        this.durationDays = durationDays;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalDeposit(String originalDeposit) {
        this.originalDeposit = originalDeposit;
    }

    public void setOriginalServicePrice(String originalServicePrice) {
        this.originalServicePrice = originalServicePrice;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public void setSmartScreen(String smartScreen) {
        this.smartScreen = smartScreen;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }
}
