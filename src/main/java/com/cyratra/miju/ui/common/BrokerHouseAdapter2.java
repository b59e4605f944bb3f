/*
 * List adapter over BrokerHouse items that hands the drawing of each row to the injected
 * brokerHouseItemView, passing it the recycled view and the item.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.domain.BrokerHouse;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class BrokerHouseAdapter2 extends ListBaseAdapter<BrokerHouse> {
	public BrokerHouseAdapter2(Context context) {
		super(context);
	}

	@Bean
	public BrokerHouseItemView2 brokerHouseItemView;

	@Override
	public long getItemId(int position) {
		long id;
		// Any exception while reading the item or its id, such as a null item, makes the id -1
		// instead of being thrown.
		try
		{
			BrokerHouse item = getItem(position);
			id = item.id;
		}
		catch(Exception e)
		{
			id = -1;
		}
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrokerHouse brokerHouse = getItem(position);

		return brokerHouseItemView.getView(convertView, brokerHouse);
	}
}
