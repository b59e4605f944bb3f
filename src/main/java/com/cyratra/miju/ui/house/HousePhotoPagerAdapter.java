/*
 * Pages through the photo screen's photo ids, one full-screen image per page. Each page is
 * inflated from gallery_item, sized to the screen's static width and height, filled by ImageHelper
 * with a placeholder and added to the pager, and destroyItem removes it again. Because the page
 * view is itself the key object, isViewFromObject compares by equality. No paging state is saved
 * or restored.
 */
package com.cyratra.miju.ui.house;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyratra.miju.R;
import com.cyratra.miju.util.ImageHelper;

class HousePhotoPagerAdapter extends PagerAdapter {
    final HousePhotoSeeUI activity;
    private LayoutInflater inflater;

    public HousePhotoPagerAdapter(HousePhotoSeeUI activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    /**
     * A null list, or any exception while reading its size, counts as zero pages.
     */
    @Override
    public int getCount() {
        int count = 0;
        try {
            if (activity.photoIds != null) {
                count = activity.photoIds.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with the container for layout params but not attached; the pager adds it at
        // index 0 below.
        View view = LayoutInflater.from(activity.getActivity()).inflate(R.layout.gallery_item, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_content);
        // The size goes on the layout params before the image loads, and the same width and height
        // are passed to the loader.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = HousePhotoSeeUI.screenWidth;
        layoutParams.height = HousePhotoSeeUI.screenHeight;

        // 加载图片
        ImageHelper.displayImage2(activity.photoIds.get(position), HousePhotoSeeUI.screenWidth, HousePhotoSeeUI.screenHeight, imageView, R.drawable.default_place_holder);

        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void startUpdate(View container) {
    }
}
