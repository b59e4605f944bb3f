/*
 * List adapter that shows one trimmed name per PropertyVo row, reusing recycled rows through a
 * PropertyViewHolder kept in each view's tag. A null list counts as empty.
 */
package com.cyratra.miju.ui.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.PropertyVo;

import java.util.List;

class PropertyAdapter extends BaseAdapter {
	public PropertyAdapter(PropertySelectUI propertySelectUi,Context context, List properties) {
		this.propertySelectUi = propertySelectUi;
		this.context = context;
		this.properties = properties;
	}

	final PropertySelectUI propertySelectUi;
	Context context;
	List<PropertyVo> properties;

	@Override
	public int getCount() {
		return properties != null ? properties.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null only when the list is null or empty; otherwise it is the element at that
		// position.
		return this.getCount() > 0 ? properties.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		Object item = this.getItem(position);
		// Falls back to 0 when there is no item.
		return (item != null && item instanceof PropertyVo) ? ((PropertyVo) item).id
				: 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only new rows are inflated and get a holder; a recycled convertView already carries its
		// holder in the tag.
		if (convertView == null) {
			PropertyViewHolder holder = new PropertyViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_search_property, null);

			holder.nameText = (TextView) convertView
					.findViewById(R.id.propertyNameText);

			convertView.setTag(holder);
		}

		PropertyViewHolder holder = (PropertyViewHolder) convertView.getTag();

		PropertyVo item = (PropertyVo) this.getItem(position);

		holder.nameText.setText(item.name.trim());

		return convertView;
	}
}
