/*
 * Receives the result of the experimental getMessageExtensionsBySequence call, applies the votes
 * to the provider's poll and then reports the updated pollBean. callback gets the voted option
 * indexes later, through the member lookup that processVoteExtensions starts. resultCallback gets
 * pollBean as soon as processing returns, which can be before member info arrives.
 */
package com.tencent.qcloud.tuikit.tuipollplugin.provider;

import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuipollplugin.util.PollLogUtils;

import java.util.List;

public class GetExtensionsBySequenceCallback implements V2TIMValueCallback<Object> {
    public final PollProvider      provider;
    public final IUIKitCallback    callback;
    public final IUIKitCallback    resultCallback;

    public GetExtensionsBySequenceCallback(PollProvider provider, IUIKitCallback callback, IUIKitCallback resultCallback) {
        this.provider = provider;
        this.callback = callback;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSuccess(Object o) {
        // A null result ends here and notifies neither callback.
        if (o != null) {
            // The experimental API yields an untyped Object, so the list type is asserted by this
            // unchecked cast.
            List<V2TIMMessageExtension> v2TIMMessageExtensions = (List<V2TIMMessageExtension>) o;
            provider.processVoteExtensions(v2TIMMessageExtensions, callback);
            if (resultCallback != null) {
                resultCallback.onSuccess(provider.pollBean);
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        PollLogUtils.logError("PollProvider", "callExperimentalAPI:getMessageExtensionsBySequence error:" + errorCode + ", desc:" + errorMessage);
        PollLogUtils.callbackOnError(this.resultCallback, errorCode, errorMessage);
    }

}
