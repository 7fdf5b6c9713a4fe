/*
 * Completes the voter lookup started by processVoteExtensions. Every returned member is stored in
 * pollBean's participant map under its user ID. After that, callback receives the set passed in as
 * userIds, which processVoteExtensions fills with the keys of its result map: the option indexes
 * that gained votes. A failed lookup is only logged, so callback is not called in that case.
 */
package com.tencent.qcloud.tuikit.tuipollplugin.provider;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuipollplugin.util.PollLogUtils;

import java.util.List;
import java.util.Set;

public class GroupMembersInfoCallback implements V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
    public final PollProvider      provider;
    public final IUIKitCallback    callback;
    public final Set<Integer>      userIds;

    public GroupMembersInfoCallback(PollProvider provider, IUIKitCallback callback, final Set<Integer> userIds) {
        this.provider = provider;
        this.callback = callback;
        this.userIds = userIds;
    }

    @Override
    public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
        for (V2TIMGroupMemberFullInfo item : v2TIMGroupMemberFullInfos) {
            provider.pollBean.getParticipantMemberInfoMap().put(item.getUserID(), item);
        }
        if (callback != null) {
            callback.onSuccess(userIds);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        PollLogUtils.logError("PollProvider", "getGroupMemberInfoList error:" + errorCode + ", desc:" + errorMessage);
    }
}
