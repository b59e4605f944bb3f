/*
 * Confirms a grid-item deletion: it takes the house at the captured position from the grid view's
 * current adapter and deletes it through the owner's fragment with type 2, where list deletion
 * passes 1.
 */
package com.cyratra.miju.ui.client2;

import android.content.DialogInterface;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.ui.common.BrokerHouseAdapter;

class GridDialogConfirmListener implements DialogInterface.OnClickListener {
	private final int position;

	final GridLongClickListener owner;

	GridDialogConfirmListener(GridLongClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BrokerHouseAdapter adapter = (BrokerHouseAdapter) owner.fragment.gridView
				.getAdapter();
		BrokerHouse house = adapter.getItem(position);
		owner.fragment.deleteHouse(house, 2);
	}
}
