/*
 * Supplies a fixed set of pages to a ViewPager, each a new PhotoFragment showing one entry of
 * photoResIds, with a title and icon for the pager indicator. The three arrays are indexed in
 * parallel by page position.
 */
package com.cyratra.miju.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.viewpagerindicator.IconPagerAdapter;

public class PhotoPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
    protected static final String[] pageTitles = new String[]{"洗客洗盘", "在线沟通", "线下营销", "欢迎使用", "有效果些", "单反照起"};
    protected static final int[] pageIconResIds = new int[]{2130837767, 2130837767, 2130837767, 2130837767, 2130837767, 2130837767};
    protected static final int[] photoResIds = new int[]{2130837779, 2130837780, 2130837781, 2130837782, 2130837783, 2130837784};
    /**
     * The page count follows the number of titles; each lookup below takes the position modulo its
     * own array's length, so with six entries position 7 maps to index 1 instead of throwing.
     */
    private int count = pageTitles.length;

    public PhotoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        PhotoFragment photo = PhotoFragmentImpl.builder().build();
        // The key is filled in after build, using the Bundle that build attached; showPhoto reads
        // it later when the views bind.
        photo.getArguments().putInt("photo", photoResIds[position % photoResIds.length]);
        return photo;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position % pageTitles.length];
    }

    @Override
    public int getIconResId(int index) {
        return pageIconResIds[index % pageIconResIds.length];
    }
}
