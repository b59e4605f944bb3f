/*
 * Builds an intent for the move start screen. Chained setters add the trade type, the agent id and
 * a boolean type flag as extras, and start then launches the screen.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.enums.TradeType;

public class HouseMoveStartUIIntentBuilder {
	private final Intent intent;
	private Context context;

	public HouseMoveStartUIIntentBuilder(Context context) {
        this.context=context;
		intent = new Intent(context, HouseMoveStartUI_.class);
	}

	public HouseMoveStartUIIntentBuilder setSaleRentType(TradeType saleRentType) {
		intent.putExtra("saleRentType", saleRentType);
		return this;
	}

	public HouseMoveStartUIIntentBuilder setAgentId(String agentId) {
		intent.putExtra("agentId", agentId);
		return this;
	}

	public HouseMoveStartUIIntentBuilder setType(boolean type) {
		intent.putExtra("type", type);
		return this;
	}

	/**
	 * An Activity context starts the screen for a result under the given request code; any other
	 * context starts it plainly and the code is unused.
	 */
	public void start(int method_result) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, method_result);
        } else {
            context.startActivity(intent);
        }
	}
}
