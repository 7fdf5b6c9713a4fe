/*
 * Holds a charge configuration: per-device fees, card prices and averages, a one-time model fee
 * and a maintenance fee, plus an id, a creation time and a description. The amounts are floats and
 * read as 0 when unset, the id is an int, and the time and description are strings. Each accessor
 * reads or writes one field with no checks.
 */
package plat.szxingfang.com.common_lib.beans;

public class ChargeSettingBean {

    /**
     * cosmeticMirror and smartScreen also appear in CalculatePriceBean as float and in
     * AppointBPriceConfigBean as String, so moving values between these beans needs a type
     * conversion.
     */
    private float cosmeticMirror;
    private String createdAt;
    private String description;
    private float fourthDeviceFee;
    /**
     * Unlike the String ids in the other beans, this id is an int, so an unset id reads as 0
     * rather than null.
     */
    private int id;
    private float imageMonthlyCard;
    private float imageYearlyCard;
    /**
     * The averages are stored as received; nothing here derives them from imageMonthlyCard or
     * imageYearlyCard.
     */
    private float monthlyCardAverage;
    private float oneTimeModelFee;
    private float sixthDeviceFee;
    private float smartScreen;
    private float systemMaintenanceFee;
    private float yearlyCardAverage;

    public float getCosmeticMirror() {
        return cosmeticMirror;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public float getFourthDeviceFee() {
        return fourthDeviceFee;
    }

    public int getId() {
        return id;
    }

    public float getImageMonthlyCard() {
        return imageMonthlyCard;
    }

    public float getImageYearlyCard() {
        return imageYearlyCard;
    }

    public float getMonthlyCardAverage() {
        return monthlyCardAverage;
    }

    public float getOneTimeModelFee() {
        return oneTimeModelFee;
    }

    public float getSixthDeviceFee() {
        return sixthDeviceFee;
    }

    public float getSmartScreen() {
        return smartScreen;
    }

    public float getSystemMaintenanceFee() {
        return systemMaintenanceFee;
    }

    public float getYearlyCardAverage() {
        return yearlyCardAverage;
    }

    public void setCosmeticMirror(float cosmeticMirror) {
        this.cosmeticMirror = cosmeticMirror;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFourthDeviceFee(float fourthDeviceFee) {
        this.fourthDeviceFee = fourthDeviceFee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageMonthlyCard(float imageMonthlyCard) {
        this.imageMonthlyCard = imageMonthlyCard;
    }

    public void setImageYearlyCard(float imageYearlyCard) {
        this.imageYearlyCard = imageYearlyCard;
    }

    public void setMonthlyCardAverage(float monthlyCardAverage) {
        this.monthlyCardAverage = monthlyCardAverage;
    }

    public void setOneTimeModelFee(float oneTimeModelFee) {
        this.oneTimeModelFee = oneTimeModelFee;
    }

    public void setSixthDeviceFee(float sixthDeviceFee) {
        this.sixthDeviceFee = sixthDeviceFee;
    }

    public void setSmartScreen(float smartScreen) {
        this.smartScreen = smartScreen;
    }

    public void setSystemMaintenanceFee(float systemMaintenanceFee) {
        this.systemMaintenanceFee = systemMaintenanceFee;
    }

    public void setYearlyCardAverage(float yearlyCardAverage) {
        this.yearlyCardAverage = yearlyCardAverage;
    }
}
