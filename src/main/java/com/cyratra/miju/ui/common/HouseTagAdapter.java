/*
 * Adapter for a checkable list of house tags, with one extra row at position 0 that is bound with
 * a null item. Items are converted by HouseTagToHouseTagVo on the way in and read back as
 * SelectableHouseTag, whose isChecked and isEnable flags hold the selection. notifyDataSetChanged
 * disables the unchecked tags once three are checked.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.api.convert.HouseTagToHouseTagVo;
import com.cyratra.miju.domain.HouseTag;
import com.cyratra.miju.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class HouseTagAdapter extends ListBaseAdapter<HouseTag> {
	
	@Bean
	public HouseTagView itemView;

	public HouseTagAdapter(Context context) {
		super(context);
	}
	
	public String getCheckedNames() {
		ArrayList<String> checkedNames = new ArrayList<String>();
		// Stored items are cast to SelectableHouseTag here and in the other loops, so every item
		// added must convert to that type.
		for(Object item : items) {
			SelectableHouseTag tag = (SelectableHouseTag) item;
			if(tag.isChecked) checkedNames.add(tag.name);
		}
		return StringUtils2.join(checkedNames, ",");
	}
	
	@Override
	public void addItem(HouseTag item) {
		super.addItem(new HouseTagToHouseTagVo().convert(item));
	}
	
	@Override
	public void setItems(List<HouseTag> items) {
		super.setItems((List<HouseTag>) (List) new HouseTagToHouseTagVo().convert(items));
	}
	
	public void setUncheckedEnable(boolean v) {
		for(Object item : items) {
			SelectableHouseTag tag = (SelectableHouseTag) item;
			if(!tag.isChecked) {
				tag.isEnable = v;
			}
		}
		super.notifyDataSetChanged();
	}
	
	public int getCheckedCount() {
		int count = 0;
		for(Object item : items) {
			SelectableHouseTag tag = (SelectableHouseTag) item;
			if(tag.isChecked) count++;
		}
		return count;
	}
	
	/**
	 * 标记被选中的标签
	 */
	public void checkTags(List<HouseTag> tags) {
		if(tags == null) return;
		for(HouseTag tag : tags) {
			for(Object item : items) {
				SelectableHouseTag stag = (SelectableHouseTag) item;
				// Tags are matched by id, and an id not in the list is skipped. Each match is also
				// enabled again.
				if(stag.id == tag.id) {
					stag.isChecked = true;
					stag.isEnable = true;
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The count is one more than the stored items, to make room for the extra row at position
		// 0.
		return super.getCount() + 1;
	}

	@Override
	public long getItemId(int position) {
		// Rows are shifted by one like getView; position 0 (the extra row) or any failed lookup
		// yields -1.
		try {
			return getItem(position - 1).id;
		} catch (Exception e) {
			return -1;
		}
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if(position == 0) {
			return itemView.getView(view, null);
		}
		return itemView.getView(view, getItem(position - 1));
	}

	@Override
	public void notifyDataSetChanged() {
		// At 3 or more checked tags, setUncheckedEnable(false) disables the rest and does the
		// notifying itself. Below 3 the call only notifies and leaves the isEnable flags as they
		// are.
		if(getCheckedCount() >= 3) setUncheckedEnable(false);
		else super.notifyDataSetChanged();
	}

}
