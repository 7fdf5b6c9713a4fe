package event;

/** Result of a WeChat payment; type is the AppSession level set before paying. */
public class WxPayEvent {
    public final boolean success;
    public final int type;

    public WxPayEvent(boolean success, int type) {
        this.success = success;
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }
}
