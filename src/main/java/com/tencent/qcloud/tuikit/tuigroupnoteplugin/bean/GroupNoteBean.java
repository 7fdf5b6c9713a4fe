/*
 * Holds the data of one group note as it travels with a message. This covers its identifiers,
 * title and description, its creator, the settings that limit submissions, and the list of
 * submitted items. GroupNoteSettings carries the deadline, notification and multiple-submission
 * flags, and GroupNoteItem is one submitted entry. Items are identified by a whole key built from
 * user ID, timestamp and sequence, which parseWholeKey turns back into fields, and they sort by
 * timestamp. All three classes implement Serializable, so instances can go through Java
 * serialization.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群待办信息Bean
 */
public class GroupNoteBean implements Serializable {
    private String                  businessID                    = "";                    // 业务ID
    private String                  groupID                       = "";                    // 群ID
    private String                  title                         = "";                    // 标题
    private String                  description                   = "";                    // 描述
    private String                  format                        = "";                    // 格式
    private int                     showLineNum                   = 0;                     // 默认展示几项
    private String                  originalMessageID             = "";                    // 发送消息时的原始消息id
    private long                    originalMessageSequence       = 0;                     // 发送消息时的原始消息序号
    private String                  creator                       = "";                    // 创建者
    private V2TIMUserFullInfo       creatorUserFullInfo;                                   // 创建者信息
    /**
     * Starts as a settings object with its own defaults, but setGroupNoteSettings accepts null, so
     * the getter can return null after such a call.
     */
    private GroupNoteSettings       groupNoteSettings             = new GroupNoteSettings();
    private List<GroupNoteItem>     itemList                      = new ArrayList<>();     // 待办信息列表
    private boolean                 hasGetExtensions              = false;                 // 是否已经获取 extensions
    private boolean                 isExpandAll                   = false;                 // 是否展开全部，true：展开，false：不展开

    public String getBusinessID() {
        return businessID;
    }

    public String getCreator() {
        return creator;
    }

    public V2TIMUserFullInfo getCreatorUserFullInfo() {
        return creatorUserFullInfo;
    }

    public String getDescription() {
        return description;
    }

    public String getFormat() {
        return format;
    }

    public String getGroupID() {
        return groupID;
    }

    /**
     * Replaces a null list with a new empty one on read, so callers get a non-null list even after
     * setItemList(null). The stored list itself is returned, so changes to it change this bean.
     */
    public List<GroupNoteItem> getItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    public GroupNoteSettings getGroupNoteSettings() {
        return groupNoteSettings;
    }

    public String getOriginalMessageID() {
        return originalMessageID;
    }

    public long getOriginalMessageSequence() {
        return originalMessageSequence;
    }

