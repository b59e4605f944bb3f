/*
 * Long-pressing an item opens a confirmation dialog for deleting that house. The delete button
 * hands the position to DeleteConfirmListener, which performs the deletion, and the cancel button
 * only closes the dialog.
 */
package com.cyratra.miju.ui.client2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class HouseLongClickListener implements AdapterView.OnItemLongClickListener {
	final BrokerHouseListFragment owner;

	HouseLongClickListener(BrokerHouseListFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		AlertDialog dialog = new AlertDialog.Builder(owner.getActivity())
				.setTitle("温馨提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("请确定是否要删除该房源吗？")
				.setPositiveButton("删除",
						new DeleteConfirmListener(this, position))
				.setNegativeButton("取消", new DeleteCancelListener(this))
				.create();
		dialog.show();
		// Returning true consumes the long press, so no ordinary item click fires after it.
		return true;
	}
}
