/*
 * Supplies the creator pager with pages from a caller-filled fragment list. The page count follows
 * the list size, and the adapter returns the stored fragment instances.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class GroupNoteCreatorPagerAdapter extends FragmentStateAdapter {
    /**
     * Must be assigned before the pager asks for pages; while it is null the pager shows zero
     * pages.
     */
    public List<Fragment> fragments;

    public GroupNoteCreatorPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A position past the end of the list yields an empty Fragment instead of throwing.
        if (fragments != null && fragments.size() > position) {
            return fragments.get(position);
        }
        return new Fragment();
    }
}
