/*
 * Turns a tap on a list row into the selected Property and hands it to the select screen.
 */
package com.cyratra.miju.ui.house;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cyratra.miju.domain.Property;

class PropertySelectItemClickListener implements AdapterView.OnItemClickListener {
	final PropertySelect2UI_ ui;
	PropertySelectItemClickListener(PropertySelect2UI_ ui){
		this.ui = ui;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Adapter adapter = parent.getAdapter();
		// The adapter's item must be a Property, as PropertyNameAdapter returns; a null item is
		// passed on unchanged.
		final Property property = (Property)adapter.getItem(position);
		ui.onPropertySelected(property);
	}	
}
