/*
 * Completes setMessageExtensions when the poll's original message was found by ID, passing the
 * per-extension results to callback unchanged. Errors are logged under the PollProvider tag and
 * then forwarded to callback, so callers see the same success and error shape as on the
 * sequence-based path.
 */
package com.tencent.qcloud.tuikit.tuipollplugin.provider;

import com.tencent.imsdk.v2.V2TIMMessageExtensionResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuipollplugin.util.PollLogUtils;

import java.util.List;

public class SetMessageExtensionsCallback implements V2TIMValueCallback<List<V2TIMMessageExtensionResult>> {
    public final IUIKitCallback callback;

    public SetMessageExtensionsCallback(PollProvider provider, IUIKitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<V2TIMMessageExtensionResult> v2TIMMessageExtensionResults) {
        // callback is optional; with a null callback the results are simply dropped.
        IUIKitCallback<List<V2TIMMessageExtensionResult>> tmpCallback = this.callback;

        if (tmpCallback != null) {
            tmpCallback.onSuccess(v2TIMMessageExtensionResults);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        PollLogUtils.logError("PollProvider", "setMessageExtensions error:" + errorCode + ", desc:" + errorMessage);
        PollLogUtils.callbackOnError(this.callback, errorCode, errorMessage);
    }

}
