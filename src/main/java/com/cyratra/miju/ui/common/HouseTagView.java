/*
 * Draws tag cells for a grid from the house_tag_item layout: a null item becomes an add icon, and
 * any other item becomes a checkable label for a SelectableHouseTag. The cell size is computed
 * from the screen width after the views are set up. bindViews applies that size to both child
 * views and attaches two shared click listeners, which reach back into this object for its logger
 * and callbacks. Callers set addCallback and labelCallback to hear about taps.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.HouseTag;
import com.cyratra.miju.http.AppLogger;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class HouseTagView extends ViewHolderAdapter {

	@RootContext
	Activity activity;

	AppLogger logger = new AppLogger(this.getClass().getSimpleName());

	public OnAddListener addCallback;
	public LabelListener labelCallback;
	

	public HouseTagView(Context context) {
		super(context);
	}

	/**
	 * Exactly one of the icon and the checkbox stays visible, and the checkbox is enabled from
	 * tag.isEnable only when a tag is present.
	 */
	private void updateState(HouseTagViewHolder holder, SelectableHouseTag tag) {
		holder.icon.setVisibility(View.GONE);
		holder.checkBox.setVisibility(View.GONE);
		
		if (tag == null) {
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		
		if (tag != null) {
			holder.checkBox.setEnabled(tag.isEnable);
		}
	}
	
	/**
	 * These listeners are created when the object is initialised and shared by every cell, so they
	 * exist before any bindViews call.
	 */
	View.OnClickListener addClickListener = new AddTagClickListener(this);
	View.OnClickListener labelClickListener = new LabelClickListener(this);
	
	private DisplayMetrics metrics;
	int tagWidth, tagHeight;
	int columnCount = 3;
	float spacing = 4;
	/**
	 * Must run before bindViews, which copies tagWidth and tagHeight into each cell. Example: a
	 * 1080-pixel-wide screen at density 3 gives spacing 12 and tagWidth (1080 - 12*4) / 3 = 344,
	 * and tagHeight is the same.
	 */
	@AfterViews
	void initSizes() {
		metrics = new DisplayMetrics();
		activity.getWindow().getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		int pxWidth = metrics.widthPixels;

		spacing *= metrics.density;
		tagWidth = (int) ((pxWidth - spacing * (columnCount + 1)) / columnCount);
		tagHeight = tagWidth;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.house_tag_item;
	}

	protected HouseTagViewHolder createTagHolder() {
		return new HouseTagViewHolder();
	}

	protected void bindViews(View v, HouseTagViewHolder holder) {
		holder.icon = (ImageView) v.findViewById(R.id.house_tag_pic);
		holder.checkBox = (CheckedTextView) v
				.findViewById(R.id.house_tag_checkbox);

		ViewGroup.LayoutParams paramsIcon = holder.icon.getLayoutParams();
		paramsIcon.height = tagHeight;
		paramsIcon.width = tagWidth;

		ViewGroup.LayoutParams paramsChecker = holder.checkBox.getLayoutParams();
		paramsChecker.height = tagHeight;
		paramsChecker.width = tagWidth;

		holder.icon.setOnClickListener(addClickListener);
		// The holder is stored as the checkbox tag so LabelClickListener can reach the
		// SelectableHouseTag bound to that cell.
		holder.checkBox.setTag(holder);
		holder.checkBox.setOnClickListener(labelClickListener);
	}
	
	@Override
	protected Object createHolder() {
		return createTagHolder();
	}

	@Override
	protected void fillView(Object holder, Object obj) {
		HouseTagViewHolder htHolder = (HouseTagViewHolder)holder;
		HouseTag tag = (HouseTag)obj;
		fillHolder(htHolder, tag);
	}

	@Override
	protected void bindView(View v, Object holder) {
		HouseTagViewHolder htHolder = (HouseTagViewHolder)holder;
		bindViews(v, htHolder);
	}

	protected void fillHolder(HouseTagViewHolder holder, HouseTag obj)
	{
		 // Every non-null item must be a SelectableHouseTag, or this cast throws.
		 holder.tag = (SelectableHouseTag)obj;
		 updateState(holder, holder.tag);
		 
		 if (obj != null) {
			 holder.checkBox.setText(obj.name);
			 SelectableHouseTag sht = (SelectableHouseTag) obj;
			 holder.checkBox.setChecked(sht.isChecked);
		 }
	}
}
