package plat.szxingfang.com.common_lib.beans;

/**
 * The service provider behind a cloud-gallery post, shown in the customer info dialog.
 */
public class CustomerBean {
    private String name;
    private String tel;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}
