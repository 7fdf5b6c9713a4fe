/*
 * Forwards deadline changes to the creator settings layout and ignores publish and visibility
 * changes.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.widget.GroupNoteCreatorSettingsLayout;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.interfaces.GroupNoteLayoutListener;

public class GroupNoteSettingsLayoutListener extends GroupNoteLayoutListener {
    public final GroupNoteCreatorSettingsLayout layout;

    public GroupNoteSettingsLayoutListener(GroupNoteCreatorSettingsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPublishChanged(boolean isPublish) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onDeadlineChanged(long deadline) {
        // Unlike the content layout listener, this applies the deadline without comparing it to
        // the server time.
        layout.updateDeadline(deadline);
    }
}
