/*
 * Draws one photo group row from the photo_group_item layout: a description, a summary time, up to
 * two rows of four photo cells, and toggle, add and delete buttons. The cell size is computed from
 * the screen width after injection and applied when views are bound. At bind time each button and
 * photo cell gets the holder as its tag and one of four listeners shared by all rows. fillHolder
 * then builds an image URI for each pic, reveals just enough rows and cells for them, and loads
 * each image in one of two ways, depending on whether its URI starts with http.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class PhotoGroupView extends ViewHolderAdapter {
	
	@RootContext
	Activity activity;
	
	/**
	 * Created once in the constructor and shared by every bound row; each listener finds its row
	 * through the clicked view's tag.
	 */
	private PhotoGroupToggleListener toggleListener;
	private PhotoClickListener photoClickListener;
	private PhotoGroupAddListener addListener;
	private PhotoGroupDeleteListener deleteListener;
	
	public PhotoGroupView(Context context) {
		super(context);
		
		toggleListener = new PhotoGroupToggleListener(this);
		photoClickListener = new PhotoClickListener(this);
		addListener = new PhotoGroupAddListener(this);
		deleteListener = new PhotoGroupDeleteListener(this);
	}
	
	/**
	 * Hides each row and makes its cells invisible rather than gone, so recycled rows start blank
	 * and the cells that are revealed keep their places.
	 */
	private void hideLayouts(LinearLayout... layouts) {
		for (int i=0; i<layouts.length; ++i) {
			LinearLayout layout = layouts[i];
			layout.setVisibility(View.GONE);
			
			int len = layout.getChildCount();
			for (int j=0; j<len; ++j) {
				layout.getChildAt(j).setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * Sets only the height, from cellHeight, so initSizes must have run first.
	 */
	private void applyCellHeight(LinearLayout... layouts) {
		for (int i=0; i<layouts.length; ++i) {
			int len = layouts[i].getChildCount();
			for (int j=0; j<len; ++j) {
				layouts[i].getChildAt(j).getLayoutParams().height = cellHeight;
			}
		}
	}
	
	final int columnCount = 4;
	int cellWidth, cellHeight;
	/**
	 * Example: a 1080-pixel-wide screen at density 3 gives pad 18 and eachPad 6, so cellWidth is
	 * (1080 - 36) / 4 - 12 = 249, and cellHeight is the same.
	 */
	@AfterInject
	void initSizes() {
		
		DisplayMetrics dm = CommonUtils.getDisplayMetrics(activity);
		float pad = dm.density * 6;
		float eachPad = dm.density * 2;
		
		cellWidth = (int) ((dm.widthPixels - (pad + pad)) / columnCount - 2 * eachPad);
		cellHeight = cellWidth;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.photo_group_item;
	}

	protected PhotoGroupHolder createPhotoGroupHolder() {
		return new PhotoGroupHolder();
	}

	protected void bindViews(View v, PhotoGroupHolder holder) {
		holder.rowOne = (LinearLayout)v.findViewById(R.id.photo_row1);
		holder.rowTwo = (LinearLayout)v.findViewById(R.id.photo_row2);
		holder.detailPanel = (LinearLayout)v.findViewById(R.id.photo_group_detail_panel);
		holder.descriptionText = (TextView) v.findViewById(R.id.photo_group_desc_text);
		holder.summaryText = (TextView) v.findViewById(R.id.photo_group_summary_text);
		holder.toggleButton = (ImageButton) v.findViewById(R.id.btn_photo_group_toggle);
		holder.toggleButton.setTag(holder);
		holder.toggleButton.setOnClickListener(toggleListener);
		holder.addButton = (Button)v.findViewById(R.id.btn_add_photo_group);
		holder.addButton.setTag(holder);
		holder.addButton.setOnClickListener(addListener);
		holder.deleteButton = (Button)v.findViewById(R.id.btn_remove_photo_group);
		holder.deleteButton.setTag(holder);
		holder.deleteButton.setOnClickListener(deleteListener);
		
		// fillHolder and PhotoClickListener treat the position in this list as the row number, so
		// the order here must match the display.
		holder.photoRows = new ArrayList<LinearLayout>();
		holder.photoRows.add(holder.rowOne);
		holder.photoRows.add(holder.rowTwo);
		
		for (int i=0; i<holder.photoRows.size(); ++i) {
			LinearLayout layout = holder.photoRows.get(i);
			int len = layout.getChildCount();
			for (int j=0; j<len; ++j) {
				View child = layout.getChildAt(j);
				child.setTag(holder);
				child.setOnClickListener(photoClickListener);
			}
		}
		
		applyCellHeight(holder.rowOne, holder.rowTwo);
	}
	
	@Override
	protected Object createHolder() {
		return createPhotoGroupHolder();
	}

	@Override
	protected void fillView(Object holder, Object obj) {
		
		PhotoGroupHolder pghandler = (PhotoGroupHolder)holder;
		PhotoTextGroup ptg = (PhotoTextGroup)obj;
		fillHolder(pghandler, ptg);
		
	}

	@Override
	protected void bindView(View v, Object holder) {
		PhotoGroupHolder pghandler = (PhotoGroupHolder)holder;
		bindViews(v, pghandler);
	}
	
	protected void fillHolder(PhotoGroupHolder holder, PhotoTextGroup obj)
	{
		holder.group = (PhotoTextGroup) obj;
		
		holder.descriptionText.setText(obj.description);
		
		// The summary time prefers modificationDate, then creationDate, and falls back to the
		// current time when neither is positive.
		Date d = new Date();
		if (obj.modificationDate > 0) {
			d.setTime(obj.modificationDate);
		} else if (obj.creationDate > 0) {
			d.setTime(obj.creationDate);
		}
		
		String s = DateUtils.formatDate(d, "yyyy-MM-dd HH:mm:ss");
		holder.summaryText.setText(s);
		
		// obj.pics must be non-null, because it is iterated without a check.
		Collection<Pic> pics = obj.pics;
		final List<String> uris = new ArrayList<String>();
		// A local ".imgcache" file comes first, then the server guid, then the cached File. A pic
		// matching none is skipped.
		for(Pic pic : pics) {
			String uri = null;
			
			if (pic.fileName != null
					&& !pic.fileName.equals("")
					&& pic.fileName.indexOf(".imgcache") != -1) 
			{
				uri = Uri.fromFile(new File(pic.fileName)).toString();
			} else if (pic.guid != null) {
				// Server images get a square URL sized to the cell.
				uri = ImageHelper.buildSquareImageUrl(pic.guid, cellWidth, cellHeight);
			} else if (pic instanceof PicCache) {
				uri = Uri.fromFile(((PicCache)pic).filePhoto).toString();
			}
			
			if (uri != null) {
				uris.add(uri);
			}
		}
		
		int size = 0;
		if (uris != null) {
			size += uris.size();
		}
		
		hideLayouts(holder.rowOne, holder.rowTwo);
		// rows needed for all photos, rounded up and limited to the two rows of the layout
		int rowCount = BigDecimal.valueOf((double)size / (double)columnCount).setScale(0, BigDecimal.ROUND_UP).intValue();
		// Example: 5 photos give 5 / 4 = 1.25, rounded up to 2 rows; 9 photos would give 3, capped
		// at 2, so photos past the eighth are not shown.
		if (rowCount > 2) {
			rowCount = 2;
		} else if (rowCount < 0){
			rowCount = 0;
		}
		
		for (int i=0; i<rowCount; ++i) {
			LinearLayout layout = holder.photoRows.get(i);
			layout.setVisibility(View.VISIBLE);
			
			// Row i gets all four cells while at least four photos remain from its start, and
			// otherwise gets the remainder. Example: with 5 photos, row 0 has len 1, which becomes
			// 4, and row 1 has len -3, which becomes 1.
			int len = size - (i + 1) * columnCount;
			
			if (len == 0 || len > 0) {
				len = columnCount;
			} else {
				len += columnCount;
			}
			
			// Each row's first children must be the photo cells in order; the URI index is the row
			// times four plus the column.
			for (int j=0; j<len; ++j) {
				View child = layout.getChildAt(j);
				child.setVisibility(View.VISIBLE);
				
				if (child instanceof ImageView) {
					String url = uris.get(i * columnCount + j);
					// URIs that do not start with http, such as file URIs, go straight to
					// ImageLoader; http URLs load through ImageHelper as 76 dp squares with a
					// loading placeholder.
					if (!url.substring(0, 4).equals("http")) {
						ImageLoader.getInstance().displayImage(url, (ImageView)child);
					} else {
						ImageHelper.displaySquareImage(uris.get(i * columnCount + j), CommonUtils.dpToPx(76), CommonUtils.dpToPx(76),
							(ImageView) child, R.drawable.picture_loading);
					}
				}
			}
		}
		
	}
}
