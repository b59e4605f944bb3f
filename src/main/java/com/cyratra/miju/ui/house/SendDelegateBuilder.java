/*
 * Fluent launcher for SendHouseDelegateRequestUI_. Its with-methods put the house type, house id
 * and customer id into one Intent, and start launches it.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;

public class SendDelegateBuilder {
	private Context context;
	/**
	 * Created once, so every with-call adds to the same Intent.
	 */
	private final Intent intent;

	public SendDelegateBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, SendHouseDelegateRequestUI_.class);
	}

	public SendDelegateBuilder withHouseType(int houseType) {
		// The extras are keyed "houseType", "houseId" and "customerId"; a repeat call overwrites
		// the earlier value.
		intent.putExtra("houseType", houseType);
		return this;
	}

	public SendDelegateBuilder withHouseId(long houseId) {
		intent.putExtra("houseId", houseId);
		return this;
	}

	public SendDelegateBuilder withCustomerId(long customerId) {
		intent.putExtra("customerId", customerId);
		return this;
	}

	/**
	 * Uses startActivity, so no result is returned and the caller is not notified when the screen
	 * closes.
	 */
	public void start() {
		context.startActivity(intent);
	}
}
