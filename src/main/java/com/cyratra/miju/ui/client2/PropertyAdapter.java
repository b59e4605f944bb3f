/*
 * Adapter for the property list that draws each property in one of two layouts inside the same
 * item view, chosen on each bind from the fragment's displayMode. The first inflated row measures
 * the image size once from the screen width and the summary layout's margin and padding. Later
 * rows reuse that size. Binding hides both layouts and then fills and shows only the one for the
 * current mode.
 */
package com.cyratra.miju.ui.client2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.ui.common.ListBaseAdapter;

class PropertyAdapter extends ListBaseAdapter<Property>{
	
	int itemWidth;
	int itemHeight;
	final HouseListFragment fragment;
	/**
	 * Set once the first row has measured itemWidth and itemHeight; later rows reuse those values.
	 */
	boolean sizeInitialized=false;
	
	public PropertyAdapter(HouseListFragment fragment,Context context) {
		super(context);
		this.fragment=fragment;
	}

	private View createItemView(View view){
		if(view==null){
			PropertyViewHolder holder=new PropertyViewHolder(this);
			view=LayoutInflater.from(context).inflate(R.layout.property_list_item, null);
			holder.summaryLayout=(FrameLayout) view.findViewById(R.id.property_summary_layout);
			
			if (!sizeInitialized) {
				ViewGroup.LayoutParams lp = holder.summaryLayout
						.getLayoutParams();
				int padding = holder.summaryLayout.getPaddingLeft();
				int margin = ((LinearLayout.LayoutParams) lp).leftMargin;
				DisplayMetrics dMetrics=CommonUtils.getDisplayMetrics(fragment.getActivity());
				// Width is the screen minus left margin and padding on both sides: 1080 px with a
				// 30 px margin and 15 px padding gives 1080 - 90 = 990 px; height is 150 dp, 450
				// px at density 3. The layout params must be LinearLayout.LayoutParams for the
				// cast to hold.
				float w = dMetrics.widthPixels - (margin + padding) * 2;
				itemWidth = (int) (w);
				itemHeight = (int) (150 * dMetrics.density);
				sizeInitialized=true;
			}
			holder.listLayout=(LinearLayout) view.findViewById(R.id.property_list_layout);
			holder.image=(ImageView) view.findViewById(R.id.property_img_view);
			ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
			lp.width = itemWidth;
			lp.height = itemHeight;
			ImageView img_bg=(ImageView) view.findViewById(R.id.property_text_view);
			lp = img_bg.getLayoutParams();
			lp.width = itemWidth;
			lp.height = itemHeight;
		    holder.summaryTitle=(TextView) view.findViewById(R.id.property_title);
		    holder.listTitle=(TextView)view.findViewById(R.id.property_detail_title);
		    holder.listLocation=(TextView)view.findViewById(R.id.property_detail_address);
		    holder.summaryLocation=(TextView) view.findViewById(R.id.property_address);
		    holder.listCount=(TextView)view.findViewById(R.id.property_house_count);
		    holder.summaryCount=(TextView)view.findViewById(R.id.house_number);
		    view.setTag(holder);
		}
		return view;
	}
	
	PropertyViewHolder getHolder(View view){
		return (PropertyViewHolder)view.getTag();
	}
	
	void hideViews(PropertyViewHolder holder){
		holder.listLayout.setVisibility(View.GONE);
		holder.summaryLayout.setVisibility(View.GONE);
	}
	
	void bindProperty(PropertyViewHolder holder,Property property){
		// Both layouts are hidden first so a recycled row never shows the layout left over from
		// the previous mode.
		hideViews(holder);
		String location;
		String district = "未知片区";
		String cityzone = "未知城区";
		// A missing city zone or district throws and is caught, leaving the placeholder text in
		// the location string.
		try {
			cityzone = property.cityzone.name;
		} catch (Exception e) {
		}
		try {
			district = property.district.name;
		} catch (Exception e) {}
		location = cityzone + "-" + district;
		String ptitle=property.name.trim();
		// Only SUMMARY and LIST are handled; any other mode leaves both layouts hidden.
		switch(fragment.displayMode){
			case SUMMARY:			
				holder.summaryCount.setText(property.houseCount+"");
				holder.summaryLayout.setVisibility(View.VISIBLE);
				holder.summaryTitle.setText(ptitle);
				holder.summaryLocation.setText(location);
				// With no default image the placeholder image is shown instead.
				if(property.defaultImg!=null &&!property.defaultImg.equals("")){
					ImageHelper.displayImage2(property.defaultImg, itemWidth, itemHeight,holder.image, R.drawable.default_img);
				}else{
					holder.image.setImageResource(R.drawable.default_img);
				}
				break;
			case LIST:
				holder.listCount.setText(property.houseCount+"");
				holder.listLayout.setVisibility(View.VISIBLE);
				holder.listTitle.setText(ptitle);
				holder.listLocation.setText(location);
				break;
		}
	}
	
	@Override
	public long getItemId(int position) {
		long itemId=-1;
		try{
			Property property=getItem(position);
			// On any failure the stack trace is printed and -1 is returned.
			itemId=property.id;
		}catch(Exception e){
			e.printStackTrace();
		}
		return itemId;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view=createItemView(view);
		PropertyViewHolder holder=getHolder(view);
		Property property=getItem(position);
		bindProperty(holder,property);
		return view;
	}

}
