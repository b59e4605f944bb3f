/*
 * Presents District items while delegating each row's view to an injected DistrictGridAdapter, so
 * both adapters share one cell layout. It also finds the checked district and toggles the enabled
 * flag of all unchecked districts together.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.domain.District;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class DistrictListAdapter extends ListBaseAdapter<District>{

	@Bean
	public DistrictGridAdapter gridAdapter;
	
	public DistrictListAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Returns the first checked district in list order, or null when none is checked.
	 */
	public District getCheckedDistrict() {
		District checked = null;
		for (District district : items) {
			if (district.isChecked) {
				checked = district;
				break;
			}
		}
		return checked;
	}

	@Override
	public void addItem(District district) {
		super.addItem(district);
	}
	
	@Override
	public void setItems(List<District> items) {
		// The cast requires an ArrayList; any other List implementation throws ClassCastException.
		super.setItems((ArrayList<District>) items);
	}
	
	/**
	 * Checked districts keep their enabled state. The refresh redraws the rows with the new flags.
	 */
	public void setAllEnabled(boolean isEnable) {
		for (District district : items) {
			if (!district.isChecked) {
				district.isEnable = isEnable;
			}
		}
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		int superCount = super.getCount();
		return superCount;
	}
	
	@Override
	public long getItemId(int position) {
		// For an out-of-range position, getItem returns null, the dereference throws, and the
		// catch leaves the result at -1.
		long id = -1;
		try {
			District district = (District) getItem(position);
			id = district.id;
		} catch (Exception e) {
		}
		return id;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		District district = ((District)getItem(position));
		convertView = gridAdapter.getView(convertView, district);
		return convertView;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();	
		
	}
}
