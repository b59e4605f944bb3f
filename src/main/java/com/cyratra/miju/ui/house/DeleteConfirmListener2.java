/*
 * Positive-button handler for DeleteLongClickListener2's dialog. It takes the house at the
 * captured position from the owner's listAdapter and passes it to deleteHouse with 1 as the second
 * argument.
 */
package com.cyratra.miju.ui.house;

import android.content.DialogInterface;

import com.cyratra.miju.domain.BrokerHouse;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    final DeleteLongClickListener2 listener;

	private final int position;

	DeleteConfirmListener2(DeleteLongClickListener2 listener, int position) {
        this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        BrokerHouse house = listener.owner.listAdapter.getItem(position);
        listener.owner.deleteHouse(house, 1);
	}

}
