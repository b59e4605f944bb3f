/*
 * Builds an Intent aimed at the edit-company screen, adds extras through chained calls that return
 * the builder, and then launches it.
 */
package com.cyratra.miju.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class EditCompanyIntentBuilder {

    private Context context;

    private final Intent intent;

    public EditCompanyIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, EditCompanyUI_.class);
    }

    public EditCompanyIntentBuilder companyId(long custId) {
        // The value is stored as a long extra under the fixed key companyId.
        intent.putExtra("companyId", custId);
        return this;
    }

    public EditCompanyIntentBuilder companyName(String companyName) {
        intent.putExtra("companyName", companyName);
        return this;
    }

    public void startForResult(int requestCode) {
        // Only an Activity context can receive a result. For any other context the request code is
        // dropped and the screen is started plainly.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
