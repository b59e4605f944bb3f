package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.house.PhotoItem;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.ArrayList;

/**
 * Grid of photo thumbnails to pick from; a tap marks or unmarks a photo. The photo list is the
 * caller's own, filled while the grid shows.
 */
@EBean
public class PhotoAdapter extends BaseAdapter {

	/**
	 * The marked photos in the order they were picked, and who is told of changes.
	 */
	public static class Selection {
		/**
		 * Null means no one is told. In onItemSelected it may refuse a pick by setting the item's
		 * selected back to false.
		 */
		public ImageSelectListener limitListener;
		/**
		 * Only toggle changes this, and it uses each item's selected flag, so a photo appears at
		 * most once.
		 */
		final ArrayList<PhotoItem> picked = new ArrayList<PhotoItem>();
	}

	@RootContext
	Context context;

	public final Selection selection = new Selection();

	private ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();

	private final View.OnClickListener cellClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Each getView sets the tag again, so a recycled cell toggles the photo it shows now.
			toggle((PhotoItem) view.getTag());
		}
	};

	public void setPhotos(ArrayList<PhotoItem> photos) {
		// The list is kept, not copied, so items the caller adds later show after the next
		// notifyDataSetChanged.
		this.photos = photos;
		notifyDataSetChanged();
	}

	public ArrayList<PhotoItem> getSelectedPhotos() {
		// Returns a copy, so callers cannot change the picked list.
		return new ArrayList<PhotoItem>(selection.picked);
	}

	public int getSelectedCount() {
		return selection.picked.size();
	}

	/**
	 * A newly marked photo counts at once, so the listener sees it; if the listener unmarks it, it
	 * is dropped again.
	 */
	void toggle(PhotoItem item) {
		if (item.selected) {
			item.selected = false;
			selection.picked.remove(item);
			if (selection.limitListener != null) {
				selection.limitListener.onSelectionChanged();
			}
		} else {
			item.selected = true;
			selection.picked.add(item);
			if (selection.limitListener != null) {
				selection.limitListener.onItemSelected(item);
			}
			// The listener refused the pick, so it must not stay counted.
			if (!item.selected) {
				selection.picked.remove(item);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public PhotoItem getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.photo_grid_item, parent, false);
			// Set only when the cell is inflated; recycled cells keep the listener and learn their
			// photo from the tag.
			view.setOnClickListener(cellClickListener);
		}
		PhotoItem item = getItem(position);
		view.setTag(item);
		((ImageView) view.findViewById(R.id.photo_grid_image)).setImageDrawable(item.thumbnail);
		// The check mark follows the item's selected flag on every bind.
		view.findViewById(R.id.photo_grid_check).setVisibility(item.selected ? View.VISIBLE : View.GONE);
		return view;
	}
}
