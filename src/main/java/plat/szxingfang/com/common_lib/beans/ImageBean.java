/*
 * Image URL paired with an optional link.
 */
package plat.szxingfang.com.common_lib.beans;

public class ImageBean {
    private String url;
    private String link;

    /**
     * Returns url typed as Object. This is the same value that getUrl returns.
     */
    public Object getXBannerUrl() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }
}
