/*
 * Flips a row between its detail layout and its summary text, showing one and hiding the other on
 * each click; any detail state other than VISIBLE, INVISIBLE included, counts as hidden and gets
 * shown.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

/**
 * 切换显示图文详情或摘要
 */

final class PhotoTextToggleListener implements View.OnClickListener {

	
	final BrokerPhotoGroupAdapter adapter;
	
	PhotoTextToggleListener(BrokerPhotoGroupAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		PhotoTextViewHolder holder = (PhotoTextViewHolder) view.getTag();
		if (holder.detailLayout.getVisibility() == View.VISIBLE) {
			holder.detailLayout.setVisibility(View.GONE);
			holder.summaryView.setVisibility(View.VISIBLE);
		} else {
			holder.detailLayout.setVisibility(View.VISIBLE);
			holder.summaryView.setVisibility(View.GONE);
		}

	}

}
