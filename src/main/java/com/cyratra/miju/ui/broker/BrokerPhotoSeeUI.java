/*
 * Full-screen photo viewer built on a ViewPager. After the views are bound, setupPager attaches
 * the adapter and page listener. loadPhotos then runs on a background thread and picks its source
 * by photoType, and updatePager on the UI thread publishes the list, sets the counter and moves to
 * the start index. The download button runs one PhotoDownloadTask on the current page's path,
 * which onDestroy cancels. onTouch turns two-finger spread into a running scale value.
 */
package com.cyratra.miju.ui.broker;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.HousePhotoType;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.enums.PhotoCategory;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.photo_see_ui)
public class BrokerPhotoSeeUI extends BaseActivity implements View.OnTouchListener {

	private boolean canZoom = true;
	private float oldDist = (float) 0.0;
	private float newDist = (float) 0.0;
	private float scale = (float)1.0;
	/**
	 * Static, so the size measured in onCreate is shared by every instance.
	 */
	public static int windowWidth;
	public static int windowHeight;
	float density;
	
	@Extra
	PhotoTextGroup photoGroup;
	
	@Extra
	long groupId;
	
	@Extra
	PhotoCategory propertyInfo;
	
	@Extra
	PhotoType photoType;
	
	@ViewById
	TextView tvNum;
	
	@ViewById
	TextView tvTotal;
	
	@ViewById
	ImageView see_img_ImageView;
	
	@ViewById
	LinearLayout rootLayout;
	
	@ViewById
	ViewPager see_house_viewPager;
	
	PhotoDownloadTask imgDownTask;
	
	HousePhotoType houseProperty;
	
	@Bean
	BrokerHouseService propertyService;
	
	@Bean
	AccountService photoService;

	@Extra
	long propertyId;
	
	@Extra
	String[] photoUrls;
	
	/**
	 * Written on the background thread; the UI reads it only after updatePager copies it to
	 * shownPaths.
	 */
	List<String> photoPaths;
	
	/**
	 * The paths the pager shows: handed over from photoPaths on the UI thread, where the pager is
	 * told of the change.
	 */
	List<String> shownPaths;
	
	/**
	 * Zero-based start page. For example, index 2 shows "3" in tvNum.
	 */
	@Extra
	int index = 0;
	
	BrokerPhotoPagerAdapter pagerAdapter;
	
	/** Determine the space between the first two fingers */  
	private float spacing(MotionEvent event) {  
	   // Needs at least two pointers; for example, (0,0) and (3,4) give 5.
	   float x = event.getX(0) - event.getX(1);  
	   float y = event.getY(0) - event.getY(1);  
	   return FloatMath.sqrt(x * x + y * y);  
	}
	
    private String currentPhotoPath() {
		// Uses the pager position as an index into photoPaths, so it throws when the list is
		// empty.
		int current = see_house_viewPager.getCurrentItem();
		String _photo = photoPaths.get(current);
		return _photo;
	}
	
	@AfterViews
	void setupPager() {
		// Alpha 100 of 255 leaves the background partly see-through.
		rootLayout.getBackground().setAlpha(100);
		pagerAdapter = new BrokerPhotoPagerAdapter(this);
		see_house_viewPager.setAdapter(pagerAdapter);
		see_house_viewPager.setOnPageChangeListener(new PropertyModel2(this));
		loadPhotosInBackground();
	}

	@Background
	void loadPhotosInBackground() {
		loadPhotos();
	}
	
