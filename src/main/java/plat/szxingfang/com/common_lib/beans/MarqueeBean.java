/*
 * Read-only wrapper around a list of strings. The getter returns that same list.
 */
package plat.szxingfang.com.common_lib.beans;

import java.util.List;

public class MarqueeBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
