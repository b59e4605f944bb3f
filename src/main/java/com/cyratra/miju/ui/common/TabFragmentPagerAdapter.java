/*
 * Drives a ViewPager with fragments. instantiateItem and destroyItem queue attach, show, add,
 * detach or hide operations on one shared transaction, which finishUpdate commits and executes at
 * once. Fragments are tagged from the container id and the position, so a returning page finds its
 * existing fragment instead of calling getItem again. setPrimaryItem keeps the menu and
 * user-visible hint on for the current page only.
 */
package com.cyratra.miju.ui.common;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter holding one fragment per page; pages that leave are either
 * detached or only hidden, depending on the detach mode.
 */
public abstract class TabFragmentPagerAdapter extends PagerAdapter {
    protected static final String TAG = TabFragmentPagerAdapter.class.getSimpleName();

    protected final FragmentManager fragmentManager;
    protected FragmentTransaction curTransaction = null;
    protected Fragment curFragment = null;
    /**
     * Detached fragments lose their views but stay in the fragment manager, while hidden fragments
     * keep their views.
     */
    private boolean detachMode = true;

    public TabFragmentPagerAdapter(FragmentManager fm, boolean detachMode) {
        fragmentManager = fm;
        this.detachMode = detachMode;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    /**
     * Example: viewId 7 and index 2 give "android:switcher:7:2". Two pagers sharing one
     * FragmentManager need different container ids to keep their fragments apart.
     */
    protected static String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    @Override
    public void startUpdate(ViewGroup container) {}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The transaction is opened by whichever of instantiateItem or destroyItem runs first in
        // an update, and it is closed in finishUpdate.
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = fragmentManager.findFragmentByTag(makeFragmentName(container.getId(), position));
        if (fragment != null) {
            Log.v(TAG, "Attaching item #" + position + ": f=" + fragment);
            if(detachMode) {
            	curTransaction.attach(fragment);
            } else {
            	curTransaction.show(fragment);
            }
            
        } else {
            fragment = getItem(position);
            Log.v(TAG, "Adding item #" + position + ": f=" + fragment);
            curTransaction.add(container.getId(),
                    fragment,
                    makeFragmentName(container.getId(), position));
        }
        // A page other than the current one starts with its menu and hint off, and setPrimaryItem
        // turns them on when it becomes current.
        if (fragment != curFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        Log.v(TAG, "Detaching item #" + position + ": f=" + object + " v=" + ((Fragment)object).getView());
        if(detachMode) {
        	curTransaction.detach((Fragment)object);
        } else {
        	curTransaction.hide((Fragment)object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        if (fragment != curFragment) {
            if (curFragment != null) {
                curFragment.setMenuVisibility(false);
                curFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            curFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state.
        // executePendingTransactions applies it right away, so fragment views exist when the pager
        // next calls isViewFromObject.
        if (curTransaction != null) {
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment)object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, and restoreState ignores what it receives.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}
    
    @Override
    public int getItemPosition(Object object) {
    	// POSITION_NONE makes the pager destroy and re-instantiate every page on
    	// notifyDataSetChanged. Existing fragments are then reattached or shown again through
    	// their tags.
    	return POSITION_NONE;
    }
}
