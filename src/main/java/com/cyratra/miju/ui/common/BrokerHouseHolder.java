package com.cyratra.miju.ui.common;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached child views of one broker_house_item row, for both its list and grid layouts.
 */
public class BrokerHouseHolder {
	/**
	 * Both layouts are held together. The list* and grid* texts are the name, area and price views
	 * inside each.
	 */
	public LinearLayout listLayout;
	public LinearLayout gridLayout;
	public ImageView imageView;
	public TextView gridName;
	public TextView gridArea;
	public TextView gridPrice;
	public TextView listName;
	public TextView listArea;
	public TextView listPrice;
	public TextView tagOne;
	public TextView tagTwo;
	public TextView tagThree;
	public TextView noTags;
	public TextView fieldOne;
	public TextView fieldTwo;
	public TextView fieldThree;
	public TextView fieldFour;
}
