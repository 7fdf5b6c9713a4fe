/*
 * Reads and writes poll votes stored as IM message extensions and folds them into a shared
 * PollBean. updateOriginalMessage records which message holds the poll. setExtensions then writes
 * to that message: directly when message is it, by ID lookup when it is found and sent, or by
 * group sequence otherwise. The read-side callback classes call processVoteExtensions, which
 * updates voters, participants and flags, then fetches member info for the voters.
 */
package com.tencent.qcloud.tuikit.tuipollplugin.provider;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMMessageExtensionResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuipollplugin.bean.PollBean;
import com.tencent.qcloud.tuikit.tuipollplugin.bean.PollBean.PollOptionItem;
import com.tencent.qcloud.tuikit.tuipollplugin.util.PollLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PollProvider {
    /**
     * Mutated in place by processVoteExtensions and GroupMembersInfoCallback and handed as-is to
     * result callbacks, so holders see later updates.
     */
    public                  PollBean        pollBean;
    /**
     * setExtensions compares this message's ID with the stored original ID and does nothing while
     * it is null.
     */
    public                  V2TIMMessage    message;

    public                  String          groupId;
    public                  boolean         loading;

    public PollProvider() {
        loading = false;
        pollBean = new PollBean();
    }

    /**
     * Treats message as the poll's original when the nested content object in its custom data has
     * no original_msg_id, and stores its ID and sequence for later writes.
     */
    public void updateOriginalMessage(V2TIMMessage message) {
        V2TIMCustomElem customElem = message.getCustomElem();

        if (customElem != null && customElem.getData() != null) {
            if (customElem.getData().length != 0) {

                String jsonStr = new String(customElem.getData());
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(jsonStr);

                    // content holds a JSON string, so it is parsed a second time; if it is missing
                    // or not an object, JSONObject throws and the catch below skips the update.
                    if (TextUtils.isEmpty(new JSONObject(jsonObject.optString("content")).optString("original_msg_id"))) {
                        pollBean.setOriginalMessageID(message.getMsgID());
                        pollBean.setOriginalMessageSequence(message.getSeq());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reports per-key results to callback, but returns without calling it when message or pollBean
     * is null.
     */
    public void setExtensions(List<V2TIMMessageExtension> extensionList, final IUIKitCallback<List<V2TIMMessageExtensionResult>> callback) {
        if (message == null) {
            return;
        }
        if (pollBean == null) {
            return;
        }
        if (TextUtils.equals(message.getMsgID(), pollBean.getOriginalMessageID())) {
            V2TIMManager.getMessageManager().setMessageExtensions(message, extensionList, new V2TIMValueCallback<List<V2TIMMessageExtensionResult>>() {
                @Override
                public void onSuccess(List<V2TIMMessageExtensionResult> v2TIMMessageExtensionResults) {
                    if (callback != null) {
                        callback.onSuccess(v2TIMMessageExtensionResults);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    PollLogUtils.callbackOnError(callback, errorCode, errorMessage);
                }
            });
        } else {
            // Otherwise the original is looked up by its stored ID, so the write goes to the poll
            // message rather than the one bound here.
            List<String> list = new ArrayList<String>();
            list.add(pollBean.getOriginalMessageID());
            V2TIMManager.getMessageManager().findMessages(list, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                    // A message not found, or found with any status other than sent, is written
                    // through the group ID and stored sequence instead.
                    if (v2TIMMessages == null || v2TIMMessages.isEmpty()) {
                        setExtensionsBySequence(PollProvider.this, pollBean.getGroupID(), pollBean.getOriginalMessageSequence(),
                            extensionList, callback);
                    } else if (v2TIMMessages.get(0).getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                        setMessageExtensions(v2TIMMessages.get(0), extensionList, callback);
                    } else {
                        setExtensionsBySequence(PollProvider.this, pollBean.getGroupID(), pollBean.getOriginalMessageSequence(),
                            extensionList, callback);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    PollLogUtils.callbackOnError(callback, errorCode, errorMessage);
                }
            });
        }
    }

    private void setMessageExtensions(V2TIMMessage msg, List<V2TIMMessageExtension> extensionList, IUIKitCallback callback) {
        V2TIMManager.getMessageManager().setMessageExtensions(msg, extensionList, new SetMessageExtensionsCallback(this, callback));
    }

    /**
     * Builds the experimental API payload; e.g. group "g1", sequence 42 and one extension k=v give
     * groupID "g1", messageSequence 42 and messageExtensionList [{extensionKey "k", extensionValue
     * "v"}].
     */
    public static void setExtensionsBySequence(PollProvider provider, String groupId, long sequence, List<V2TIMMessageExtension> extensionList, IUIKitCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupID", groupId);
            jsonObject.put("messageSequence", sequence);
            JSONArray arrUserIds = new JSONArray();
            for(V2TIMMessageExtension item: extensionList) {
                JSONObject subJson = new JSONObject();
                subJson.put("extensionKey", item.getExtensionKey());
                subJson.put("extensionValue", item.getExtensionValue());
                arrUserIds.put(subJson);
            }
            jsonObject.put("messageExtensionList", arrUserIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SetExtensionsBySequenceCallback setExtensionsBySequenceCallback = new SetExtensionsBySequenceCallback(provider, callback);
        V2TIMManager.getInstance().callExperimentalAPI("setMessageExtensionsBySequence", jsonObject.toString(), setExtensionsBySequenceCallback);
    }

    /**
     * The arguments are swapped into GetExtensionsBySequenceCallback: resultCallback becomes its
     * pollBean receiver and callback its option-index receiver.
     */
    public static void getExtensionsBySequence(PollProvider provider, String groupId, long sequence, IUIKitCallback resultCallback, IUIKitCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupID", groupId);
            jsonObject.put("messageSequence", sequence);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GetExtensionsBySequenceCallback getExtensionsBySequenceCallback;
        getExtensionsBySequenceCallback = new GetExtensionsBySequenceCallback(provider, callback, resultCallback);
        V2TIMManager.getInstance().callExperimentalAPI("getMessageExtensionsBySequence", jsonObject.toString(), getExtensionsBySequenceCallback);
    }

    // Extension keys are "<userID>_<suffix>" with values of option indexes joined by "_"; the "closed" key marks the poll state.
    public HashMap<Integer, PollOptionItem> processVoteExtensions(List<V2TIMMessageExtension> extensionList, IUIKitCallback<Set<Integer>> callback) {
        // Maps each option index to its item so votes resolve by lookup; a duplicate index keeps
        // the last item.
        HashMap<Integer, PollOptionItem> optionItems = new HashMap<>();

        for (PollOptionItem item : pollBean.getPollOptionItemList()) {
            optionItems.put(item.getOptionIndex(), item);
        }
        // Holds only options that got a vote in this batch; its keys become the set later given to
        // callback.
        HashMap<Integer, PollOptionItem> result = new HashMap<>();
        // Gets one entry per matched vote, so a user voting for two options appears twice.
        List<String> participants = new ArrayList<>();
        for (V2TIMMessageExtension extension : extensionList) {
            if (extension.getExtensionKey() == null || extension.getExtensionValue() == null) {
                continue;
            }
            // The closed key is a flag, not a vote: "1" closes the poll and any other value
            // reopens it.
            if (extension.getExtensionKey().equals("closed")) {
                if (extension.getExtensionValue().equals("1")) {
                    pollBean.setClosed(true);
                } else {
                    pollBean.setClosed(false);
                }
                continue;
            }

            String userId = extension.getExtensionKey();
            // The user ID is everything before the last "_"; e.g. key "alice_x_1" yields
            // "alice_x", and keys with no "_" are skipped.
            int pos = userId.lastIndexOf("_");
            if (pos < 0) {
                continue;
            }
            userId = userId.substring(0, pos);

            // E.g. value "0_2" votes for options 0 and 2; non-integer parts and indexes with no
            // option item are ignored.
            String[] optionIndexList = extension.getExtensionValue().split("_");
            for (String optionIndexStr : optionIndexList) {
                int option;
                try {
                    option = Integer.parseInt(optionIndexStr);
                } catch (NumberFormatException e) {
                    continue;
                }
                PollOptionItem item = optionItems.get(option);
                if (item != null) {
                    pollBean.addParticipant(userId);
                    participants.add(userId);
                    item.addUser(userId);
                    result.put(item.getOptionIndex(), item);
                }
            }

            // Checked after the option loop, so the login user is marked as voted even when none
            // of their indexes matched; this method only ever sets the flag to true.
            if (!pollBean.isHasVoted()) {
                if (TextUtils.equals(userId, TUILogin.getLoginUser())) {
                    pollBean.setHasVoted(true);
                }
            }
        }
        String groupId = pollBean.getGroupID();
        GroupMembersInfoCallback groupMembersInfoCallback;
        groupMembersInfoCallback = new GroupMembersInfoCallback(this, callback, result.keySet());
        // Member info is requested only when some vote matched; with no participants, callback is
        // never called.
        if (participants.size() != 0) {
            V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, participants, groupMembersInfoCallback);
        }
        return result;
    }
}
