/*
 * Builds an Intent for ClientRemarkUI_ with optional customer id, remark, remark name and phone
 * extras, and then starts it. Each with* call stores one extra under a fixed key and returns the
 * builder for chaining; calling the same one twice keeps the last value.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ClientRemarkUIBuilder {

    private Context mContext;
    private final Intent mIntent;

	public ClientRemarkUIBuilder(Context context) {
        mContext = context;
		mIntent = new Intent(mContext, ClientRemarkUI_.class);
	}

	public ClientRemarkUIBuilder withCustomerId(long customerId) {
		mIntent.putExtra("customerId", customerId);
		return this;
	}

	public ClientRemarkUIBuilder withRemark(String remark) {
		mIntent.putExtra("remark", remark);
		return this;
	}

    /**
     * requestCode takes effect only when the context is an Activity; otherwise the screen starts
     * and no result comes back.
     */
    public void start(int requestCode) {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            activity.startActivityForResult(mIntent, requestCode);
        } else {
            mContext.startActivity(mIntent);
        }
    }

	public ClientRemarkUIBuilder withRemarkName(String remarkName) {
        mIntent.putExtra("remarkName", remarkName);
        return this;
	}

	public ClientRemarkUIBuilder withPhone(String phone) {
        mIntent.putExtra("phone", phone);
        return this;
	}
}
