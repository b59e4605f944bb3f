/*
 * Toggles a tapped row's check box and records it in the screen's selectedIds map, keyed by list
 * position rather than house id.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.cyratra.miju.R;

class SendSaleHouseItemClickListener implements AdapterView.OnItemClickListener {

	final SendSaleHouseToClientUI ui;

	SendSaleHouseItemClickListener(SendSaleHouseToClientUI ui) {
		this.ui = ui;
	}

	// checkbox控制
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CheckedTextView checkBox = (CheckedTextView) view.findViewById(R.id.textIsex);
		// 手动更改状态
		checkBox.setChecked(!checkBox.isChecked());

		// Unchecked rows are removed rather than stored as false, so the map's size equals the
		// checked count.
		if (checkBox.isChecked()) {
			// 点选的位置加入已选集合
			ui.selectedIds.put(position, checkBox.isChecked());
		} else {
			// 取消选定则删除
			ui.selectedIds.remove(position);
		}
	}
}