    public int getShowLineNum() {
        return showLineNum;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpandAll() {
        return isExpandAll;
    }

    public boolean isHasGetExtensions() {
        return hasGetExtensions;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorUserFullInfo(V2TIMUserFullInfo creatorUserFullInfo) {
        this.creatorUserFullInfo = creatorUserFullInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpandAll(boolean expandAll) {
        isExpandAll = expandAll;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupNoteSettings(GroupNoteSettings groupNoteSettings) {
        this.groupNoteSettings = groupNoteSettings;
    }

    public void setHasGetExtensions(boolean hasGetExtensions) {
        this.hasGetExtensions = hasGetExtensions;
    }

    public void setItemList(List<GroupNoteItem> itemList) {
        this.itemList = itemList;
    }

    public void setOriginalMessageID(String originalMessageID) {
        this.originalMessageID = originalMessageID;
    }

    public void setOriginalMessageSequence(long originalMessageSequence) {
        this.originalMessageSequence = originalMessageSequence;
    }

    public void setShowLineNum(int showLineNum) {
        this.showLineNum = showLineNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Defaults: deadline 0, notification on, multiple submissions allowed.
     */
    public static class GroupNoteSettings implements Serializable {
        private long       deadline                            = 0;                       // 截止时间
        private boolean    enableNotification                  = true;                    // 是否通知
        private boolean    enableMultipleSubmission            = true;                    // 是否允许多次提交，true:允许多次，false：只允许提交一次

        public long getDeadline() {
            return deadline;
        }

        public boolean isEnableMultipleSubmission() {
            return enableMultipleSubmission;
        }

        public boolean isEnableNotification() {
            return enableNotification;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public void setEnableMultipleSubmission(boolean enableMultipleSubmission) {
            this.enableMultipleSubmission = enableMultipleSubmission;
        }

        public void setEnableNotification(boolean enableNotification) {
            this.enableNotification = enableNotification;
        }
    }

    // 待办条目
    public static class GroupNoteItem implements Serializable, Comparable<GroupNoteItem> {
        /**
         * Content value that marks an item as deleted; isDeletedItem compares the content against
         * it.
         */
        public static final String TYPE_DELETED_ITEM = "__kTUIKit_GroupNoteDeleted__";
        public static final String TYPE_EXPAND_ITEM = "...Expand...";
        private String    userID                        = "";    // 用户ID
        private long      timestamp                     = 0;     // 提交时间戳
        private String    content                       = "";    // 内容
        private int       sequence                      = 0;     // 序列号
        private int       showIndex                     = 0;     // 展示顺序

        public String getContent() {
            return content;
        }

        public int getSequence() {
            return sequence;
        }

        public int getShowIndex() { return showIndex; }

        public long getTimestamp() {
            return timestamp;
        }

        public String getUserID() {
            return userID;
        }

        /**
         * Joins user ID and timestamp with an underscore, so user u1 at 100 gives u1_100. The
         * sequence is left out, so two items with the same user and timestamp share this key.
         */
        public String getUserIDTimestampKey() {
            return userID + "_" + timestamp;
        }

        /**
         * Returns null when userID is null or empty. Otherwise it joins user, timestamp and
         * sequence with underscores, so u1, 100 and 3 give u1_100_3, which parseWholeKey reads
         * back.
         */
        public String getWholeKey() {
            if (TextUtils.isEmpty(userID)) return null;
            else return userID+"_"+timestamp+"_"+sequence;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setShowIndex(int showIndex) { this.showIndex = showIndex; }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        /**
         * True only when the content equals the deletion marker exactly.
         */
        public boolean isDeletedItem() {
            return TextUtils.equals(this.content, TYPE_DELETED_ITEM);
        }

        /**
         * Reads the key from the end: the last part is the sequence and the one before it is the
         * timestamp, so a user ID containing underscores survives. For example, a_b_100_3 gives
         * user a_b, timestamp 100 and sequence 3.
         */
        public void parseWholeKey(String wholeKey) {
            // A null or empty key, or one with fewer than three parts, leaves all fields
            // unchanged.
            if (TextUtils.isEmpty(wholeKey)) return;
            String[] keyArray = wholeKey.split("_");
            if (keyArray.length < 3) return;
            
            // A non-numeric sequence or timestamp part makes parseInt or parseLong throw
            // NumberFormatException. Because sequence is set before timestamp, a bad timestamp
            // leaves an already changed sequence behind.
            sequence = Integer.parseInt(keyArray[keyArray.length-1]);
            timestamp = Long.parseLong(keyArray[keyArray.length-2]);
            // The last two parts and their separators are cut from the end, so digits inside userID
            // or the sequence do not cut it short. For example, "u100_100_3" gives "u100".
            userID = wholeKey.substring(0, wholeKey.length() - keyArray[keyArray.length-1].length()
                    - keyArray[keyArray.length-2].length() - 2);
        }

        /**
         * Orders items by ascending timestamp, mapping the sign of the difference to -1, 0 or 1;
         * equal timestamps compare as 0 whatever their sequence or content.
         */
        @Override
        public int compareTo(GroupNoteItem other) {
            long comp = this.timestamp - other.timestamp;
            if (comp > 0) {
                return 1;
            } else if (comp < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
