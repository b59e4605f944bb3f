/*
 * Builds an Intent for SendSaleHouseToClientUI_, attaching customer id, type and two requirement
 * objects as extras through chained calls, then launches it with start.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.api.vo.SaleRequirement;
import com.cyratra.miju.domain.BrokerClientRequirement;

public class SendSaleHouseIntentBuilder {

	private Context context;
	private final Intent intent;

	public SendSaleHouseIntentBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, SendSaleHouseToClientUI_.class);
	}

	public void start(int requestCode) {
		// startActivityForResult needs an Activity; any other context falls back to startActivity,
		// dropping requestCode and any result.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

	public SendSaleHouseIntentBuilder withCustomerId(long customerId) {
		intent.putExtra("customerId", customerId);
		return this;
	}

	public SendSaleHouseIntentBuilder withType(int type) {
		intent.putExtra("type", type);
		return this;
	}

	/**
	 * Both requirement types must match one of Intent's putExtra overloads, such as Serializable
	 * or Parcelable, for these calls to compile.
	 */
	public SendSaleHouseIntentBuilder withClientRequirement(SaleRequirement clientRequirement) {
		intent.putExtra("clientRequirement", clientRequirement);
		return this;
	}

	public SendSaleHouseIntentBuilder withBrokerClientRequirement(BrokerClientRequirement brokerClientRequirement) {
		intent.putExtra("brokerClientRequirement", brokerClientRequirement);
		return this;
	}
}
