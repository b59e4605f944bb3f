/*
 * List adapter that shows each PhotoTextGroup as a row with its description, a formatted creation
 * time and up to eight thumbnails in two rows of four. A PhotoTextViewHolder is stored as each row
 * view's tag and also on every button and photo cell, so the four shared listeners built once in
 * the constructor recover the row from the clicked view. getView rewrites the holder's position
 * and group on every bind, which keeps those listeners pointing at the item now shown.
 */
package com.cyratra.miju.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class BrokerPhotoGroupAdapter extends BaseAdapter {

	List<PhotoTextGroup> items;
	Context context;
	private View.OnClickListener toggleListener;
	private View.OnClickListener deleteListener;
	private View.OnClickListener addListener;
	private View.OnClickListener seeListener;

	
	
	final BrokerPhotoGroupUI owner;
	
	public BrokerPhotoGroupAdapter(BrokerPhotoGroupUI ownerUI,
			Context context, List items) {
		super();
		this.owner = ownerUI;
		this.context = context;
		this.items = items;
		this.toggleListener = new PhotoTextToggleListener(this);
		this.seeListener = new PhotoTextSeeListener(this);
		this.deleteListener = new PhotoTextDeleteListener(this);
		this.addListener = new PhotoTextAddListener(this);

	}

	/**
	 * Resets a recycled row before binding: each layout collapses with GONE and each child turns
	 * INVISIBLE, so cells left visible by an earlier item do not show stale images.
	 */
	private void hideLayouts(LinearLayout... layouts) {
		LinearLayout layout;
		for (int i = 0; i < layouts.length; i++) {
			layout = layouts[i];
			layout.setVisibility(View.GONE);
			int count = layout.getChildCount();
			for (int j = 0; j < count; j++) {
				View item = layout.getChildAt(j);
				item.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Sets every child's layout height to owner.itemWidth; getView calls this only for a freshly
	 * inflated view, and recycled views keep the params.
	 */
	private void setChildHeights(LinearLayout... layouts) {
		LinearLayout layout;
		int count;
		View item;
		for (int i = 0; i < layouts.length; i++) {
			layout = layouts[i];
			count = layout.getChildCount();
			for (int j = 0; j < count; j++) {
				item = layout.getChildAt(j);
				item.getLayoutParams().height = owner.itemWidth;
			}
		}
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null only when the list is null or empty; on a non-empty list the index goes
		// straight to List.get.
		return getCount() > 0 ? items.get(arg0) : null;
	}

	@Override
	public long getItemId(int arg0) {
		Object item = getItem(arg0);
		if (item != null && item instanceof PhotoTextGroup) {
			return ((PhotoTextGroup) item).id;
		}
		return 0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		View view = arg1;
		PhotoTextViewHolder holder;
		// Only a freshly inflated view gets lookups, tags and listeners; a recycled view already
		// carries its holder.
		if (view == null) {
			holder = new PhotoTextViewHolder(this);

			view = LayoutInflater.from(context).inflate(
					R.layout.photo_text_item_info, null);
			holder.row1 = (LinearLayout) view
					.findViewById(R.id.photo_row1_layout);
			holder.row2 = (LinearLayout) view
					.findViewById(R.id.photo_row2_layout);

			holder.detailLayout = (LinearLayout) view
					.findViewById(R.id.photo_text_detail_layout);
			holder.descriptionView = (TextView) view
					.findViewById(R.id.description_textview);
			holder.summaryView = (TextView) view
					.findViewById(R.id.summary_textview);

			holder.moreButton = (ImageButton) view
					.findViewById(R.id.more_button);
			holder.moreButton.setTag(holder);
			holder.moreButton.setOnClickListener(toggleListener);
			holder.deleteButton = (Button) view
					.findViewById(R.id.delete_button);
			holder.deleteButton.setTag(holder);
			holder.deleteButton.setOnClickListener(deleteListener);
			holder.addButton = (Button) view.findViewById(R.id.add_button);
			holder.addButton.setTag(holder);
			holder.addButton.setOnClickListener(addListener);

			holder.photoRows = new ArrayList<LinearLayout>();
			holder.photoRows.add(holder.row1);
			holder.photoRows.add(holder.row2);
			LinearLayout row;
			int count;
			View item;
			for (int i = 0; i < holder.photoRows.size(); i++) {
				row = holder.photoRows.get(i);
				count = row.getChildCount();
				for (int j = 0; j < count; j++) {
					item = row.getChildAt(j);
					item.setTag(holder);
					item.setOnClickListener(seeListener);
				}
			}
			setChildHeights(holder.row1, holder.row2);

			view.setTag(holder);

		}
		// The holder is shared with the listeners, and a recycled view may last have shown another
		// item, so position and group are refreshed on every bind.
		holder = (PhotoTextViewHolder) view.getTag();
		holder.position = arg0;
		PhotoTextGroup item = (PhotoTextGroup) getItem(arg0);
		holder.group = item;

		ArrayList<Pic> photos = new ArrayList<Pic>();
		photos.addAll(item.pics);

		int photoCount = photos != null ? photos.size() : 0;

		holder.descriptionView.setText(item.description);
		hideLayouts(holder.row1, holder.row2);// 每行是四个

		// Rounding mode 0 is ROUND_UP, so any remainder adds a row: 5 photos give 1.25, rounded to
		// 2; 10 photos give 3, clamped below to 2, so at most 8 photos show.
		int rowCount = BigDecimal.valueOf(photoCount / 4.0).setScale(0, 0).intValue();// 向上取整，计算有多少行
		rowCount = rowCount > 2 ? 2 : rowCount < 0 ? 0 : rowCount;// 最多2行，最少0行

		int counter = 0;
		int j;
		Pic p;
		for (int i = 0; i < rowCount; i++) {
			LinearLayout row = holder.photoRows.get(i);
			row.setVisibility(View.VISIBLE);
			// count is the photo total needed to fill up to this row, cut to photoCount when
			// fewer; with 6 photos row 0 keeps 4 and fills 4 cells, and row 1 gets 8-2=6, and the
			// else branch fills 6-4=2.
			int count = (i + 1) * 4;
			int remaining = photoCount - count;
			if (remaining != 0 && remaining <= 0) {
				count += remaining;
			}
			// A count of 4 or less occurs only on the first row, because a second row exists only
			// when photoCount exceeds 4.
			if (count <= 4) {
				for (j = 0; j < count; j++) {
					View child = row.getChildAt(j);
					child.setVisibility(View.VISIBLE);
					// counter walks the photo list across both rows, so row 1 continues where row
					// 0 stopped.
					p = photos.get(counter++);
					final String url = ImageHelper.buildImageUrlSafe(p.guid,
							60, 60);
					ImageLoader.getInstance().displayImage(url,
							(ImageView) row.getChildAt(j));
				}
			} else {
				for (j = 0; j < count - 4; j++) {
					View child = row.getChildAt(j);
					child.setVisibility(View.VISIBLE);
					p = photos.get(counter++);
					final String url = ImageHelper.buildImageUrlSafe(p.guid,
							60, 60);
					ImageLoader.getInstance().displayImage(url,
							(ImageView) row.getChildAt(j));
				}
			}
		}

		// With a creationDate of 0 the date keeps the current time, so such groups show the moment
		// of binding.
		Date date = new Date();

		if (item.creationDate != 0) {
			date.setTime(item.creationDate);
		}

		holder.summaryView.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));

		return view;
	}

}
