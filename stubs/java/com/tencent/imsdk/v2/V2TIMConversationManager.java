/*
 * Stand-in for the Tencent IM SDK (not served by Maven Central): an in-process IM engine with
 * no server. Login succeeds locally for the user id given; conversation and group lists hold
 * only what this process has recorded (empty at start).
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    private final V2TIMManager manager;

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        manager.conversationListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        manager.conversationListeners.remove(listener);
    }

    /** Visible conversations, newest first, from position nextSeq on, at most count of them. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (!manager.checkLogin(callback)) {
            return;
        }
        List<V2TIMConversation> all = manager.visibleConversations();
        int from = (int) Math.min(nextSeq, all.size());
        int to = (int) Math.min((long) from + count, all.size());
        // nextSeq is read as a plain index into the local list, and the end index comes back as
        // the next one, not as a server cursor.
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (!manager.checkLogin(callback)) {
            return;
        }
        synchronized (manager) {
            manager.conversations.remove(conversationID);
        }
        callback.onSuccess();
    }

    public void markConversation(List<String> conversationIDList, long markType, boolean enableMark,
                                 V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        if (!manager.checkLogin(callback)) {
            return;
        }
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (manager) {
            for (String id : conversationIDList) {
                V2TIMConversation conversation = manager.conversations.get(id);
                if (conversation == null) {
                    results.add(new V2TIMConversationOperationResult(id, 51012, "conversation not found"));
                    continue;
                }
                // Only the hide and unread marks change state. Any other type, such as the SDK's
                // star or fold, still reports success for each found conversation without being
                // stored.
                if (markType == V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE) {
                    conversation.hidden = enableMark;
                } else if (markType == V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD) {
                    conversation.markUnread = enableMark;
                }
                changed.add(conversation);
                results.add(new V2TIMConversationOperationResult(id, 0, ""));
            }
        }
        callback.onSuccess(results);
        if (!changed.isEmpty()) {
            for (V2TIMConversationListener listener : manager.conversationListeners) {
                listener.onConversationChanged(changed);
            }
        }
    }
}
