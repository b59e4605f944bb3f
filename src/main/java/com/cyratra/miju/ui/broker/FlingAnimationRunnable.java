/*
 * Animation step that pans a ZoomImageView vertically in proportion to elapsed time, capped at the
 * duration, and posts itself again on the view's handler until that time is reached.
 */
package com.cyratra.miju.ui.broker;

class FlingAnimationRunnable implements Runnable
{
    private final float duration;
    private final long startTime;
    private final float yVelocity;

    final ZoomImageView zoomImage;

    FlingAnimationRunnable(ZoomImageView zoomImage, float duration,
                                  long startTime, float velocityY)
    {
        this.zoomImage = zoomImage;
        this.duration = duration;
        this.startTime = startTime;
        yVelocity = velocityY;
    }

    public void run()
    {
        long t = System.currentTimeMillis();
        // Elapsed milliseconds are capped at duration, so the last step lands exactly on duration
        // times yVelocity.
        float dx = Math.min((float) this.duration, t - startTime);

        float translateX = 0;
        // The offset counts from the start. With yVelocity 0.5, 100 ms gives 50, and if
        // scrollOffset was 20 the pan below moves only 30.
        float translateY = dx * this.yVelocity;

        // Perform the translate
        zoomImage.panBy(translateX, translateY - zoomImage.scrollOffset);

        // Remember the offset applied so far
        zoomImage.scrollOffset = translateY;

        // The duration has not elapsed yet, so post ourselves again
        if (dx < duration)
        {
            zoomImage.handler.post(this);
        }
    }
}
