package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;


/**
 * ImageView drawn through a matrix. baseMatrix and suppMatrix combine into the drawn matrix, and
 * the scale is read from suppMatrix alone. Screen size comes from the ImageViewerUI statics.
 */
public class ZoomImageView extends ImageView
{

    private int imageHeight;
    private int imageWidth;
    private float fitScale;

    public ZoomImageView(Context context, int width, int height)
    {
        super(context);
        this.imageHeight = height;
        this.imageWidth = width;
        initImageView();
    }

    /**
     * fitScale is the smaller screen-to-image ratio, so the whole image fits. E.g. a 1080x1920
     * screen and a 2160x1440 image give min(0.5, 1.33) = 0.5.
     */
    private void updateMinScale()
    {
        float scaleX = (float) ImageViewerUI.imageWidth
                / (float) this.imageWidth;
        float scaleY = (float) ImageViewerUI.imageHeight
                / (float) this.imageHeight;

        fitScale = Math.min(scaleX, scaleY);
    }

    // The mapping between original and displayed image coordinates
    protected Matrix baseMatrix = new Matrix();
    protected Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    protected Bitmap bitmap = null;

    int pageX = -1;
    int pageY = -1;

    // Bounds for pinch zoom
    float minScale;
    float maxScale = 2;

    // For handling animation
    protected Handler handler = new Handler();

    // Vertical offset already applied by a running fling
    float scrollOffset = 0;

