/*
 * Positive-button handler for DeleteLongClickListener's dialog. It looks up the house at the
 * captured position in the owner's grid adapter and passes it to deleteHouse with 2 as the second
 * argument.
 */
package com.cyratra.miju.ui.house;

import android.content.DialogInterface;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.ui.common.BrokerHouseAdapter;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteLongClickListener listener;

    private final int position;

    DeleteConfirmListener(DeleteLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
        // The adapter is read when the user confirms, so the position is resolved against the
        // grid's contents at that moment.
        BrokerHouseAdapter adapter = (BrokerHouseAdapter) listener.owner.gridView.getAdapter();
		BrokerHouse house = adapter.getItem(position);
		listener.owner.deleteHouse(house, 2);
	}

}
