/*
 * Fluent builder for an explicit intent that opens AddServiceDistrictUI_ and can carry the
 * optional string extras districtName, districtIds and cityzoneIds.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AddServiceDistrictIntentBuilder {

    private Context context;
    private final Intent intent;

    public AddServiceDistrictIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, AddServiceDistrictUI_.class);
    }

    /**
     * Each with* call stores its value under a fixed key, so calling the same one twice keeps only
     * the last value.
     */
    public AddServiceDistrictIntentBuilder withDistrictName(String value) {
        intent.putExtra("districtName", value);
        return this;
    }

    public void startWithRequestCode(int code) {
        // startActivityForResult needs an Activity, so from any other context the screen opens
        // through plain startActivity and no result reaches the caller.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, code);
        } else {
            context.startActivity(intent);
        }
    }

    public AddServiceDistrictIntentBuilder withDistrictIds(String value) {
        intent.putExtra("districtIds", value);
        return this;
    }

    public AddServiceDistrictIntentBuilder withCityzoneIds(String value) {
        intent.putExtra("cityzoneIds", value);
        return this;
    }
}
