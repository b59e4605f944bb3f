/*
 * Extends the shared tab pager adapter so that, after the base class handles a tab tap or a swipe,
 * the owning ClientFrameFragment's header count shows the size of the newly selected tab's client
 * list. It reads the owner's package-private tab fields directly, so it must be built after those
 * tabs exist, as initViews does.
 */
package com.cyratra.miju.ui;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.cyratra.miju.ui.common.CustomSlideViewPager;
import com.cyratra.miju.ui.common.TabPagerAdapter;
import com.cyratra.miju.ui.common.TabSwitcher;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

class ClientFramePagerAdapter extends TabPagerAdapter {

    /**
     * Owner whose tab fields and countText are read on each selection.
     */
    final ClientFrameFragment clientFrame;

    ClientFramePagerAdapter(ClientFrameFragment owner, String fragmentName, FragmentManager fragmentManager, CustomSlideViewPager pager, TabSwitcher tabSwitcher,
                            SlidingFragmentActivity slidingFragmentActivity, boolean b) {
        super(fragmentName, fragmentManager, pager, tabSwitcher, slidingFragmentActivity, b);
        clientFrame = owner;
    }

    /**
     * Maps an index from 0 to 4 onto firstTab through fifthTab and writes that list's size; for
     * example, page 3 with 7 entries shows "7". A missing tab or list, or any other index, leaves
     * the text as it was.
     */
    private void updateCountForPage(int index) {
        if (index == 0 && clientFrame.countText != null) {
            if (clientFrame.firstTab == null || clientFrame.firstTab.clients == null) {
                return;
            }

            clientFrame.countText.setText("" + clientFrame.firstTab.clients.size());
        } else if (index == 1) {
            if (clientFrame.secondTab == null || clientFrame.secondTab.clients == null) {
                return;
            }

            clientFrame.countText.setText("" + clientFrame.secondTab.clients.size());
        } else if (index == 2) {
            if (clientFrame.thirdTab == null || clientFrame.thirdTab.clients == null) {
                return;
            }

            clientFrame.countText.setText("" + clientFrame.thirdTab.clients.size());
        } else if (index == 3) {
            if (clientFrame.fourthTab == null || clientFrame.fourthTab.clients == null) {
                return;
            }

            clientFrame.countText.setText("" + clientFrame.fourthTab.clients.size());
        } else if (index == 4) {
            if (clientFrame.fifthTab == null || clientFrame.fifthTab.clients == null) {
                return;
            }

            clientFrame.countText.setText("" + clientFrame.fifthTab.clients.size());
        }
    }

    @Override
    public void onTabSelected(View view, int tag) {
        // The base class performs the switch first, and the count then follows the new tag.
        super.onTabSelected(view, tag);

        updateCountForPage(tag);
    }

    @Override
    public void onPageSelected(int index) {
        // Swipes use the same order: base handling first, then the count for the new page.
        super.onPageSelected(index);

        updateCountForPage(index);
    }
}
