/*
 * Fluent builder for the HouseEditUI_ intent. Each with-method stores one extra under a fixed key
 * and returns the builder, so calls chain in any order. A repeated key keeps the last value. start
 * or startForResult then launches the screen.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.enums.TradeType;

public class HouseEditIntentBuilder {

	private final Intent intent;
	private Context context;

	public HouseEditIntentBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, HouseEditUI_.class);
	}

	public HouseEditIntentBuilder withBrokerHouseId(long brokerHouseId) {
		// Stored as a long extra, so the reader must use getLongExtra to see it.
		intent.putExtra("brokerHouseId", brokerHouseId);
		return this;
	}

	public HouseEditIntentBuilder withSaleRentType(TradeType tradeType) {
		// Enums are Serializable, so TradeType and HouseEditState travel through the Serializable
		// putExtra overload.
		intent.putExtra("saleRentType", tradeType);
		return this;
	}

	public HouseEditIntentBuilder withState(HouseEditState state) {
		intent.putExtra("state", state);
		return this;
	}

	public HouseEditIntentBuilder withOpenHouse(boolean isOpenHouse) {
		intent.putExtra("isOpenHouse", isOpenHouse);
		return this;
	}

	public void start() {
		context.startActivity(intent);
	}

	/**
	 * When the context is not an Activity, requestCode is dropped and a plain start is used.
	 */
	public void startForResult(int requestCode) {
		Activity activity = null;
		if (context instanceof Activity) {
			activity = (Activity) context;
			activity.startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

	/**
	 * photoView and type are int extras read back with getIntExtra.
	 */
	public HouseEditIntentBuilder withPhotoView(int photoView) {
		intent.putExtra("photoView", photoView);
		return this;
	}

	public HouseEditIntentBuilder withType(int type) {
		intent.putExtra("type", type);
		return this;
	}

}
