/*
 * Shows the settings page of the note creator by inflating its layout and handing the presenter
 * given to the constructor to the settings layout. It works like the content fragment but with the
 * settings layout.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.R;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.widget.GroupNoteCreatorSettingsLayout;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;

public class GroupNoteCreatorSettingsFragment extends BaseFragment {
    public View                           settingsView;
    public GroupNoteCreatorSettingsLayout settingsLayout;
    public GroupNotePresenter             presenter;

    /**
     * The presenter is held as given and passed on unchanged each time the view is created.
     */
    public GroupNoteCreatorSettingsFragment(GroupNotePresenter presenter) {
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
        settingsView = inflater.inflate(R.layout.fragment_group_note_creator_settings, container, false);

        settingsLayout = settingsView.findViewById(R.id.create_group_note_settings_layout);
        // The settings layout gets the presenter right after inflation, before the view is
        // returned.
        settingsLayout.setPresenter(presenter);

        return settingsView;
    }
}
