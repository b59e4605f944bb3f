/*
 * Double tap handler for the image gallery that toggles the selected ZoomImageView between its fit
 * to screen scale and scale 1.0. The zoom is animated around the screen center taken from
 * ImageViewerUI_.
 */
package com.cyratra.miju.ui.broker;

import android.view.MotionEvent;
import android.view.View;

class GalleryDoubleTapListener extends android.view.GestureDetector.SimpleOnGestureListener
{
    final ImageViewerGallery gallery;

    GalleryDoubleTapListener(ImageViewerGallery imageviewergallery)
    {
        super();
        this.gallery = imageviewergallery;
    }

    public boolean onDoubleTap(MotionEvent motionevent)
    {
        View view = gallery.getSelectedView();
        if (view instanceof ZoomImageView)
        {
            gallery.currentImage = (ZoomImageView)view;
            // An image zoomed past the fit scale returns to fit. At or below the fit scale it goes
            // to 1.0.
            if (gallery.currentImage.getScale() > gallery.currentImage.getScaleRate())
            {
                // animateZoom uses 200F as the animation's duration in milliseconds.
                gallery.currentImage.animateZoom(gallery.currentImage.getScaleRate(), ImageViewerUI_.imageWidth / 2, ImageViewerUI_.imageHeight / 2, 200F);
                return true;
            } else
            {
                gallery.currentImage.animateZoom(1.0F, ImageViewerUI_.imageWidth / 2, ImageViewerUI_.imageHeight / 2, 200F);
                return true;
            }
        } else
        {
            // The tap is consumed even when the selected view is not a ZoomImageView.
            return true;
        }
    }
}
