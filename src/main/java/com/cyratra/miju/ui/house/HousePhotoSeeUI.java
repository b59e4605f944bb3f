/*
 * Full-screen viewer that pages through one list of photo ids. initViews starts a background load.
 * loadPhotos picks the source by photoType: passed URLs, a comma-separated group string, a stored
 * photo group, or a house photo category. It fills photoIds and hands off to showPhotos on the UI
 * thread, which closes the screen when the list is empty. Delete and set-default both act on the
 * pager's current item through tasks that start only when the earlier one is idle, and onDestroy
 * cancels both. onTouch tracks the spacing of two fingers to update a running scale.
 */
package com.cyratra.miju.ui.house;

import android.app.AlertDialog;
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

@EActivity(2130903261)
public class HousePhotoSeeUI extends BaseActivity implements View.OnTouchListener
{
	/**
	 * Static, so the latest onCreate of any instance sets these from the display metrics.
	 */
	public static int screenWidth;
	public static int screenHeight;
	private HousePhotoPagerAdapter photoAdapter;
	@ViewById
	ImageView imageView;
	@ViewById
	ImageView deleteButton;
	@ViewById
	ViewPager pager;
	@ViewById
	LinearLayout bottomBar;
	@Extra
	PhotoTextGroup photoGroup;
	@Extra
	long groupId;
	@Extra
	PhotoCategory fromType;
	@Extra
	PhotoShowType photoType;
	
	@Bean
	BrokerHouseService houseService;
	@Bean
	AccountService photoService;
	
	@Extra
	long houseId;
	
	/**
	 * True only between a second finger landing with a spacing above 5 and any finger lifting.
	 */
	private boolean zoomEnabled = false;
	private float lastDistance = 0f;
	private float currentDistance = 0f;
	
	@Extra
	String[] photoUrls;
	@ViewById
	TextView totalCountText;
	@ViewById
	TextView currentIndexText;
	
	/**
	 * Zero-based page to open first; showPhotos steps it back when it equals the page count.
	 */
	@Extra
	int currentIndex = 0;
	
	float density;
	HousePhotoType housePhoto;
	/**
	 * Filled by loadPhotos and replaced with an empty list when no source applies; currentPhotoId
	 * indexes into it by pager position.
	 */
	List<String> photoIds;
	HousePhotoDeleteTask deleteTask;
	private SetDefaultImageTask saveTask;
	
	  /**
	   * Straight-line distance between the first two pointers; for example, points (0,0) and (3,4)
	   * give 5. It needs two pointers down.
	   */
	  private float spacing(MotionEvent event)
	  {
	      float x = event.getX(0) - event.getX(1);
	      float y = event.getY(0) - event.getY(1);
	      return FloatMath.sqrt(x * x + y * y);
	  }
	  
	/**
	 * Running zoom factor, starting at 1 and changed by each accepted pinch step.
	 */
	private float scale = 1;

	@AfterViews
	void initViews()
	{
		// An alpha of 100 out of 255 leaves the bottom bar's background partly see-through.
		bottomBar.getBackground().setAlpha(100);
		photoAdapter = new HousePhotoPagerAdapter(this);
		loadInBackground();
	}

	String currentPhotoId()
	{
		// The pager's position lines up with photoIds, so the page index picks the id.
		int photoIndex = pager.getCurrentItem();
		return this.photoIds.get(photoIndex);
	}
	
	@UiThread
	void hideDeleteButton()
	{
		this.deleteButton.setVisibility(View.GONE);
	}
	
	@Background
	void loadInBackground()
	{
		loadPhotos();
	}
	
	@UiThread
	void hideControls()
	{
		this.imageView.setVisibility(View.GONE);
		this.deleteButton.setVisibility(View.GONE);
	}
	
