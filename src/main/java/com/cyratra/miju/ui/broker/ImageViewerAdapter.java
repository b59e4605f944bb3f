package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.List;

/**
 * Gallery adapter with one ZoomImageView per image URL; each bitmap is loaded through the image
 * loader and fitted to the screen once it arrives.
 */
class ImageViewerAdapter extends BaseAdapter {

    Context context;
    List<String> imageUrls;

    public ImageViewerAdapter(ImageViewerUI ui, Context context, List<String> imageUrls) {
        super();
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Null only for a null or empty list. Otherwise position must be below getCount.
        return getCount() > 0 ? imageUrls.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view per page: each one keeps the matrix of its own bitmap.
        final ZoomImageView view = new ZoomImageView(context, ImageViewerUI.imageWidth, ImageViewerUI.imageHeight);
        // Gallery.LayoutParams, since the parent is a Gallery. Every page has the same fixed size
        // from ImageViewerUI.
        view.setLayoutParams(new Gallery.LayoutParams(ImageViewerUI.imageWidth, ImageViewerUI.imageHeight));
        // The load is asynchronous: the view is returned empty and filled when the bitmap arrives.
        // If the load fails it stays blank.
        ImageLoader.getInstance().loadImage((String) getItem(position), new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View loadedView, Bitmap loadedImage) {
                // The fit scale is worked out from the bitmap's own size.
                view.setImageWidth(loadedImage.getWidth());
                view.setImageHeight(loadedImage.getHeight());
                view.setImageBitmap(loadedImage);
            }
        });
        return view;
    }
}
