/*
 * Starts deleting a photo-text group: it looks up the row's group through the holder tag's
 * position, records it in owner.selectedGroup, shows a progress dialog kept in
 * owner.progressDialog, then calls owner.deletePhoto.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.util.CommonUtils;

/**
 * 删除
 */

final class PhotoTextDeleteListener implements View.OnClickListener {

	final BrokerPhotoGroupAdapter adapter;
	
	PhotoTextDeleteListener(BrokerPhotoGroupAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		PhotoTextViewHolder holder = (PhotoTextViewHolder) view.getTag();
		adapter.owner.selectedGroup = (PhotoTextGroup) adapter.getItem(holder.position);
		adapter.owner.progressDialog = CommonUtils.showProgressDialog(adapter.owner.getActivity(), "删除中...");
		adapter.owner.deletePhoto(adapter.owner.selectedGroup);
	}

}
