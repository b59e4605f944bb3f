/*
 * Shows ConfigItem entries as checkable text rows. getCount takes its size from the list passed to
 * the constructor, but getItem reads the owner's items list. The two lists must therefore be the
 * same list, or at least the same length, to avoid index errors.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.cyratra.miju.R;

import java.util.List;

class ConfigItemAdapter extends BaseAdapter {
    final HouseConfigUI owner;

    Context context;

	List<ConfigItem> items;

    public ConfigItemAdapter(HouseConfigUI houseConfigUI, Context context2, List items2) {
        super();
        owner = houseConfigUI;
        context = context2;
		items = items2;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        // Reads owner.items, not this adapter's items field.
        return owner.items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
    	// A fresh row is inflated on every call and convertView is ignored, so no checked state
    	// carries over from a recycled view.
    	convertView = LayoutInflater.from(context).inflate(R.layout.manage_configs_item, null);
    	CheckedTextView textView = (CheckedTextView) convertView.findViewById(R.id.checkedConfigView);
    	convertView.setTag(textView);
    	ConfigItem item = (ConfigItem) this.getItem(position);
        // Only checked == 1 shows the item as checked; any other value shows it unchecked.
        if(item.checked == 1) {
            textView.setChecked(true);
        } else {
            textView.setChecked(false);
        }
    	textView.setText(item.name);
		return convertView;
    }
}
