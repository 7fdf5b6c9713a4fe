/*
 * Posted for a note item row, it makes the row's edit field focusable and editable and opens the
 * soft keyboard. This only happens when the item belongs to the logged-in user, so other members'
 * entries stay read-only.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;

public class GroupNoteItemFocusRunnable implements Runnable {
    public final GroupNoteItemViewHolder     holder;
    public final GroupNoteBean.GroupNoteItem item;

    public GroupNoteItemFocusRunnable(GroupNoteItemViewHolder holder, GroupNoteBean.GroupNoteItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void run() {
        // Items written by other users fail this check and keep whatever focus state the row
        // already has.
        if (TextUtils.equals(item.getUserID(), TUILogin.getLoginUser())) {
            holder.contentEdit.setFocusable(true);
            holder.contentEdit.setFocusableInTouchMode(true);
            holder.contentEdit.requestFocus();
            // The keyboard helper needs a window, so the edit field's context must be an Activity
            // or this cast throws.
            SoftKeyBoardUtil.showKeyBoard(((Activity) holder.contentEdit.getContext())
                                                  .getWindow());
        }
    }
}
