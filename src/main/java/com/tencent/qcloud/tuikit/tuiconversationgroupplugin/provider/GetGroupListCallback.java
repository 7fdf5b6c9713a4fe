/*
 * Receives the list of conversation group names from the SDK, logs the list size and each name,
 * and hands a copied list to a UI-kit callback. Both branches of onSuccess report success. A
 * filled list is copied name by name, while a null or empty one yields an empty list and an
 * error-level log. SDK errors are logged and forwarded with their code and description.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.provider;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ability.LogTagUtils;

import java.util.ArrayList;
import java.util.List;

public class GetGroupListCallback implements V2TIMValueCallback {
    public final IUIKitCallback callback;

    public GetGroupListCallback(GroupConversationProvider groupConversationProvider, IUIKitCallback iUIKitCallback) {
        this.callback = iUIKitCallback;
    }

    @Override
    public void onError(int i, String str) {
        String str2 = "getConversationGroupList error, code = " + i + ", desc = " + str;
        IMLog.e(LogTagUtils.getLogTag(GroupConversationProvider.TAG), str2);
        TUIConversationUtils.callbackOnError(this.callback, GroupConversationProvider.TAG, i, str);
    }

    @Override
    public void onSuccess(Object obj) {
        // The unchecked cast assumes the SDK value is a List of group names.
        List<String> list = (List) obj;
        IMLog.d(LogTagUtils.getLogTag(GroupConversationProvider.TAG), "getConversationGroupList onSuccess");
        ArrayList arrayList = new ArrayList();
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("getConversationGroupList groupNameList.size = ");
            sb.append(list.size());
            IMLog.d(LogTagUtils.getLogTag(GroupConversationProvider.TAG), sb.toString());
            // Copying and logging happen in one pass in SDK order. For example, three names
            // produce a size line of 3 followed by three name lines.
            for (String str : list) {
                arrayList.add(str);
                String logTag = LogTagUtils.getLogTag(GroupConversationProvider.TAG);
                StringBuilder sb2 = new StringBuilder("getConversationGroupList groupName = ");
                sb2.append(str);
                IMLog.d(logTag, sb2.toString());
            }
            TUIConversationUtils.callbackOnSuccess(this.callback, arrayList);
        } else {
            IMLog.e(LogTagUtils.getLogTag(GroupConversationProvider.TAG), "getConversationGroupList groupNameList is null");
            // No groups is still success, so callers must read an empty list as "no groups" rather
            // than as a failure.
            TUIConversationUtils.callbackOnSuccess(this.callback, arrayList);
        }
    }
}
