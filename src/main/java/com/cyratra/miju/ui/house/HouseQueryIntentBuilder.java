/*
 * Chained builder for the Intent that opens HouseByQueryUI_. Each with-method stores one extra and
 * returns this. start always launches without a result, while startForResult asks for one when it
 * can.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.model.RequirementModel;

public class HouseQueryIntentBuilder {

	private final Intent intent;
	
	private Context context;

	public HouseQueryIntentBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, HouseByQueryUI_.class);
	}

	public HouseQueryIntentBuilder withPropertyId(long propertyId) {
		intent.putExtra("propertyId", propertyId);
		return this;
	}

	/**
	 * 设置房源类型
	 * @param saleRentType 见{@link TradeType}
	 */
	public HouseQueryIntentBuilder withSaleRentType(TradeType saleRentType) {
		// The enum is stored through the Serializable overload of putExtra.
		intent.putExtra("saleRentType", saleRentType);
		return this;
	}

	public HouseQueryIntentBuilder withRequirement(RequirementModel data) {
		intent.putExtra("requirementModel", data);
		return this;
	}
	
	public HouseQueryIntentBuilder withQueryType(QueryType queryType) {
		// QueryType is an enum too, so it is also stored as a Serializable.
		intent.putExtra("queryType", queryType);
		return this;
	}
	
	public HouseQueryIntentBuilder withTag(String tag) {
		intent.putExtra("tag", tag);
		return this;
	}

	public void start() {
		context.startActivity(intent);
	}

	/**
	 * A result is requested only from an Activity context; any other context gets a plain
	 * startActivity and the requestCode is dropped.
	 */
	public void startForResult(int requestCode) {
		if (context instanceof Activity) {
			((Activity)context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

	public HouseQueryIntentBuilder withCount(int count) {
		// The count is stored under the key "num".
		intent.putExtra("num", count);
		return this;
	}
	
}
