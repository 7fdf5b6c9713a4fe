/*
 * Wraps instant-messaging SDK calls for conversations, messages, groups and the own profile, each
 * issued as one asynchronous request. Most methods log failures with a converted message and pass
 * the outcome to the caller's callback. dismissGroup and setFixedSelfInfo discard their outcomes,
 * and getJoinedGroupList hands the caller's callback straight to the SDK. The only state is
 * selfInfoListener, which is kept so one presenter registers its SDK listener at most once.
 */
package plat.szxingfang.com.module_customer.views;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationLog;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationUtils;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter {
    /**
     * Holds the listener added by setFixedSelfInfo so that later calls see it is already
     * registered.
     */
    private V2TIMSDKListener selfInfoListener;

    /**
     * 删除聊天会话。
     *
     * @param conversationId 会话 ID
     * @param callBack 删除结果回调
     */
    public void deleteConversation(String conversationId, IUIKitCallback<Void> callBack) {

        // Failures are logged with the converted text but passed on with the raw code and
        // description.
        V2TIMManager.getConversationManager().deleteConversation(conversationId, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TUIConversationLog.e("xzj", "deleteConversation error:" + code + ", desc:" + ErrorMessageConverter.convertIMError(code, desc));
                TUIConversationUtils.callbackOnError(callBack, "xzj", code, desc);
            }

            @Override
            public void onSuccess() {
                TUIConversationLog.i("xzj", "deleteConversation success");
                TUIConversationUtils.callbackOnSuccess(callBack, null);
            }
        });
    }

    public void getConversationList(ResultCallback<List<ConversationInfo>> callBack) {
        // Asks for up to Integer.MAX_VALUE conversations from sequence 0 in one call. nextSeq and
        // isFinished are only logged, and no further page is requested.
        V2TIMManager.getConversationManager().getConversationList(0L, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                Log.i("xzj", "success nextSeq:" + v2TIMConversationResult.getNextSeq() + ", isFinish:" + v2TIMConversationResult.isFinished());
                // convert conversation
                List<ConversationInfo> dataSource = ConversationUtils.convertV2TIMConversationList(v2TIMConversationResult.getConversationList());
                // This guard keeps get(0) from throwing on an empty result. An empty list is still
                // delivered to the callback.
                if (!dataSource.isEmpty()) {
                    TUIConversationLog.i("xzj", "loadConversation getConversationList success first " + dataSource.get(0) + " last " + dataSource.get(dataSource.size() - 1));
                }
                callBack.onSuccess(dataSource);
            }

            @Override
            public void onError(int i, String s) {
                Log.i("xzj", "failure, code:" + i + ", desc:" + s);
                TUIConversationLog.e("xzj", "loadConversation getConversationList error, code = " + i + ", desc = " + ErrorMessageConverter.convertIMError(i, s));
                callBack.onError(i, s);
            }
        });
    }

    /**
     * Does two independent things: it clears the server-side unread count when marking as read,
     * then sets or clears the unread mark. Only the mark step reaches callBack. The read-marking
     * outcome is only logged.
     */
    public void markConversationUnread(ConversationInfo conversationInfo, boolean isUnread, IUIKitCallback<Void> callBack) {
        List<String> conversationIDList = new ArrayList<>();
        // With an empty conversation ID the list stays empty and markConversation receives no IDs.
        if (!TextUtils.isEmpty(conversationInfo.getConversationId())) {
            conversationIDList.add(conversationInfo.getConversationId());
        }

        // mark group or c2c messages as read
        if (!isUnread && conversationInfo.getUnRead() > 0) {
            if (conversationInfo.isGroup()) {
                V2TIMManager.getMessageManager().markGroupMessageAsRead(conversationInfo.getId(), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIConversationLog.e("xzj", "markConversationUnread error:" + code + ", desc:" + ErrorMessageConverter.convertIMError(code, desc));
                    }

                    @Override
                    public void onSuccess() {
                        TUIConversationLog.i("xzj", "markConversationUnread->markGroupMessageAsRead success");
                    }
                });
            } else {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(conversationInfo.getId(), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIConversationLog.e("xzj", "markConversationUnread error:" + code + ", desc:" + ErrorMessageConverter.convertIMError(code, desc));
                    }

                    @Override
                    public void onSuccess() {
                        TUIConversationLog.i("xzj", "markConversationUnread->markC2CMessageAsRead success");
                    }
                });
            }
        }

        // markConversation is sent only when the requested mark differs from the current one. If they
        // already match, callBack reports success at once.
        if (isUnread != conversationInfo.isMarkUnread()) {
            V2TIMManager.getConversationManager().markConversation(conversationIDList, V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD, isUnread, new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
                @Override
                public void onError(int code, String desc) {
                    TUIConversationLog.e("xzj", "markConversationUnread error:" + code + ", desc:" + ErrorMessageConverter.convertIMError(code, desc));
                    TUIConversationUtils.callbackOnError(callBack, "xzj", code, desc);
                }

                @Override
                public void onSuccess(List<V2TIMConversationOperationResult> resultList) {
                    // With an empty result list callBack is not invoked at all.
                    if (resultList.size() == 0) {
                        return;
                    }
                    // Only one ID is sent, so only the first result is checked. A result code of 0
                    // counts as success; any other code goes to onError with the result's info.
                    V2TIMConversationOperationResult result = resultList.get(0);
                    if (result.getResultCode() == 0) {
                        TUIConversationUtils.callbackOnSuccess(callBack, null);
                    } else {
                        TUIConversationUtils.callbackOnError(callBack, "xzj", result.getResultCode(), result.getResultInfo());
                    }
                }
            });
        } else {
            TUIConversationUtils.callbackOnSuccess(callBack, null);
        }
    }

    /**
     * Unlike the unread mark, the request is sent whatever the current hidden state is. The result
     * is read the same way: an empty list calls nothing, and code 0 means success.
     */
    public void markConversationHidden(String conversationId, boolean isHidden, IUIKitCallback<Void> callBack) {
        List<String> conversationIDList = new ArrayList<>();
        if (!TextUtils.isEmpty(conversationId)) {
            conversationIDList.add(conversationId);
        }

        V2TIMManager.getConversationManager().markConversation(conversationIDList, V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE, isHidden, new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                TUIConversationLog.e("xzj", "markConversationHidden error:" + code + ", desc:" + ErrorMessageConverter.convertIMError(code, desc));
                TUIConversationUtils.callbackOnError(callBack, "xzj", code, desc);
            }

            @Override
            public void onSuccess(List<V2TIMConversationOperationResult> resultList) {
                if (resultList.size() == 0) {
                    return;
                }
                V2TIMConversationOperationResult result = resultList.get(0);
                if (result.getResultCode() == 0) {
                    TUIConversationUtils.callbackOnSuccess(callBack, null);
                } else {
                    TUIConversationUtils.callbackOnError(callBack, "xzj", result.getResultCode(), result.getResultInfo());
                }
            }
        });
    }

    /**
     * Fire-and-forget. Both callbacks are empty, so the caller learns nothing about the outcome.
     */
    public void dismissGroup(String groupId){
        V2TIMManager.getInstance().dismissGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Sets the own profile to fixed literal values and ignores the outcome. The first call also
     * registers an SDK listener, whose update handler does nothing.
     */
    public void setFixedSelfInfo(){
        V2TIMUserFullInfo info =  new V2TIMUserFullInfo();
        info.setNickname("nickName");
        info.setFaceUrl("faceUrl");
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The null check keeps repeated calls from registering a second listener.
        if (selfInfoListener == null) {
            selfInfoListener = new V2TIMSDKListener() {

                @Override
                public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                    //自己资料被更新。

                }
            };
            V2TIMManager.getInstance().addIMSDKListener(selfInfoListener);
        }
    }
    /**
     * Passes the caller's callback to the group manager unchanged, with no logging or error
     * conversion.
     */
    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback){
        V2TIMManager.getGroupManager().getJoinedGroupList(callback);
    }
}
