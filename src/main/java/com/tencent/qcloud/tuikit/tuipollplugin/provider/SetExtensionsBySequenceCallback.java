/*
 * Completes the experimental setMessageExtensionsBySequence call made by
 * PollProvider.setExtensionsBySequence. It forwards the SDK's untyped result to callback as a list
 * of extension results. Errors are logged under the PollProvider tag and forwarded to callback.
 */
package com.tencent.qcloud.tuikit.tuipollplugin.provider;

import com.tencent.imsdk.v2.V2TIMMessageExtensionResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuipollplugin.util.PollLogUtils;

import java.util.List;

public class SetExtensionsBySequenceCallback implements V2TIMValueCallback<Object> {
    public final IUIKitCallback callback;

    public SetExtensionsBySequenceCallback(PollProvider provider, IUIKitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // The experimental API yields an Object, so the list type is assumed by an unchecked cast;
        // a null result passes through as null.
        List<V2TIMMessageExtensionResult> v2TIMMessageExtensionResults = (List<V2TIMMessageExtensionResult>) o;
        if (this.callback != null) {
            this.callback.onSuccess(v2TIMMessageExtensionResults);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        PollLogUtils.logError("PollProvider", "callExperimentalAPI:setMessageExtensionsBySequence error:" + errorCode + ", desc:" + errorMessage);
        PollLogUtils.callbackOnError(this.callback, errorCode, errorMessage);
    }
}
