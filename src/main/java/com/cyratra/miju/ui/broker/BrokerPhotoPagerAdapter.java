/*
 * Supplies ViewPager pages for the owner's shownPaths, one image per path. instantiateItem
 * inflates a page, sizes its image to the owner's window size times density, starts loading the
 * image and returns the page view itself as its key. isViewFromObject and destroyItem rely on that
 * key being the view.
 */
package com.cyratra.miju.ui.broker;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyratra.miju.R;
import com.cyratra.miju.util.ImageHelper;

/**
 * Pager over the owner's shownPaths, one inflated image view per page.
 */
class BrokerPhotoPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;

    final BrokerPhotoSeeUI owner;

    public BrokerPhotoPagerAdapter(BrokerPhotoSeeUI owner) {
        super();
        this.owner = owner;
        this.inflater = owner.getLayoutInflater();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View) object);

    }

    /**
     * The View-based update hooks are left empty, because the pager does no work around updates.
     */
    @Override
    public void finishUpdate(View v) {

    }

    @Override
    public int getCount() {
        try {
            // A null list, or any exception while reading its size, counts as zero pages.
            int size = owner.shownPaths != null ? owner.shownPaths.size() : 0;
            return size;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_fragment_pager, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.my_fragment_image);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // Sizes are in pixels. For example, windowWidth 360 and density 2.0 give 720, and the cast
        // drops any fraction.
        params.width = (int) (BrokerPhotoSeeUI.windowWidth * owner.density);
        params.height = (int) (BrokerPhotoSeeUI.windowHeight * owner.density);
        // Requires position to be within shownPaths; the placeholder drawable shows until the
        // image loads.
        ImageHelper.displayImage2(owner.shownPaths.get(position), params.width, params.height, image, R.drawable.add_photo_bg);

        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

    }

    /**
     * No state is saved, so pages are rebuilt from shownPaths after restoration.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View v) {

    }
}
