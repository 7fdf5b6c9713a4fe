/*
 * Unpacks a group-info query and hands the first group's V2TIMGroupInfo to callback. callback is
 * reached only when the first entry has result code 0. A null or empty list, or a non-zero code,
 * is only logged, so callback is never notified in those cases. SDK-level failures go to callback
 * through PollLogUtils.callbackOnError.
 */
package com.tencent.qcloud.tuikit.tuipollplugin.provider;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuipollplugin.util.PollLogUtils;

import java.util.List;

public class GroupInfoCallback implements V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
    public final IUIKitCallback    callback;

    public GroupInfoCallback(PollProvider provider, IUIKitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
        if (v2TIMGroupInfoResults != null && v2TIMGroupInfoResults.size() > 0) {
            // Only the first entry is read; any further results in the list are ignored.
            V2TIMGroupInfoResult v2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
            if (v2TIMGroupInfoResult.getResultCode() == 0) {
                // The raw field is narrowed to the group-info type here; callback is optional,
                // hence the null check.
                IUIKitCallback<V2TIMGroupInfo> tmp = callback;
                V2TIMGroupInfo groupInfo = v2TIMGroupInfoResult.getGroupInfo();
                if (tmp != null) {
                    tmp.onSuccess(groupInfo);
                }
            } else {
                PollLogUtils.logError("PollProvider", "getGroupInfo error, result code:" + v2TIMGroupInfoResult.getResultCode() + ", msg:" + v2TIMGroupInfoResult.getResultMessage());
            }
        } else {
            PollLogUtils.logError("PollProvider", "getGroupInfo error, result is empty");
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        PollLogUtils.callbackOnError(this.callback, errorCode, errorMessage);
    }
}