    private void initImageView()
    {
        // setImageMatrix only affects drawing when the scale type is MATRIX.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /*
     * Returns the horizontal scale value of the matrix
     */
    protected float getMatrixScale(Matrix matrix)
    {
        return getMatrixValue(matrix, Matrix.MSCALE_X);
    }

    /*
     * Returns one value of the matrix and refreshes the minimum scale from the
     * screen width
     */
    protected float getMatrixValue(Matrix matrix, int valueIndex)
    {
        matrix.getValues(matrixValues);

        // minScale is recomputed on every matrix read, as half the screen width over the image
        // width. E.g. a 1080 screen and a 2160 image give 0.25.
        minScale = ImageViewerUI.imageWidth / 2F / this.imageWidth;

        return matrixValues[valueIndex];
    }

    public void fitToScreen()
    {
        // h holds the scaled width and w the scaled height. px and py are the space left over on
        // each axis.
        float h = imageWidth * getScale();
        float w = imageHeight * getScale();

        float px = ImageViewerUI.imageWidth - h;
        float py = ImageViewerUI.imageHeight - w;

        // Shifts by half the leftover space to centre an image smaller than the screen. A larger
        // image is not moved. E.g. a 540 wide image on a 1080 screen pans 270.
        panBy(px > 0 ? px / 2 : 0, py > 0 ? py / 2 : 0);

        setImageMatrix(getImageViewMatrix());
    }

    /*
     * Zoom the image to the specified scale, centered at the center of the
     * ImageView
     */
    protected void zoomToCenter(float scale)
    {
        zoomTo(scale, getWidth() / 2F, getHeight() / 2F);
    }

    /*
     * Pan the image in ImageView matrix - translates by x and y supplied
     */
    public void panBy(float x, float y)
    {
        suppMatrix.postTranslate(x, y);
        setImageMatrix(getImageViewMatrix());
    }

    // Set the zoom to the specified value, clamped to the allowed range, and
    // focus on the specified x, y point
    protected void zoomTo(float newScale, float x, float y)
    {
        // minScale here is whatever value the last matrix read left behind.
        if (newScale > maxScale)
        {
            newScale = maxScale;
        } else if (newScale < minScale)
        {
            newScale = minScale;
        }

        // postScale compounds, so the factor is relative to the current scale. E.g. going from 0.5
        // to 1 gives a factor of 2.
        float factor = newScale / getScale();

        suppMatrix.postScale(factor, factor, x, y);
        setImageMatrix(getImageViewMatrix());

        // Pulls the image back to the centre or to the view borders after scaling.
        centerImage(true, true);
    }

    protected void animateZoom(float finalScale, float focusX, float focusY,
                               float startTime)
    {
        // Passes the scale change per millisecond. E.g. going from 0.5 to 1 over 200 ms gives
        // 0.0025 per ms.
        ZoomAnimationRunnable target = new ZoomAnimationRunnable(this,
                startTime, System.currentTimeMillis(), getScale(),
                (finalScale - getScale()) / startTime, focusX, focusY);

        handler.post(target);
    }

    /*
     * Center the image along the given axes if it is smaller than the view,
     * otherwise move it back to the view borders
     */

    protected void centerImage(boolean horizontal, boolean vertical)
    {
        // Does nothing until setImageBitmap has stored a bitmap.
        if (bitmap != null)
        {
            Matrix m = getImageViewMatrix();
            // Maps the bitmap bounds through the current matrix to get its rectangle on screen.
            RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            m.mapRect(rect);

            float height = rect.height();
            float width = rect.width();

            float deltaX = 0, deltaY = 0;

            if (vertical)
            {
                int viewHeight = getHeight();

                // E.g. a 600 high image in a 1000 high view with top at 100 moves by 200 - 100 =
                // 100.
                if (height < viewHeight)
                    deltaY = (viewHeight - height) / 2 - rect.top;

                else if (rect.top > 0)
                    deltaY = -rect.top;

                else if (rect.bottom < viewHeight)
                    deltaY = getHeight() - rect.bottom;
            }

            if (horizontal)
            {
                int viewWidth = getWidth();

                if (width < viewWidth)

                    // Center horizontally if the width can be fully contained
                    // within the view
                    deltaX = (viewWidth - width) / 2 - rect.left;

                else if (rect.left > 0)

                    // Move to the left border
                    deltaX = -rect.left;

                else if (rect.right < viewWidth)

                    // Move to the right border
                    deltaX = viewWidth - rect.right;
            }

            panBy(deltaX, deltaY);
            setImageMatrix(getImageViewMatrix());
        }
    }

    /*
     * Scroll the image vertically over the given duration
     */
    protected void fling(float velocityX, float velocityY)
    {
        // Reset so the new fling's per-frame deltas start from zero.
        scrollOffset = 0;

        // Start the runnable
        FlingAnimationRunnable flingRunnable = new FlingAnimationRunnable(this,
                velocityY, System.currentTimeMillis(), velocityX / velocityY);

        handler.post(flingRunnable);
    }

    /* Combines the base and supplementary matrices */
    protected Matrix getImageViewMatrix()
    {
        // Each call overwrites and returns the same drawMatrix, so copy it before keeping it.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    public int getImageHeight()
    {
        return imageHeight;
    }

    public int getImageWidth()
    {
        return imageWidth;
    }

    /*
     * Current scale of the image
     */
    protected float getScale()
    {
        // Only suppMatrix counts. Any scale in baseMatrix is not reflected here.
        return getMatrixScale(suppMatrix);
    }

    /*
     * Scale at which the whole image fits the screen
     */
    public float getScaleRate()
    {
        return this.fitScale;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // an image wider than the screen is only centered vertically
        if (imageWidth * getScale() > ImageViewerUI.imageWidth)
        {
            centerImage(false, true);
        } else
        {
            centerImage(true, true);
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result = true;

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0)
        {
            // Tracking the first back press lets onKeyUp tell a real release apart.
            event.startTracking();
        } else
        {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean result = true;

        // A zoomed-in image takes the back key to return to scale 1 instead of passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
                && !event.isCanceled() && getScale() > 1f)
        {
            zoomToCenter(1f);
        } else
        {
            result = super.onKeyUp(keyCode, event);
        }

        return result;
    }

    @Override
    public void setImageBitmap(Bitmap b)
    {
        super.setImageBitmap(b);

        // Must be set before zoomTo, because centerImage does nothing while bitmap is null.
        bitmap = b;

        // fitScale must be computed before zoomTo reads it on the next line.
        updateMinScale();

        float x = ImageViewerUI.imageWidth / 2F;
        float y = ImageViewerUI.imageHeight / 2F;

        zoomTo(this.fitScale, x, y);

        fitToScreen();
    }

    /**
     * fitScale is recomputed only in setImageBitmap, so set the size before calling it.
     */
    public void setImageHeight(int imageHeight)
    {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth)
    {
        this.imageWidth = imageWidth;
    }
}