	void loadPhotos() {
		// photoType must be set, because a switch on a null enum throws NullPointerException.
		switch (photoType) {
		case PHOTO_TEXT:
			photoGroup = photoService.getPhotoTextGroup(groupId);
			try {
				Collection<Pic> photos = photoGroup.pics;
				photoPaths = new ArrayList<String>();
				for(Pic p: photos) {
					String realPath = p.guid;
					// A fileName containing ".imgcache" is used instead of the guid; either way
					// one path is added per picture.
					if(p.fileName != null && !p.fileName.equals("") && p.fileName.indexOf(".imgcache") != -1) {
						realPath = p.fileName;
						photoPaths.add(realPath);
					} else {
						photoPaths.add(realPath);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case PHOTO_CAT:
			try {
				houseProperty = propertyService.findHousePhotoType(propertyId, propertyInfo);
				// The guid field holds the photo paths joined with commas.
				photoPaths = StringUtils2.splitToList(houseProperty.guid, ",");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case PHOTO_PROPERTY:
			// The photoUrls extra takes priority; otherwise the group's comma-joined photos field
			// is split.
			if(photoUrls != null) {
				photoPaths = new ArrayList<String>();
				for(int i=0; i< photoUrls.length; i++) {
					photoPaths.add(photoUrls[i]);
				}
			} else if(photoGroup != null) {
				try {
					photoUrls = photoGroup.photos.split(",");
					photoPaths = new ArrayList<String>();
					for(int i=0; i< photoUrls.length; i++) {
						photoPaths.add(photoUrls[i]);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			break;
		default:
			break;
		}
		
		// Falls back to an empty list so the pager and counter get a list even when no source gave
		// paths.
		if(photoPaths == null) {
			photoPaths = new ArrayList<String>();
		}
		
		// Called from the background thread; @UiThread posts the work to the main thread.
		updatePager();
	}
    
	@UiThread
	void updatePager() {
		shownPaths = photoPaths;
		// Property photos cannot be downloaded; the button is hidden here on the UI thread.
		if (photoType == PhotoType.PHOTO_PROPERTY) {
			see_img_ImageView.setVisibility(View.GONE);
		}
		pagerAdapter.notifyDataSetChanged();
		if (photoPaths != null) {
			int total = photoPaths.size();
			tvTotal.setText("/" + total);
			tvNum.setText(String.valueOf((index + 1)));
			see_house_viewPager.setCurrentItem(index, true);
			pagerAdapter.notifyDataSetChanged();
		}
		
	}
	
	@Click
	void onCloseClick() {
		finish();
	}
	
	@Click
	void onDownloadClick() {
		// Creates a new task only when CommonUtils.isTaskIdle reports the previous one idle, so
		// downloads do not overlap.
		if(CommonUtils.isTaskIdle(imgDownTask)) {
			imgDownTask = new PhotoDownloadTask(this);
			String photoPath = currentPhotoPath();
			imgDownTask.execute(photoPath);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		
		display.getMetrics(displayMetrics);
		// The pixel size of the default display, taken after the full-screen flag is set.
		BrokerPhotoSeeUI.windowWidth = displayMetrics.widthPixels;
		BrokerPhotoSeeUI.windowHeight = displayMetrics.heightPixels;
		density = displayMetrics.density;
	}
	
	@Override
	protected void onDestroy() {
		// Cancels a download still running so it does not outlive the screen.
		CommonUtils.cancelTask(imgDownTask);
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_MASK strips the pointer-index bits, so the pointer down and pointer up cases
		// match for any finger.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// A second finger more than 5 px from the first enables zoom. Lifting any pointer
			// disables it until the next pointer goes down.
			if (oldDist > 5f) {
				canZoom = true;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			canZoom = false;
			break;
		case MotionEvent.ACTION_MOVE:// 滑动
			if (!canZoom) {
				break;
			}
			newDist = spacing(event);
			// Spreads under 5 px and moves with no change are ignored.
			if (newDist < 5f) {
				break;
			}
			float scale_temp = newDist - oldDist;
			if (scale_temp == 0) {
				break;
			}
			// Changes of 5 px or less keep oldDist, so small moves add up until they pass the
			// threshold.
			if (Math.abs(scale_temp) > 5f) {
				// turn the change of finger distance into a zoom step
				scale_temp = scale_temp / 854;
				Animation anim = new ScaleAnimation(scale, scale + scale_temp, scale,
						scale + scale_temp, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				anim.setDuration(100);
				anim.setFillAfter(true);
				anim.setFillEnabled(true);
				// The step adds to the running scale. For example, a spread growing by 100 px
				// gives 100/854 ≈ 0.117, so 1.0 becomes about 1.117, and oldDist resets to measure
				// the next step.
				scale = scale + scale_temp;
				oldDist = newDist;
			}
			// Move events are consumed while zooming is active; every other case returns false.
			return true;
		}
		return false;
	}

}