	void loadPhotos()
	{
		
		switch (photoType)
		{
		case PHOTO_PROPERTY:
			// Passed URLs are used as the ids, in their given order.
			if (photoUrls != null)
			{
				photoIds = new ArrayList<String>();
				for (int i = 0; i < photoUrls.length; i++)
				{
					photoIds.add(photoUrls[i]);
				}
			}
			else if (photoGroup != null && photoGroup.photos != null
					&& !photoGroup.photos.equals(""))
			{
				try
				{
					// Splits the group string on commas; for example, "a,b,c" gives three ids.
					photoUrls = photoGroup.photos.split(","); 
					photoIds = new ArrayList<String>();
					for (int i = 0; i < photoUrls.length; i++)
					{
						photoIds.add(photoUrls[i]);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}else{
				try 
				{
					// With groupId 0, any group passed as an extra is used as it is.
					if (groupId != 0)
						photoGroup = photoService.getPhotoTextGroup(groupId);
					if (photoGroup != null && photoGroup.pics != null) 
					{
						Collection<Pic> photos = photoGroup.pics;
						photoIds = new ArrayList<String>();
						for (Pic photo : photos)
						{
							photoIds.add(photo.guid);
						}
					}
						
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			// Property photos show without the image view or the delete button.
			hideControls();
			break;
		case PHOTO_BROKER:
			if (groupId != 0)
				photoGroup = photoService.getPhotoTextGroup(groupId);
			if (photoGroup != null && photoGroup.pics != null) 
			{
				Collection<Pic> photos = photoGroup.pics;
				photoIds = new ArrayList<String>();
				for (Pic photo : photos)
				{
					photoIds.add(photo.guid);
				}
			}
			hideDeleteButton();
			// no break: continues with the PHOTO_TEXT loading below
		case PHOTO_TEXT:
			// Refetched every time, so in the broker case the ids built above are rebuilt from
			// this result.
			photoGroup = photoService.getPhotoTextGroup(groupId);
			try
			{
				Collection<Pic> photos = photoGroup.pics;
				photoIds = new ArrayList<String>();
				for (Pic photo : photos)
				{
					// A file name containing ".imgcache" is used in place of the guid; otherwise
					// the guid is the id.
					if(photo.fileName != null && !photo.fileName.equals("") && photo.fileName.indexOf(".imgcache") != -1)
                    {
                    	photoIds.add(photo.fileName);
                    }
                    else
                    {
                    	photoIds.add(photo.guid);
                    }
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			break;
		case PHOTO_CAT:
			try
			{
				housePhoto = houseService.findHousePhotoType(houseId,
						fromType);
				// The category's guid string is split on commas into the id list.
				photoIds = StringUtils2.splitToList(housePhoto.guid, ",");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		if (photoIds == null)
			photoIds = new ArrayList<String>();
		showPhotos();
	}
	
	@UiThread
	void showPhotos()
	{
		if (photoIds == null || photoIds.size() == 0)
		{
			this.onBackPressed();
		}
		else
		{
			int pageCount = photoIds.size();
			// Keeps the index in range when it equals the count; for example, index 3 with 3
			// photos becomes 2, labelled "3".
			if(currentIndex == pageCount)
			{
			  currentIndex--;
			}
			// Shown as the current number and "/total", such as "2" and "/5".
			totalCountText.setText("/" + pageCount);
			currentIndexText.setText(String.valueOf(currentIndex + 1));
			pager.setAdapter(photoAdapter);
			pager.setCurrentItem(currentIndex, true);
			pager.setOnPageChangeListener(new HousePhotoPageChangeListener(this));
			photoAdapter.notifyDataSetChanged();
		}
	}

	@Click
	void onBackClick()
	{
		onBackPressed();
	}

	@Click
	void onDeleteClick()
	{
		// For the last photo, a dialog warns that deleting it deletes the whole photo-text group,
		// and only the dialog's listeners go on from there.
		if (photoIds.size() == 1)
		{
			new AlertDialog.Builder(this.getActivity())
			.setTitle("温馨提示")
			.setIcon(android.R.drawable.ic_dialog_info)
			.setMessage("这是最后一张图片，删除该图片将删除整个图文组！")
			.setPositiveButton("删除", new HousePhotoDownloadDialogListener(this))
			.setNegativeButton("取消", new HousePhotoCancelDialogListener(this))
			.create().show();
		}
		else
		{
			// A new task is started only when CommonUtils.isTaskIdle returns true for the
			// previous one.
			if (CommonUtils.isTaskIdle(deleteTask))
			{
				deleteTask = new HousePhotoDeleteTask(this);
				String photoId = currentPhotoId();
				deleteTask.execute(new String[]{photoId});
			}
		}
	}

  @Click
  void onSaveClick()
  {
    // Same single-task rule as delete: a second tap while the task is busy does nothing.
    if (CommonUtils.isTaskIdle(saveTask))
    {
      saveTask = new SetDefaultImageTask(this);
      String photoId = currentPhotoId();
      saveTask.execute(photoId);
    }
  }

	@Override
	public void onBackPressed()
	{
		// The viewer finishes first; for text photos, it then opens the house homepage for houseId
		// with type 1.
		super.onBackPressed();
		if (photoType == PhotoShowType.PHOTO_TEXT)
		{
			MyHouseHomepageUI_.builder(this.getActivity()).setBrokerHouseId(houseId)
					.setType(1).start();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Removes the title bar and sets the window to full screen before the display size is
		// read.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display currentDisplay = getWindow().getWindowManager()
				.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		currentDisplay.getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		density = dm.density;
	}

	@Override
	protected void onDestroy()
	{
		// Both tasks are cancelled so neither outlives the activity.
		CommonUtils.cancelTask(this.deleteTask);
		CommonUtils.cancelTask(this.saveTask);
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		// Masking strips the pointer index, so second-finger down and up events match their cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// The starting spacing for a pinch; 5 pixels or less does not turn zoom on.
			lastDistance = spacing(event);
			// 如果两点距离大于5，则判定为多点模式
			if (lastDistance > 5f)
			{
				zoomEnabled = true;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any one of several fingers ends the pinch.
			zoomEnabled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (zoomEnabled)
			{
				currentDistance = spacing(event);
				if (currentDistance < 5)
				{
					// 两指距离过小时忽略
					break;
				}
				// Signed change since the last accepted step: positive when the fingers spread
				// apart, negative when they close.
				float tempScale = currentDistance - lastDistance;
				if (tempScale == 0)
				{
					break;
				}
				// 距离变化超过5像素才进行缩放处理
				if (Math.abs(tempScale) > 5)
				{
					// For example, spreading by 100 pixels adds 100/854, about 0.117, to the
					// scale.
					float value = (float) (tempScale / 854);
					Animation scaleAnim = new ScaleAnimation(this.scale,
							this.scale + value, // Start and end values for the X
												// axis scaling
							this.scale, this.scale + value, // Start and end
															// values for the Y
															// axis scaling
							Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of
																// X scaling
							Animation.RELATIVE_TO_SELF, 0.5f);
					scaleAnim.setDuration(100);
					scaleAnim.setFillAfter(true);
					scaleAnim.setFillEnabled(true);
					this.scale = this.scale + value;
					// The new spacing becomes the base, so each step measures only the change
					// since the last accepted step.
					lastDistance = currentDistance;
				}
				// While zooming, move events are consumed; otherwise false lets other handlers see
				// the touch.
				return true;
			}
			break;
		}
		return false;
	}

}
