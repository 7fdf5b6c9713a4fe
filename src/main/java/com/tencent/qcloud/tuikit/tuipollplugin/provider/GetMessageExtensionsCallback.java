/*
 * Receives getMessageExtensions results for a poll message found by ID, passes them to
 * processVoteExtensions and then reports the updated pollBean. callback is handed the option-index
 * set once member info for the voters loads. resultCallback receives pollBean right after
 * processing. On error, resultCallback gets the code and message while callback gets nothing.
 */
package com.tencent.qcloud.tuikit.tuipollplugin.provider;

import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuipollplugin.util.PollLogUtils;

import java.util.List;

public class GetMessageExtensionsCallback implements V2TIMValueCallback<List<V2TIMMessageExtension>> {
    public final PollProvider       provider;
    public final IUIKitCallback    callback;

    public final IUIKitCallback    resultCallback;

    public GetMessageExtensionsCallback(PollProvider provider, IUIKitCallback callback, IUIKitCallback resultCallback) {
        this.provider = provider;
        this.callback = callback;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
        provider.processVoteExtensions(v2TIMMessageExtensions, callback);
        if (resultCallback != null) {
            resultCallback.onSuccess(provider.pollBean);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Logged under the PollProvider tag, like the other poll extension errors.
        PollLogUtils.logError("PollProvider", "getMessageExtensions error:" + errorCode + ", desc:" + errorMessage);
        PollLogUtils.callbackOnError(this.resultCallback, errorCode, errorMessage);
    }
}
