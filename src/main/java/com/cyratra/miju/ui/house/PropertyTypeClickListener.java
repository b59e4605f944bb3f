/*
 * Order matters: clearSelection runs first, so the clicked view ends up as the only one selected.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

// 小区类型选项的单击处理：清除其他选项后选中当前视图
class PropertyTypeClickListener implements View.OnClickListener {
	final PropertyTypeUI ui;
	PropertyTypeClickListener(PropertyTypeUI ui){
		this.ui = ui;
	}
	@Override
	public void onClick(final View view) {
		ui.clearSelection();
		view.setSelected(true);
	}
}
