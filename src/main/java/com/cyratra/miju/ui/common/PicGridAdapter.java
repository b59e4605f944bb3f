/*
 * Fills a grid of photo cells from PicCache items, sized so that columnCount square cells and
 * their gaps span the screen width. After injection, initItemSize computes the cell side from the
 * root activity's display metrics. setupHolder applies that side to the checker and main image
 * views and wires the remove listener. bindPicture then loads the photo into the main image from
 * the first available source.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageHelper;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.springframework.util.StringUtils;

/**
 * 图片网格适配器，按 columnCount 列计算每格大小。
 */
@EBean
public class PicGridAdapter extends ViewHolderAdapter {
	int columnCount = 4;
	private int itemWidth;
	private int itemSide;
	
	@RootContext
	Activity activity;
	
	View.OnClickListener removeClickListener = new ClickDelegate(this);
	View.OnClickListener photoClickListener = new PhotoItemClickListener(this);
	public ViewClickCallback selectionCallback;

	public PicGridAdapter(Context context) {
		super(context);
	}
	
	@AfterInject
	void initItemSize() {
		DisplayMetrics dm = CommonUtils.getDisplayMetrics(activity);
		float sizePx = 4f * dm.density; // gap。
		float gaps = sizePx * (columnCount + 1);
		itemWidth = (int)((dm.widthPixels - gaps) / columnCount);
		itemSide = itemWidth;
	}

	protected void setupHolder(View view, PicViewHolder photoHolder) {
		photoHolder.secondImage = (ImageView) view.findViewById(R.id.imageView2);
		photoHolder.thirdImage = (ImageView) view.findViewById(R.id.imageView4);
		photoHolder.firstImage = (ImageView) view.findViewById(R.id.checker);
		photoHolder.firstImage.setOnClickListener(removeClickListener);
		
		// Only these two views get the computed side; thirdImage keeps its layout size.
		photoHolder.secondImage.getLayoutParams().height = itemSide;
		photoHolder.secondImage.getLayoutParams().width = itemSide;
		photoHolder.firstImage.getLayoutParams().height = itemSide;
		photoHolder.firstImage.getLayoutParams().width = itemSide;
	}
	
	@Override
	protected void bindViewHolder(View view, Object holder2) {
		setupHolder(view, (PicViewHolder) holder2);
	}
	
	protected void bindPicture(PicViewHolder holder, PicCache photo) {
		// The tag and listener are reset on every bind, so a reused view points at its current
		// photo.
		holder.thirdImage.setTag(photo);
		holder.thirdImage.setOnClickListener(photoClickListener);
		
		// 优先使用本地文件路径。
		if(photo.filePhoto !=null) {
			ImageHelper.displaySquareImage(photo.filePhoto.getAbsolutePath(), CommonUtils.dpToPx(76),
					CommonUtils.dpToPx(76), holder.secondImage, R.drawable.photo_loading);
		}
		else if(photo.fileName!=null && !photo.fileName.equals("") && photo.fileName.indexOf(".imgcache")!=-1) {
			ImageHelper.displaySquareImage(photo
					.fileName, CommonUtils.dpToPx(76), CommonUtils.dpToPx(76), holder.secondImage, R.drawable.photo_loading);
		}
		else if(StringUtils.hasText(photo.guid)) {
			ImageHelper.displaySquareImage(photo.guid, CommonUtils.dpToPx(76),
					CommonUtils.dpToPx(76), holder.secondImage, R.drawable.photo_loading);
		}
	}

	@Override
	protected void bindItem(Object holder2, Object photoCache) {
		bindPicture((PicViewHolder) holder2, (PicCache) photoCache);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.listing_gridimage_listitem;
	}

	protected PicViewHolder newHolder() {
		return new PicViewHolder();
	}

	@Override
	protected Object createHolder2() {
		return newHolder();
	}

}
