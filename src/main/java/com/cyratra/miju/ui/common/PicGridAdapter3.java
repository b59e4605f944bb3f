/*
 * Adapts a list of PicCache items to grid cells through the injected PicCacheItemBinder and adds
 * one trailing cell with no photo after the data. Taps reach the listener given to
 * setItemClickListener, which is stored on the binder.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyratra.miju.api.vo.PicCache;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class PicGridAdapter3 extends ListBaseAdapter<PicCache> {
	@Bean
	PicCacheItemBinder itemHelper;
	
	/**
	 * Holder of the view that getView built most recently.
	 */
	ViewHolder holder;

	public PicGridAdapter3(Context context) {
		super(context);
		
	}
	
	public void setItemClickListener(OnViewTapListener listener) {
		itemHelper.photoCacheDao = listener;
	}

	// one extra trailing cell after the data items
	@Override
	public int getCount() {
		return super.getCount() + 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		
		// With 3 items getCount returns 4, so position 3 is the extra cell. It gets a view and a
		// holder but no item, and both of its images are hidden.
		if (position == getCount() - 1) {
			view = itemHelper.ensureView(convertView);
			holder = (ViewHolder) itemHelper.getHolder(view);
			holder.overlay.setVisibility(ImageView.GONE);
			holder.photo.setVisibility(ImageView.GONE);
		} else {
			view = itemHelper.getView(convertView, (PicCache) getItem(position));
			holder = (ViewHolder) itemHelper.getHolder(view);
			holder.overlay.setVisibility(ImageView.GONE);
			holder.photo.setVisibility(ImageView.VISIBLE);
		}
		
		return view;
	}

}
