/*
 * Builds an Intent for CompanyUI_ with an optional long company id extra and starts it.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CompanyUIBuilder {

    private Context mContext;
    private final Intent mIntent;

	public CompanyUIBuilder(Context context) {
        mContext = context;
		mIntent = new Intent(mContext, CompanyUI_.class);
	}

	public CompanyUIBuilder withCompanyId(long companyId) {
		mIntent.putExtra("companyId", companyId);
		return this;
	}

    /**
     * Only an Activity context starts the screen for a result; with any other context, requestCode
     * is dropped.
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
