/*
 * Generic result that carries a status string and a boolean result flag.
 */
package plat.szxingfang.com.common_lib.beans;

public class CommonBean {
    private String status;
    private boolean result;

    public String getStatus() {
        return status;
    }

    public boolean isResult() {
        return result;
    }
}
