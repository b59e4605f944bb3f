/*
 * Feeds a list of properties to a ListView on the property select screen; each row shows the
 * trimmed name, and rows reuse a PropertyNameViewHolder kept in the view's tag.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.model.PropertyNameListItemModel;

import java.util.List;

/**
 * 小区名称列表适配器
 *
 */
class PropertyNameAdapter extends BaseAdapter  {
	final PropertySelect2UI ui;
	
	Context context;
	/**
	 * Holds the raw list passed to the constructor without a check; a null list counts as empty.
	 */
	List<Property>properties;
	//此类实例化参数：ui, context, dataSource
	public PropertyNameAdapter(PropertySelect2UI ui, Context context, List properties) {
		super();
		
		this.ui = ui;		
		this.context = context;
		this.properties = properties;
	}
	
	public Property getProperty(int position){
		// Returns null only when the list is empty; an out-of-range position on a non-empty list
		// still throws from get.
		return (getCount() > 0) ? properties.get(position) : null;
	}

	@Override
	public int getCount() {
		return (properties != null) ? properties.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getProperty(position);
	}

	@Override
	public long getItemId(int position) {
		long id = 0;
		Property hit = getProperty(position);
		// The id is read only when the item is also a PropertyNameListItemModel, otherwise the row
		// reports 0; casting through Object lets this check and cast compile whatever the relation
		// between the two types.
		if(hit != null && (Object) hit instanceof PropertyNameListItemModel){
			final PropertyNameListItemModel item = (PropertyNameListItemModel) (Object) hit;
			id = item.id;
		}
		
		return id;
	}
	
	//ListView的item中展示视图：包含视图做成员变量和视图回收。
	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		PropertyNameViewHolder holder;
		if (rowView == null) {
			holder = new PropertyNameViewHolder(this);
			rowView = LayoutInflater.from(context).inflate(R.layout.property_name_item, null);
			holder.nameText = (TextView)rowView.findViewById(R.id.propertyNameText);
			rowView.setTag(holder);
		} else {
			holder = (PropertyNameViewHolder)rowView.getTag();
		}
		
		//具体绑定
		final Property hit = getProperty(position);
		// The name is trimmed before display, so " Park " shows as "Park"; this needs a non-null
		// item and name.
		holder.nameText.setText(hit.getName().trim());
		
		return rowView;
	}
}
