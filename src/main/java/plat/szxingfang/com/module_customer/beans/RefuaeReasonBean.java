/*
 * Holds one refusal reason string behind a plain getter and setter.
 */
package plat.szxingfang.com.module_customer.beans;

public class RefuaeReasonBean {

    private String refuse;

    public String getRefuse() {
        return refuse;
    }

    public void setRefuse(String refuse) {
        this.refuse = refuse;
    }
}
