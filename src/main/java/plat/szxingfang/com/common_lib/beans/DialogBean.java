package plat.szxingfang.com.common_lib.beans;

/**
 * Whether the loading dialog shows, and its message.
 */
public class DialogBean {

    private boolean show;
    private String msg;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
