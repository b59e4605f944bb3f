/*
 * Gallery for zoomable images: when the selected ZoomImageView, scaled, fits within
 * ImageViewerUI_.imageWidth by imageHeight, scrolling pages the gallery as usual; when it does
 * not, a scroll pans the image until its edge reaches the screen edge and only then pages. Flings
 * never page. Every touch goes to a GestureDetector first, and when the finger lifts, an oversized
 * image is moved back vertically so no gap shows above or below it.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

public class ImageViewerGallery extends Gallery {
    /**
     * Refreshed from the selected view on each scroll and finger-up, so it always refers to the
     * image on screen at that moment.
     */
    ZoomImageView currentImage;
    private GestureDetector gestureDetector;

    /**
     * Unlike the two-argument constructor, this one sets no pinch-zoom touch listener.
     */
    public ImageViewerGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(new GalleryDoubleTapListener(this));
    }

    public ImageViewerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor creates the gesture detector, since onTouchEvent calls it.
        gestureDetector = new GestureDetector(new GalleryDoubleTapListener(this));
        setOnTouchListener(new GalleryPinchZoomListener(this));
    }

    public ImageViewerGallery(Context context) {
        super(context);
        gestureDetector = new GestureDetector(new GalleryDoubleTapListener(this));
    }


    // 图片未超出显示区域时交给 Gallery 滚动，否则先移动图片
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Example: with imageWidth 720 and a 600 px wide image at scale 2, the scaled width 1200
        // exceeds 720, so the pan branch is taken.
        View selectedView = getSelectedView();
        if(selectedView instanceof ZoomImageView){
            currentImage = (ZoomImageView) selectedView;
            float[] vs = new float[9];
            Matrix m = currentImage.getImageMatrix();// 获取图片矩阵
            m.getValues(vs);
            float viewWidth = currentImage.getImageWidth() * currentImage.getScale();
            float viewHeight = currentImage.getImageHeight() * currentImage.getScale();

            if(((int)viewWidth <= ImageViewerUI_.imageWidth)&&((int)viewHeight <= ImageViewerUI_.imageHeight)){
                super.onScroll(e1, e2, distanceX, distanceY);
            }else{
                // transX is the image's left edge in view coordinates and right its right edge.
                float transX = vs[Matrix.MTRANS_X];
                float right = transX + viewWidth;
                Rect rectF = new Rect();
                currentImage.getGlobalVisibleRect(rectF);


                // If the view's visible rect starts right of 0 the gallery is mid-page and keeps
                // scrolling; else, e.g. transX -480 and width 1200 give right 720, which is not
                // beyond 720, so the gallery pages instead of panning.
                if(distanceX > 0){
                    //向左滑动
                    if(rectF.left > 0){
                        super.onScroll(e1, e2, distanceX, distanceY);
                    }else{
                        if(right <= ImageViewerUI_.imageWidth){
                            super.onScroll(e1, e2, distanceX, distanceY);
                        }else{
                            currentImage.panBy(-distanceX,-distanceY);
                        }
                    }
                }else if(distanceX < 0){
                    //向右滑动
                    if(transX >= 0){
                        super.onScroll(e1, e2, distanceX, distanceY);
                    }else{
                        currentImage.panBy(-distanceX,-distanceY);
                    }
                }
            }
        }else{
            super.onScroll(e1, e2, distanceX, distanceY);
        }
        // Always reports the scroll as not consumed, whichever branch ran.
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Returning false without calling super stops flings from paging the gallery.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 将事件给手势识别器处理
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                View selectedView = getSelectedView();
                if(selectedView instanceof ZoomImageView){
                    currentImage = (ZoomImageView) selectedView;
                    float width = currentImage.getImageWidth() * currentImage.getScale();
                    float height = currentImage.getImageHeight() * currentImage.getScale();
                    // A fitting image needs no correction, so this branch is empty.
                    if(((int)width <= ImageViewerUI_.imageWidth)&&((int)height <= ImageViewerUI_.imageHeight)){

                    }else{
                        float[] vs = new float[9];
                        Matrix m = currentImage.getImageMatrix();// 获取图片矩阵
                        m.getValues(vs);
                        float top = vs[Matrix.MTRANS_Y];
                        float bottom = top + height;
                        // Example: imageHeight 1280, top -100, height 1300 gives bottom 1200, so
                        // the image is flung down by 80; a positive top is flung back up by top.
                        if(top > 0){
                            currentImage.fling(-top, 200);
                        }
                        Log.i("dev", "bottom:" + bottom);
                        if(bottom < ImageViewerUI_.imageHeight){
                            float distance = ImageViewerUI_.imageHeight - bottom;
                            currentImage.fling(distance, 200);
                        }
                    }
                }
                break;

            default:
                break;
        }
        // The gallery's own handling always runs after the correction.
        return super.onTouchEvent(event);
    }
}
