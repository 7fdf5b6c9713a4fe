/*
 * Builds a horizontally scrolling strip of text tabs from a ViewPager's adapter and keeps the
 * selection in step both ways. Taps call setCurrentItem, page changes arrive through pageListener,
 * and both paths end in select, the only place that changes the selected tab, recolours the labels
 * and notifies listeners. A tab's position is its index in tabs, so a page index maps straight to
 * its tab.
 */
package com.kwai.magic.engine.demo.common.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs kept in step with a ViewPager: a tab per page (its title), a tap on a tab
 * turns the pager, and a page change selects its tab. Listeners hear selection changes.
 */
public class TabLayoutExt extends HorizontalScrollView {

    public interface TabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final int position;
        private final CharSequence text;
        private final TextView view;

        Tab(int position, CharSequence text, TextView view) {
            this.position = position;
            this.text = text;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }
    }

    /**
     * Sole child of the scroll view; each tab's TextView is appended to it in tab order.
     */
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<TabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Guards against page indices past the last tab, such as a pager whose adapter now has
            // more pages than when the tabs were built.
            if (position >= 0 && position < tabs.size()) {
                select(tabs.get(position));
            }
        }
    };

    public TabLayoutExt(Context context) {
        this(context, null);
    }

    public TabLayoutExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
    }

    public void setupWithViewPager(ViewPager pager) {
        // The old pager loses its listener first, so it can no longer move this strip's selection.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        // Clearing also resets selected to null, so the first select below reports onTabSelected
        // rather than a reselection.
        removeAllTabs();
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(adapter.getPageTitle(i));
        }
        if (!tabs.isEmpty()) {
            // The current item is clamped to the last tab: with 3 tabs and a current item of 5,
            // tab 2 is selected.
            select(tabs.get(Math.min(pager.getCurrentItem(), tabs.size() - 1)));
        }
    }

    private void addTab(CharSequence title) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 12 dp of side padding converted to pixels, for example 24 at a density of 2.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        Tab tab = new Tab(tabs.size(), title, view);
        view.setOnClickListener(v -> {
            boolean wasSelected = tab == selected;
            if (viewPager != null) {
                viewPager.setCurrentItem(tab.position);
            }
            // If the tab was already selected, select reports a reselection; if the page listener
            // selected it during setCurrentItem, it now equals selected and is skipped so
            // listeners hear it once; otherwise, as with no pager, select runs here.
            if (wasSelected || tab != selected) {
                select(tab);
            }
        });
        tabs.add(tab);
        strip.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnTabSelectedListener(TabSelectedListener listener) {
        // Adding the same listener twice has no effect, so it is never notified twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void select(Tab tab) {
        if (tab == selected) {
            // Iterating a copy lets a listener add listeners during dispatch without a
            // ConcurrentModificationException.
            for (TabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab previous = selected;
        selected = tab;
        for (Tab t : tabs) {
            t.view.setTextColor(t == tab ? Color.WHITE : Color.GRAY);
        }
        for (TabSelectedListener listener : new ArrayList<>(listeners)) {
            // Each listener hears onTabUnselected for the old tab before onTabSelected for the new
            // one; on the first selection there is no old tab.
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
        }
    }
}
