/*
 * Toggles a tapped row's check box and mirrors it into the screen's selectedItems map by list
 * position, which SendRecommendHouseAdapter reads back when rebinding rows.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.cyratra.miju.R;

class SendRecommendHouseItemClickListener implements AdapterView.OnItemClickListener {

	final SendRecommendSaleHouseToClientUI ui;

	SendRecommendHouseItemClickListener(SendRecommendSaleHouseToClientUI ui) {
		this.ui = ui;
	}

	// checkbox控制
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CheckedTextView checkBox = (CheckedTextView) view.findViewById(R.id.textIsex);
		// 手动更改状态
		checkBox.setChecked(!checkBox.isChecked());

		// Only checked positions stay in the map, since unchecking deletes the key instead of
		// storing false.
		if (checkBox.isChecked()) {
			// 点选的位置加入已选集合
			ui.selectedItems.put(position, checkBox.isChecked());
		} else {
			// 取消选定则删除
			ui.selectedItems.remove(position);
		}
	}
}
