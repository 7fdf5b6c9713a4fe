/*
 * Stand-in for the Tencent IM SDK (not served by Maven Central): an in-process IM engine with
 * no server. Login succeeds locally for the user id given; conversation and group lists hold
 * only what this process has recorded (empty at start).
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    /** Error code of calls made before login. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    /** Error code for a group this user is not in. */
    public static final int ERR_SVR_GROUP_NOT_FOUND = 10010;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    final Map<String, V2TIMGroupInfo> joinedGroups = new LinkedHashMap<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private String loginUser;
    private V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    /** Login of this process: every later call works on this user's local state. */
    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        // Callbacks run on the calling thread before login returns, while the SDK answers only
        // after its server replies. The userSig is checked only for being non-empty here, whereas
        // the SDK has its server verify it.
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(70001, "userID or userSig is empty");
            return;
        }
        // Logging in as a different user drops the recorded conversations, groups and profile. The
        // same user logging in again finds them kept, even after logout, because logout clears
        // only loginUser.
        if (!userID.equals(loginUser)) {
            conversations.clear();
            joinedGroups.clear();
            selfInfo = new V2TIMUserFullInfo();
        }
        loginUser = userID;
        callback.onSuccess();
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    boolean checkLogin(V2TIMCallback callback) {
        if (getLoginUser() == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return false;
        }
        return true;
    }

    <T> boolean checkLogin(V2TIMValueCallback<T> callback) {
        if (getLoginUser() == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return false;
        }
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        if (!checkLogin(callback)) {
            return;
        }
        V2TIMGroupInfo removed;
        synchronized (this) {
            // Any joined group is removed here, with no owner check of the kind the SDK's server
            // makes before it dismisses a group.
            removed = joinedGroups.remove(groupID);
            conversations.remove("group_" + groupID);
        }
        if (removed == null) {
            callback.onError(ERR_SVR_GROUP_NOT_FOUND, "group not found: " + groupID);
            return;
        }
        callback.onSuccess();
        for (V2TIMGroupListener listener : groupListeners) {
            // The operator argument is null in this stub, where the SDK passes the member who
            // dismissed the group.
            listener.onGroupDismissed(groupID, null);
        }
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (!checkLogin(callback)) {
            return;
        }
        synchronized (this) {
            selfInfo = info;
        }
        callback.onSuccess();
        for (V2TIMSDKListener listener : sdkListeners) {
            listener.onSelfInfoUpdated(info);
        }
    }

    /**
     * The IM server's side of this stand-in: a text message arriving in a group the logged-in user
     * belongs to (a consultation group the backend opened). The group is joined, its conversation is
     * opened or brought up to date, and the conversation listeners hear of it as the SDK tells them.
     */
    public void deliverGroupMessage(String groupID, String groupName, String senderName, String text) {
        // groupName is read only when this call creates the conversation, so a later call with a
        // new name leaves the title as it was. Listeners are called after the lock is released,
        // each with a one-element list. The first delivery to a group fires onNewConversation and
        // later ones fire onConversationChanged.
        V2TIMConversation conversation;
        boolean created;
        synchronized (this) {
            if (loginUser == null) {
                return;
            }
            V2TIMGroupInfo group = new V2TIMGroupInfo();
            group.setGroupID(groupID);
            joinedGroups.putIfAbsent(groupID, group);
            conversation = conversations.get("group_" + groupID);
            created = conversation == null;
            if (created) {
                conversation = new V2TIMConversation();
                conversation.conversationID = "group_" + groupID;
                conversation.type = V2TIMConversation.V2TIM_GROUP;
                conversation.groupID = groupID;
                conversation.showName = groupName;
                conversations.put(conversation.conversationID, conversation);
            }
            V2TIMMessage message = new V2TIMMessage();
            message.nickName = senderName;
            message.textElem = new V2TIMTextElem(text);
            message.timestamp = System.currentTimeMillis() / 1000;
            conversation.lastMessage = message;
            conversation.lastMessageTime = message.timestamp;
            conversation.unreadCount++;
            conversation.hidden = false;
        }
        List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(conversation);
        for (V2TIMConversationListener listener : conversationListeners) {
            if (created) {
                listener.onNewConversation(changed);
            } else {
                listener.onConversationChanged(changed);
            }
        }
    }

    synchronized List<V2TIMConversation> visibleConversations() {
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation conversation : conversations.values()) {
            if (!conversation.hidden) {
                list.add(conversation);
            }
        }
        list.sort((a, b) -> Long.compare(b.lastMessageTime, a.lastMessageTime));
        return list;
    }
}
