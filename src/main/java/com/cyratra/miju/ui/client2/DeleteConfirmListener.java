/*
 * Positive-button handler for HouseLongClickListener's delete dialog: when pressed, it takes the
 * house at the captured position from the fragment's listAdapter and calls deleteHouse with type
 * 1.
 */
package com.cyratra.miju.ui.client2;

import android.content.DialogInterface;

import com.cyratra.miju.domain.BrokerHouse;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final int position;

	final HouseLongClickListener owner;

	DeleteConfirmListener(HouseLongClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BrokerHouse house = owner.owner.listAdapter.getItem(position);
		owner.owner.deleteHouse(house, 1);
	}
}
