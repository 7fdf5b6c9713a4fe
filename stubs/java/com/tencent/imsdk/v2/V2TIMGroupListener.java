/*
 * Stand-in for the Tencent IM SDK (not served by Maven Central): an in-process IM engine with
 * no server. Login succeeds locally for the user id given; conversation and group lists hold
 * only what this process has recorded (empty at start).
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
    }

    public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
    }
}
