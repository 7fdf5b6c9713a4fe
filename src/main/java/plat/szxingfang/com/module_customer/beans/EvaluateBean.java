/*
 * Plain mutable holder for an evaluation's text and its picture URL list; setPicUrls stores the
 * list reference it is given.
 */
package plat.szxingfang.com.module_customer.beans;

import java.util.List;

public class EvaluateBean {
    private List<String> picUrls;
    private String text;

    public List<String> getPicUrls() {
        return picUrls;
    }

    public String getText() {
        return text;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public void setText(String text) {
        this.text = text;
    }
}
