package com.cyratra.miju.ui.house;

import android.support.v4.view.ViewPager;

/**
 * Keeps the viewer's current index and its 1-based page number in step with the pager.
 */
class HousePhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final HousePhotoSeeUI activity;

    HousePhotoPageChangeListener(HousePhotoSeeUI activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex is 0-based like the pager position, while the label is 1-based, so page 0
        // reads "1".
        activity.currentIndex = position;
        activity.currentIndexText.setText(String.valueOf(position + 1));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
