/*
 * Holds a reply's code, message and success flag; only the flag has a setter, so callers can
 * change it after filling.
 */
package plat.szxingfang.com.common_lib.beans;

public class UploadBean {
    private int code;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
