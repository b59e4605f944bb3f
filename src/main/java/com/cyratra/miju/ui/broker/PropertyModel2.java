package com.cyratra.miju.ui.broker;

import android.support.v4.view.ViewPager;

/**
 * Keeps the viewer's index and its 1-based page number in step with the pager.
 */
class PropertyModel2 implements ViewPager.OnPageChangeListener {

    final BrokerPhotoSeeUI owner;

    PropertyModel2(BrokerPhotoSeeUI owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        owner.index = position;
        // position starts at 0, so the first page shows "1".
        owner.tvNum.setText(String.valueOf(position + 1));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
