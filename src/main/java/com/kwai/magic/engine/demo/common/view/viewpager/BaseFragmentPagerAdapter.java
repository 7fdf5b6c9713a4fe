/*
 * Supplies a ViewPager with fragments and keeps each fragment added only while the pager holds its
 * page. The pager calls instantiateItem and destroyItem between startUpdate and finishUpdate. Both
 * queue their adds and removes on one shared transaction, which finishUpdate commits and runs at
 * once. Subclasses give each page's fragment through getItem and its tag through composeFragTag,
 * and getFragmentWithPos finds pages by that tag. setPrimaryItem tracks the page in front and
 * moves the menu and user-visible flags onto it.
 */
package com.kwai.magic.engine.demo.common.view.viewpager;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * FragmentPagerAdapter implement
 */
public abstract class BaseFragmentPagerAdapter extends PagerAdapter {

    private final String TAG = getClass().getSimpleName();
    public final FragmentManager mFragmentManager;
    /**
     * Begun lazily by whichever of instantiateItem or destroyItem runs first in an update pass,
     * and cleared by finishUpdate so the next pass opens a fresh one.
     */
    private FragmentTransaction mCurTransaction = null;
    private Fragment mCurrentPrimaryItem = null;

    public BaseFragmentPagerAdapter(FragmentManager fragManager) {
        mFragmentManager = fragManager;
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        if (object != null && object instanceof Fragment) {
            // The fragment is removed rather than detached, so a page that comes back is rebuilt
            // from getItem, not restored.
            mCurTransaction.remove((Fragment) object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            if (mCurTransaction != null) {
                mCurTransaction.commitAllowingStateLoss();
                mCurTransaction = null;
                // Running the queued operations now gives the new fragments their views before the
                // pager matches children to pages in isViewFromObject.
                mFragmentManager.executePendingTransactions();
            }
        } catch (Exception ignore) {
        }
    }

    public Fragment getFragmentWithPos(int position) {
        String tag = composeFragTag(position);
        // An empty tag or a null manager yields null, so only pages added under a non-empty tag
        // can be found.
        if (!TextUtils.isEmpty(tag) && mFragmentManager != null) {
            return mFragmentManager.findFragmentByTag(tag);
        } else {
            return null;
        }
    }

    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every object as gone makes the pager destroy and re-instantiate every page on
        // each notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    @SuppressLint("CommitTransaction")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment f = getItem(position);
        if (f != null) {
            String tag = composeFragTag(position);
            if (!TextUtils.isEmpty(tag)) {
                mCurTransaction.add(container.getId(), f, tag);
            } else {
                mCurTransaction.add(container.getId(), f);
            }

            // Pages other than the current primary start with menus and the user-visible hint off
            // until setPrimaryItem selects them.
            if (f != mCurrentPrimaryItem) {
                f.setMenuVisibility(false);
                f.setUserVisibleHint(false);
            }
        }
        return f;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object != null && object instanceof Fragment && ((Fragment) object).getView() == view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    public Fragment getCurrentFragment() {
        return mCurrentPrimaryItem;
    }

    public abstract String composeFragTag(int position);
}
