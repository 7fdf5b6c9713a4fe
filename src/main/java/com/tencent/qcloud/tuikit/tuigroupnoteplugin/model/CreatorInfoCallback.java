/*
 * Handles the profile lookup for a note's creator. It stores the first returned profile on the
 * provider's shared groupNoteBean, then hands the bean's creator info to the UIKit callback.
 * Lookup errors are logged and relayed through GroupNoteMessageParser.callbackOnError.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.model;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.common.util.log.GroupNoteMessageParser;

import java.util.List;

public class CreatorInfoCallback implements V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    public final GroupNoteProvider provider;
    public final IUIKitCallback callback;

    public CreatorInfoCallback(GroupNoteProvider provider, IUIKitCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        String str = "getUsersInfo error:" + i + ", desc:" + s;
        IMLog.e(GroupNoteMessageParser.getTag("GroupNoteProvider"), str);
        GroupNoteMessageParser.callbackOnError(callback, i, s);
    }

    @Override
    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
        if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
            // Only the first profile is stored; a null or empty list leaves the bean's earlier
            // creator info in place.
            provider.groupNoteBean.setCreatorUserFullInfo(v2TIMUserFullInfos.get(0));
        }
        // The value is read back from the bean rather than the list, so an empty lookup still
        // returns whatever creator info the bean already held, possibly null.
        V2TIMUserFullInfo creatorUserFullInfo = provider.groupNoteBean.getCreatorUserFullInfo();
        if (callback != null) {
            callback.onSuccess(creatorUserFullInfo);
        }
    }
}
