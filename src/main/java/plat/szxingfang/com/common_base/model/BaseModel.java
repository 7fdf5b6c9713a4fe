/*
 * Generic reply wrapper: code, msg and success describe the outcome, data carries the typed
 * payload T, and getters give read-only access.
 */
package plat.szxingfang.com.common_base.model;

/**
 * The envelope of every API answer: {"code":200,"msg":"...","data":...,"success":true}.
 */
public class BaseModel<T> {

    private int code;
    private String msg;
    private T data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
