/*
 * Shows a list of image URLs full-screen in a swipeable gallery and lets a two-finger gesture
 * resize the selected image. onCreate records the screen size from the application's stored
 * display metrics as the base image size. initGallery attaches an ImageViewerAdapter, which is
 * handed this activity, and a page-selection listener. onTouch turns changes in finger spacing
 * into a scale factor. The public static imageWidth and imageHeight hold the base size for other
 * classes to read, while scale and lastDistance persist between touch events.
 */
package com.cyratra.miju.ui.broker;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Gallery;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.ui.base.BaseActivity;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 查看大图
 */
@EActivity(R.layout.activity_image_viewer)
public class ImageViewerUI extends BaseActivity implements View.OnTouchListener {
	@ViewById
	TextView titleView;
	@ViewById
	TextView pageCounter;

	int displayWidth;
	int displayHeight;
	/**
	 * Base size in pixels of a gallery item at scale 1; set to the screen size in onCreate and
	 * multiplied by scale in onTouch.
	 */
	public static int imageWidth;
	public static int imageHeight;
	ImageViewerAdapter adapter;
	ImageViewerGallery gallery;

	/**
	 * Guards the ACTION_MOVE branch: set when a second finger lands more than 5 px from the first,
	 * cleared when a finger lifts.
	 */
	private boolean pinchEnabled = true;// 缩放时为true（双指压下）
	// 上次两点之间的距离和此时的距离
	private float lastDistance = 0;
	private float currentDistance = 0;
	// 前一次放大比例
	private float scale = 1;

	@Extra
	ArrayList<String> imageUrls;
	
	@Extra
	boolean typeFlag=false;

	/**
	 * Euclidean distance between the first two pointers, so the event must carry at least two.
	 * Example: pointers at (0,0) and (30,40) give 50.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);

		return FloatMath.sqrt(x * x + y * y);
	}

	@AfterViews
	void initGallery() {
		gallery = (ImageViewerGallery) findViewById(R.id.gallery);
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);

		adapter = new ImageViewerAdapter(this, this, imageUrls);
		gallery.setAdapter(adapter);
		gallery.setOnItemSelectedListener(new PageSelectedListener(this));
		// The counter gets the total, prefixed with a slash, only when there is more than one
		// image; a single image leaves its text unchanged.
		if (gallery.getCount() > 1)
			pageCounter.setText("/" + gallery.getCount());
	}

	@Click
	void closeOnClick() {
		onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		displayWidth = MBApplication.getInstance().getDisplayMetrics2().widthPixels;
		displayHeight = MBApplication.getInstance().getDisplayMetrics2().heightPixels;
		// Each image starts at full-screen size.
		imageWidth = displayWidth;
		imageHeight = displayHeight;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Masking strips the pointer-index bits, so a secondary finger going down or up matches
		// ACTION_POINTER_DOWN or ACTION_POINTER_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDistance = spacing(event);
			if (lastDistance > 5f) {
				pinchEnabled = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (!pinchEnabled || event.getPointerCount() < 2)
				break;
			currentDistance = spacing(event);
			if (currentDistance < 5f)
				break;
			final float changeOfDistance = currentDistance - lastDistance;
			if (changeOfDistance == 0)
				break;
			if(Math.abs(changeOfDistance)>5){
				// The distance change is divided by the screen height. On a 1920 px tall screen,
				// fingers moving 96 px further apart give an offset of 0.05, so scale 1 becomes
				// 1.05.
				float offset = changeOfDistance
						/ MBApplication.getInstance().getDisplayMetrics2().heightPixels;
				Animation animation = new ScaleAnimation(scale, scale
						+ offset, scale, scale + offset,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setDuration(100);
				animation.setFillAfter(true);
				animation.setFillEnabled(true);
				// scale accumulates across moves and is never reset; a step that would shrink the
				// image below one pixel in either direction is not applied.
				if ((int) (imageWidth * (scale + offset)) > 0
						&& (int) (imageHeight * (scale + offset)) > 0) {
					scale = scale + offset;
					// Resizes the selected gallery item to the base size times the accumulated
					// scale, e.g. 1080x1920 at 1.05 becomes 1134x2016.
					gallery.getSelectedView().setLayoutParams(
							new Gallery.LayoutParams((int) (imageWidth * scale),
									(int) (imageHeight * scale)));
				}

				// Updated only when a step is taken, so several moves of under 5 px add up until
				// the total change passes 5 px.
				lastDistance = currentDistance;
				
			}
			// Every two-finger move that gets this far is consumed, even one below the 5 px step;
			// all other events return false so the gallery still handles them.
			return true;
		case MotionEvent.ACTION_POINTER_UP:
			pinchEnabled = false;
			break;
		}
		return false;
	}

}
