/*
 * Holds two public lists of string ids, used directly without getters or setters.
 */
package plat.szxingfang.com.common_lib.beans;

import java.util.List;

public class JsonCommonBean {

    public List<String> skuIds;
    public List<String> categoryIds;
}
