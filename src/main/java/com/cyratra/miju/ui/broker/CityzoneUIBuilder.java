/*
 * Builds an Intent for the CityzoneUI_ screen, carrying optional district and zone ids as long
 * extras, and starts it.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CityzoneUIBuilder {

    private Context mContext;
    private final Intent mIntent;

	public CityzoneUIBuilder(Context context) {
        mContext = context;
		mIntent = new Intent(mContext, CityzoneUI_.class);
	}

	public CityzoneUIBuilder withDistrictId(long districtId) {
		mIntent.putExtra("districtId", districtId);
		return this;
	}

	public CityzoneUIBuilder withZoneId(long cityzoneId) {
		mIntent.putExtra("zoneId", cityzoneId);
		return this;
	}

    /**
     * A result can come back only when the context is an Activity. With any other context,
     * startActivity is used and requestCode is ignored.
     */
    public void start(int requestCode) {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            activity.startActivityForResult(mIntent, requestCode);
        } else {
            mContext.startActivity(mIntent);
        }
    }
}
