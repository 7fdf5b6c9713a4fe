/*
 * Shows the content page of the note creator by inflating its layout and handing the presenter
 * given to the constructor to the content layout. The presenter is the one passed in by the
 * creator activity and is not created here.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.R;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.widget.GroupNoteCreatorContentLayout;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;

public class GroupNoteCreatorContentFragment extends BaseFragment {
    public View                          contentView;
    public GroupNoteCreatorContentLayout contentLayout;
    public GroupNotePresenter            presenter;

    /**
     * The presenter is held as given and passed on unchanged each time the view is created.
     */
    public GroupNoteCreatorContentFragment(GroupNotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(R.layout.fragment_group_note_creator_content, container, false);

        contentLayout = contentView.findViewById(R.id.create_group_note_content_layout);
        // The layout gets the presenter right after inflation, before the view is returned to the
        // pager.
        contentLayout.setPresenter(presenter);

        return contentView;
    }
}
