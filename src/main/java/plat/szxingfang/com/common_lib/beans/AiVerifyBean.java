/*
 * Carries five boolean flags from a check result, each read or written through one getter or
 * setter. There is no constructor logic, so any flag the source leaves out stays false, and
 * callers cannot tell an absent flag from a false one.
 */
package plat.szxingfang.com.common_lib.beans;

public class AiVerifyBean {

    private boolean atNight;
    /**
     * The boolean getters keep the is prefix here too, giving isCanGenImage and isCanGenModel.
     */
    private boolean canGenImage;
    private boolean canGenModel;
    private boolean overCountLimit;
    private boolean show;

    public boolean isAtNight() {
        return atNight;
    }

    public boolean isCanGenImage() {
        return canGenImage;
    }

    public boolean isCanGenModel() {
        return canGenModel;
    }

    public boolean isOverCountLimit() {
        return overCountLimit;
    }

    public boolean isShow() {
        return show;
    }

    public void setAtNight(boolean atNight) {
        this.atNight = atNight;
    }

    public void setCanGenImage(boolean canGenImage) {
        this.canGenImage = canGenImage;
    }

    public void setCanGenModel(boolean canGenModel) {
        this.canGenModel = canGenModel;
    }

    public void setOverCountLimit(boolean overCountLimit) {
        this.overCountLimit = overCountLimit;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
