package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageHelper;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.springframework.util.StringUtils;

/**
 * Cell binder for a PicCache in a four-column photo grid; the photo and the remove overlay both
 * carry the PicCache as their tag.
 */
@EBean
public class PicCacheItemBinder extends ViewHolderAdapter<ViewHolder, PicCache> {

	@RootContext
	Activity rootActivity;

	/**
	 * Told when a photo is tapped (ForwardClickListener); null leaves taps unanswered.
	 */
	public OnViewTapListener photoCacheDao;

	/**
	 * Must be above zero because computeSizes divides by it.
	 */
	int columnCount = 4;
	int itemSide;

	View.OnClickListener photoClickListener = new ForwardClickListener(this);
	View.OnClickListener removeClickListener = new PhotoPickClickListener(this);

	public PicCacheItemBinder(Context context) {
		super(context);
	}

	/**
	 * Square cells, four per row with 4dp gaps around each.
	 */
	@AfterInject
	void computeSizes() {
		DisplayMetrics dm = CommonUtils.getDisplayMetrics(rootActivity);
		// For example, at density 2 and 720px wide the gaps are 4*2*5 = 40px, so each side is
		// (720-40)/4 = 170px.
		float gaps = 4f * dm.density * (columnCount + 1);
		// The cast drops any fraction, so a row never overflows the width.
		itemSide = (int) ((dm.widthPixels - gaps) / columnCount);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.pic_cache_item;
	}

	@Override
	protected ViewHolder createHolder() {
		return new ViewHolder();
	}

	@Override
	protected void bindHolder(View view, ViewHolder holder) {
		holder.container = (LinearLayout) view.findViewById(R.id.pic_cache_container);
		holder.photo = (ImageView) view.findViewById(R.id.pic_cache_photo);
		holder.overlay = (ImageView) view.findViewById(R.id.pic_cache_overlay);
		// Fixes each cell to an itemSide square whatever the layout declares.
		holder.container.getLayoutParams().width = itemSide;
		holder.container.getLayoutParams().height = itemSide;
		holder.photo.setOnClickListener(photoClickListener);
		holder.overlay.setOnClickListener(removeClickListener);
	}

	/**
	 * A local file comes first, then a cached copy, then the server guid.
	 */
	@Override
	protected void bindItem(ViewHolder holder, PicCache photo) {
		// Both tags are reset on every bind, so a recycled cell's listeners get the PicCache it
		// shows now.
		holder.photo.setTag(photo);
		holder.overlay.setTag(photo);
		// The image is decoded at a fixed 76dp square, independent of itemSide.
		int side = CommonUtils.dpToPx(76);
		if (photo.filePhoto != null) {
			ImageHelper.displaySquareImage(photo.filePhoto.getAbsolutePath(), side, side, holder.photo,
					R.drawable.photo_loading);
		} else if (photo.fileName != null && photo.fileName.indexOf(".imgcache") != -1) {
			ImageHelper.displaySquareImage(photo.fileName, side, side, holder.photo, R.drawable.photo_loading);
		} else if (StringUtils.hasText(photo.guid)) {
			// With no file, no cached name and no guid, nothing is loaded into the view.
			ImageHelper.displaySquareImage(photo.guid, side, side, holder.photo, R.drawable.photo_loading);
		}
	}
}
