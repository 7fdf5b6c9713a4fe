/*
 * Read-only holder for an sdkappid number, a user id and a user signature. It also holds one
 * group's id and name, and a list of group strings.
 */
package plat.szxingfang.com.common_lib.beans;

import java.util.List;

public class ImCommonBean {
    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    private int sdkappid;
    private String userId;
    private String userSig;
    private String groupId;
    private String groupName;
    private List<String> groups;

    public int getSdkappid() {
        return sdkappid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getGroups() {
        return groups;
    }
}
