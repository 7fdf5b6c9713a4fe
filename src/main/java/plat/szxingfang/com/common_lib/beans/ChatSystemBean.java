/*
 * Read-only system message record: a title, content and creation time. All three are kept as
 * strings and are never parsed here.
 */
package plat.szxingfang.com.common_lib.beans;

public class ChatSystemBean {
    private String title;
    private String content;
    private String createdAt;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
