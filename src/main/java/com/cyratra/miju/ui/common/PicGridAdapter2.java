/*
 * Grid adapter over PicCache items that adds one trailing cell and builds every cell through an
 * injected helper. It toggles three images per cell: item cells show the second and third and hide
 * the first, and the trailing cell does the reverse.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.api.vo.PicCache;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class PicGridAdapter2 extends ListBaseAdapter<PicCache> {
	@Bean
	PicGridAdapter viewHelper;

	public PicGridAdapter2(Context context) {
		super(context);
	}
	
	public void setCallback(ViewClickCallback viewclickcallback) {
		// The callback is kept on the helper's selectionCallback field; this adapter keeps no
		// copy.
		viewHelper.selectionCallback = viewclickcallback;
	}

	// one extra cell after the items
	@Override
	public int getCount() {
		return super.getCount() + 1;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// With three items getCount is 4, so position 3 is the trailing cell and never reaches
		// getItem; with no items only that cell shows.
		if (position == getCount() - 1) {
			view = viewHelper.ensureView(convertView);
			PicViewHolder picviewholder = (PicViewHolder) viewHelper.getHolder(view);
			picviewholder.firstImage.setVisibility(View.VISIBLE);
			picviewholder.secondImage.setVisibility(View.GONE);
			picviewholder.thirdImage.setVisibility(View.GONE);
		} else {
			view = viewHelper.getView(convertView, getItem(position));
			PicViewHolder picviewholder = (PicViewHolder) viewHelper.getHolder(view);
			picviewholder.firstImage.setVisibility(View.GONE);
			picviewholder.secondImage.setVisibility(View.VISIBLE);
			picviewholder.thirdImage.setVisibility(View.VISIBLE);
		}
		return view;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
