/*
 * One express tracking entry with a name, a description and a time, each held as an unparsed
 * string.
 */
package plat.szxingfang.com.common_lib.beans;

public class ExpressBean {
    private String name;
    private String desc;
    private String time;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }
}
