/*
 * Animation step that zooms a ZoomImageView linearly over time around a fixed focus point, posting
 * itself again on the view's handler until the duration has elapsed.
 */
package com.cyratra.miju.ui.broker;

class ZoomAnimationRunnable implements Runnable
{
    private final float centerX;
    private final float centerY;
    private final float duration;
    private final float startScale;
    /**
     * The scale change per millisecond.
     */
    private final float factor;
    private final long startTime;

    final ZoomImageView zoomImage;

    ZoomAnimationRunnable(ZoomImageView zoomImage, float duration,
                                 long startTime, float startScale, float factor, float x, float y)
    {
        this.zoomImage = zoomImage;
        this.duration = duration;
        this.startTime = startTime;
        this.factor = factor;
        this.startScale = startScale;
        centerX = x;
        centerY = y;
    }

    public void run()
    {
        long t = System.currentTimeMillis();
        float dx = Math.min(this.duration, t - startTime);
        // For example, a start of 0.5, a target of 1.0 and a duration of 200 give a factor of
        // 0.0025, so at 100 ms the scale is 0.75 and from 200 ms on it stays 1.0.
        float targetScale = startScale + (factor * dx);
        // zoomTo clamps the value between the view's minScale and maxScale.
        zoomImage.zoomTo(targetScale, centerX, centerY);

        // The duration has not elapsed yet, so post ourselves again
        if (dx < duration)
        {
            zoomImage.handler.post(this);
        }
    }
}
