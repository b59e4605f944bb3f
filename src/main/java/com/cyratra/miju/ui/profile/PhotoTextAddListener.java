/*
 * Opens the add-photo screen for the tapped row's group: the holder tag gives the position, the
 * adapter maps it to a PhotoTextGroup, and the builder carries that group's id and starts with
 * request code 1451.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.ui.broker.AddBrokerPhotoIntentBuilder;
import com.cyratra.miju.ui.broker.AddBrokerPhotoUI_;

/**
 * 添加图片listener
 */

final class PhotoTextAddListener implements View.OnClickListener {

	final BrokerPhotoGroupAdapter adapter;
	
	PhotoTextAddListener(BrokerPhotoGroupAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		PhotoTextViewHolder holder = (PhotoTextViewHolder) view.getTag();
		
		PhotoTextGroup group = (PhotoTextGroup)adapter.getItem(holder.position);
		AddBrokerPhotoIntentBuilder builder = AddBrokerPhotoUI_.builder(adapter.owner.getActivity());
		builder.withPtgId(group.id);
		builder.startWithRequestCode(1451);

	}

}
