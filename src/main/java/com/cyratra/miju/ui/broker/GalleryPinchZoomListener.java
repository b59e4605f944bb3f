/*
 * Touch listener that pinch zooms the gallery's selected ZoomImageView. It scales the image by the
 * ratio of the current finger distance to the first two finger distance measured after touch down.
 */
package com.cyratra.miju.ui.broker;

import android.view.MotionEvent;
import android.view.View;

class GalleryPinchZoomListener implements View.OnTouchListener
{
    final ImageViewerGallery gallery;
    /**
     * Zero means no two finger distance has been recorded since the last touch down.
     */
    float startDistance;
    /**
     * The scale at touch down, which every ratio multiplies.
     */
    float startScale;

    GalleryPinchZoomListener(ImageViewerGallery imageviewergallery)
    {
        this.gallery = imageviewergallery;
    }

    public boolean onTouch(android.view.View view, MotionEvent motionevent)
    {
        View selectedView = gallery.getSelectedView();
        if (selectedView instanceof ZoomImageView)
        {
            gallery.currentImage = (ZoomImageView)selectedView;
            // 0 is ACTION_DOWN, and it resets the baseline for a new gesture.
            if (motionevent.getAction() == 0)
            {
                startDistance = 0.0F;
                startScale = gallery.currentImage.getScale();
            }
            // 2 is ACTION_MOVE, and only moves with exactly two pointers zoom.
            if (motionevent.getAction() == 2 && motionevent.getPointerCount() == 2)
            {
                float dx = motionevent.getX(0) - motionevent.getX(1);
                float dy = motionevent.getY(0) - motionevent.getY(1);
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                if (startDistance == 0.0F)
                {
                    startDistance = distance;
                } else
                {
                    // For example, a start distance of 100 px, a current distance of 150 and a
                    // startScale of 0.5 give zoomTo(0.75), which zoomTo then clamps.
                    float ratio = distance / startDistance;
                    // dx plus getX(1) equals getX(0), so the focus point is the first pointer.
                    gallery.currentImage.zoomTo(ratio * startScale, dx + motionevent.getX(1), dy + motionevent.getY(1));
                }
            }
        }
        // The event is left unconsumed for further handling.
        return false;
    }
}
