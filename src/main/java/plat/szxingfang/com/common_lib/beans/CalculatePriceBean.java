/*
 * Holds the result of a price calculation as six float amounts, covering the service and device
 * charges, the discount and the amount to pay. Each accessor reads or writes one field, and any
 * amount left unset reads as 0.
 */
package plat.szxingfang.com.common_lib.beans;

public class CalculatePriceBean {

    /**
     * A float keeps about seven significant digits and can't hold most decimal fractions exactly;
     * 0.1f, for example, is slightly off, so displayed sums may need rounding.
     */
    private float cosmeticMirror;
    private float discountedMoney;
    private float needPayMoney;
    private float serviceMoney;
    private float smartScreen;
    private float terminalMoney;

    public float getCosmeticMirror() {
        return cosmeticMirror;
    }

    public float getDiscountedMoney() {
        return discountedMoney;
    }

    public float getNeedPayMoney() {
        return needPayMoney;
    }

    public float getServiceMoney() {
        return serviceMoney;
    }

    public float getSmartScreen() {
        return smartScreen;
    }

    public float getTerminalMoney() {
        return terminalMoney;
    }

    public void setCosmeticMirror(float cosmeticMirror) {
        this.cosmeticMirror = cosmeticMirror;
    }

    public void setDiscountedMoney(float discountedMoney) {
        this.discountedMoney = discountedMoney;
    }

    public void setNeedPayMoney(float needPayMoney) {
        this.needPayMoney = needPayMoney;
    }

    public void setServiceMoney(float serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public void setSmartScreen(float smartScreen) {
        this.smartScreen = smartScreen;
    }

    public void setTerminalMoney(float terminalMoney) {
        this.terminalMoney = terminalMoney;
    }
}
