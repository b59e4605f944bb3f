/*
 * Fluent builder for an Intent that opens EditLabelsUI_, carrying a type under "type" and a
 * BrokerHouse under "brokerHouse"; start launches it with startActivity on the stored context.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.domain.BrokerHouse;

public class EditLabelsIntentBuilder {
	private Context context;
	private final Intent intent;

	public EditLabelsIntentBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, EditLabelsUI_.class);
	}
	
	public EditLabelsIntentBuilder setType(int type) {
		intent.putExtra("type", type);
		return this;
	}
	
	public EditLabelsIntentBuilder setBrokerHouse(BrokerHouse brokerHouse) {
		intent.putExtra("brokerHouse", brokerHouse);
		return this;
	}
	
	public void start() {
		context.startActivity(intent);
	}

}
